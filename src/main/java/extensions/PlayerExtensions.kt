package extensions

import java.util.Locale

/** The player's speed steps: 1x, 1.25x, 1.5x, 1.75x, 2x, then back to 1x (as the old controller cycled). */
private val SPEED_RATES = floatArrayOf(1f, 1.25f, 1.5f, 1.75f, 2f)

fun nextRate(rate: Float): Float {
    val i = SPEED_RATES.indexOfFirst { it >= rate - 0.01f }
    return if (i < 0 || i == SPEED_RATES.size - 1) SPEED_RATES[0] else SPEED_RATES[if (SPEED_RATES[i] > rate + 0.01f) i else i + 1]
}

/** "1x", "1.25x", "1.5x", "1.75x", "2x". */
fun displaySpeedRate(rate: Float): String =
    (if (rate % 1f == 0f) rate.toInt().toString() else rate.toString().trimEnd('0')) + "x"

/** Player time as "m:ss", or "h:mm:ss" from one hour on. */
fun formatTime(timeInMillis: Long): String {
    val total = timeInMillis / 1000
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
}
