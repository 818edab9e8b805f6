package de.selvivo.android.ui.image

/**
 * Type of image
 */
enum class ImageType {
    NORMAL,
    /**
     * These are the only two kinds, so a when over ImageType needs just these branches.
     */
    SVG
}
