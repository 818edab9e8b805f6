package de.selvivo.android.app.presentation.learningpath.common

import android.content.Context
import de.selvivo.android.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** "Due date: <date>" with the server date ("yyyy-MM-dd", a longer timestamp is cut) in the device's medium date format. */
fun formatDueDate(context: Context, dueDate: String?): String {
    val date = dueDate?.take(10)?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }.getOrNull() }
    val text = date?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) } ?: dueDate ?: context.getString(R.string.due_date_none)
    return String.format(context.getString(R.string.due_date_format), text)
}

/** A duration in seconds as "1 h 5 min" or "25 min". */
@Suppress("UNUSED_PARAMETER")
fun formatDuration(seconds: Int, context: Context): String {
    val minutes = seconds / 60
    return if (minutes >= 60) String.format(Locale.US, "%d h %d min", minutes / 60, minutes % 60)
    else String.format(Locale.US, "%d min", minutes)
}
