/*
 * These helpers convert between Date and String. They format dates in the device locale or as
 * fixed yyyy-MM-dd text, parse strings with a caller-supplied pattern, and compare dates against
 * an optional time window.
 */
package de.selvivo.android.app.core.extentions

import android.util.Log
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toLongDateFormat(): String =
    DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(this)

fun Date.toFullDateFormat(): String =
    DateFormat.getDateTimeInstance(
        DateFormat.LONG,
        DateFormat.LONG,
        Locale.getDefault()
    ).format(this)

/**
 * Parses the string with the given pattern, falling back to the current date
 * when it cannot be parsed
 */
fun String.toDate(
    format: String
): Date {
    // Locale.US makes month and day names parse the same way on every device.
    val simpleDateFormat = SimpleDateFormat(
        format,
        Locale.US
    )
    return try {
        simpleDateFormat.parse(this)
    } catch (e: ParseException) {
        // The error is logged, and the current time is returned instead of throwing.
        Log.e("parseError", e.localizedMessage)
        Date()
    }

}

/**
 * Formats the date as yyyy-MM-dd
 */
fun Date.toSimpleDateFormat(): String {
    return SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.US
    ).format(this)
}

/**
 * Gives the absolute distance in milliseconds, so 4000 minus 1000 and 1000 minus 4000 both yield
 * 3000.
 */
fun Date.minus(firstDate: Date) = Math.abs(this.time - firstDate.time)

/**
 * Both bounds are exclusive, so a date equal to a bound is outside the window. A null bound leaves
 * that side open.
 */
fun Date.withinTimeWindow(startDate: Date?, endDate: Date?): Boolean {

    startDate?.let { start ->
        endDate?.let { end ->
            return this.after(start) && this.before(end)
        }
    }

    if (startDate != null && endDate == null) {
        return this.after(startDate)
    }

    if (startDate == null && endDate != null) {
        return this.before(endDate)
    }

    // Only the case where both bounds are null reaches this line, so the result is true.
    return (startDate == null && endDate == null)
}
