package de.selvivo.android.app.core.repository.bookmarks

import android.content.Context
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.dao.model.courses.Item

/**
 * Keeps the ids of the bookmarked items of one type ("course", "lecture") on the device, so the
 * bookmark flags are known while offline.
 */
class BookmarkCacheWriter(private val items: List<Item>) {

    fun write(type: String) {
        SelvivoApplication.getInstance()
            .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putStringSet(type, items.mapNotNull { it.id?.toString() }.toSet())
            .apply()
    }

    companion object {
        const val PREFERENCES = "bookmarks_cache"
    }
}
