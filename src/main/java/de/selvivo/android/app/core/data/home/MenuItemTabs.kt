/*
 * Builds lists of menu tab entries, each an id plus string and drawable resource ids. generateList
 * adds a tab only when its matching HomeMedActivity constant equals -1. generateListForQuickStart
 * always returns the same four entries, numbered 1 to 4.
 */
package de.selvivo.android.app.core.data.home

import de.selvivo.android.R
import de.selvivo.android.module.home.HomeMedActivity

/**
 * name and imageId hold resource ids, not text or images; all fields are var, so callers can
 * change them.
 */
data class MenuItemTabs(var id : Int, var name :Int, var imageId : Int) {
    companion object {
        fun generateList(): MutableList<MenuItemTabs> {
            val list = mutableListOf<MenuItemTabs>()
            // The order of the checks sets the list order; for example, if only QBANK and NOTES
            // are -1, the result is ids 1 and 5.
            if (HomeMedActivity.BOTTOM_TAB_QBANK == -1) {
                list.add(MenuItemTabs(1, R.string.qbank_title, R.drawable.ic_qbank_24px))
            }
            if (HomeMedActivity.BOTTOM_TAB_EXAM_PREP == -1) {
                list.add(MenuItemTabs(2, R.string.title_exam_preparation, R.drawable.ic_learning_path_24px))
            }
            if (HomeMedActivity.BOTTOM_TAB_SPACED_REPETITION == -1) {
                list.add(MenuItemTabs(3, R.string.spaced_repetition, R.drawable.ic_update_black_24dp))
            }
            if (HomeMedActivity.BOTTOM_TAB_BOOKMARKS == -1) {
                list.add(MenuItemTabs(4, R.string.title_bookmarks, R.drawable.ic_bookmark))
            }
            if (HomeMedActivity.BOTTOM_TAB_NOTES == -1) {
                list.add(MenuItemTabs(5, R.string.title_alert_notes, R.drawable.ic_edit_note_24px))
            }
            if (HomeMedActivity.BOTTOM_TAB_CONCEPT_PAGES == -1) {
                // Ids jump from 5 to 7, so an id is not a list position.
                list.add(MenuItemTabs(7, R.string.title_concept_pages, R.drawable.ic_library_books_24px))
            }
            return list
        }

        /**
         * Ids here mean different tabs than in generateList: id 1 is videos here but qbank there.
         */
        fun generateListForQuickStart(): MutableList<MenuItemTabs> {
            val list = mutableListOf<MenuItemTabs>()
            list.add(MenuItemTabs(1, R.string.title_tab_videos, R.drawable.ic_user_contents))
            list.add(MenuItemTabs(2, R.string.title_concept_pages, R.drawable.ic_library_books_24px))
            list.add(MenuItemTabs(3, R.string.qbank_title, R.drawable.ic_qbank_24px))
            list.add(MenuItemTabs(4, R.string.spaced_repetition, R.drawable.ic_update_black_24dp))
            return list
        }
    }

}
