package de.selvivo.android.app.core.data.lobby

import java.io.Serializable

/**
 * What an assignment points to (an entry of its "content" list): a lecture, course, topic review,
 * qbank test/exam or learning path category. The assignment list opens it by type; exam types go to
 * the lobby, which gets it as the "assignment" extra.
 */
data class AssignmentContent(
    val id: Int,
    val type: String?,
    val title: String?,
    val normalizedTitle: String?,
    val catalogId: Int
) : Serializable
