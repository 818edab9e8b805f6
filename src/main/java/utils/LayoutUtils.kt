package utils

import android.view.View
import insets.applyInsets

/** Layout set-up the screens share. */
object LayoutUtils {
    /** The screen's content keeps clear of the system bars (as insets.applyInsets). */
    fun setupContent(content: View) = content.applyInsets()
}
