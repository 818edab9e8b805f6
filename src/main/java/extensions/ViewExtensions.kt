package extensions

import android.view.View
import insets.applyInsets

/** Lays a screen's content out like the lecture page redesign: edge to edge, clear of the system bars. */
fun View.toLectureRedesign() = applyInsets()
