package events

import android.content.Intent
import de.selvivo.android.SelvivoApplication

/** Tells the open note lists that the notes changed: the "action_notes_changed" broadcast they listen to. */
object NotesChangeNotifier {
    const val ACTION_NOTES_CHANGED = "action_notes_changed"

    @JvmStatic
    fun notifyNotesChanged() {
        SelvivoApplication.getInstance().sendBroadcast(Intent(ACTION_NOTES_CHANGED))
    }
}
