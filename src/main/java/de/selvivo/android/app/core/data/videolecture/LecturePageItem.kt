package de.selvivo.android.app.core.data.videolecture

import java.io.Serializable

/**
 * One card of the lecture page: which page it opens (id 0 notes, 1 articles, 2 quiz, 3 learning
 * objectives, 4 materials, 5 discussion), the lecture, title, count line and icon (drawable id).
 */
data class LecturePageItem(
    val id: Int,
    val lectureUid: Int?,
    val title: String,
    val subline: String,
    val icon: Int
) : Serializable
