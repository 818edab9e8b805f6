package de.selvivo.android.app.core.extentions

import java.util.Locale

/** A position in seconds as minutes and seconds, two digits each: 754 gives "12:34". */
fun secondsToDurationXXYY(seconds: Int): String =
    String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
