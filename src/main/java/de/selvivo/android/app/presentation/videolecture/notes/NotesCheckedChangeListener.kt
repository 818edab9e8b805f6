package de.selvivo.android.app.presentation.videolecture.notes

import android.widget.CompoundButton

/** The notes switch: stores for the logged-in user whether lecture notes are shown. */
class NotesCheckedChangeListener(private val activity: NotesSettingsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val uid = activity.userRepository.getUser()?.uId ?: return
        activity.preferences.setNotesEnabled(uid, isChecked)
    }
}
