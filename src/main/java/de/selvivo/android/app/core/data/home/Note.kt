/*
 * Holds one note with its lecture, position and expansion state, with hand-written equality.
 */
package de.selvivo.android.app.core.data.home

data class Note(
    val content: String,
    val createdAt: Long,
    val isRetrievalPractice: Boolean,
    val lecture: Lecture,
    val position: Int,
    val uid: Int,
    var isExpanded: Boolean
) {
    /**
     * Compares all seven fields, including the mutable isExpanded flag, so toggling expansion
     * makes a note unequal to its earlier copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or a subclass instance never matches.
        if (javaClass != other?.javaClass) return false

        other as Note

        if (content != other.content) return false
        if (createdAt != other.createdAt) return false
        if (isRetrievalPractice != other.isRetrievalPractice) return false
        if (lecture != other.lecture) return false
        if (position != other.position) return false
        if (uid != other.uid) return false
        return isExpanded == other.isExpanded
    }

    /**
     * Combines the same fields as equals with multiplier 31, so equal notes hash alike; changing
     * isExpanded also changes the hash while a note sits in a hash set.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + isRetrievalPractice.hashCode()
        result = 31 * result + lecture.hashCode()
        result = 31 * result + position
        result = 31 * result + uid
        result = 31 * result + isExpanded.hashCode()
        return result
    }
}
