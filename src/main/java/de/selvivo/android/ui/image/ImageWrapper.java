package de.selvivo.android.ui.image;

import android.widget.ImageView;

/**
 * Loads images from URLs (or file paths) into image views.
 */
public interface ImageWrapper {
    void load(ImageView imageView, String url);

    /** For SVG images such as the curriculum logos. */
    void loadSvg(ImageView imageView, String url);
}
