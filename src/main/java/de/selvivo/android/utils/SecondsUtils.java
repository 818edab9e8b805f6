/*
 * Formats counts of seconds as clock strings, and rounds floats to whole numbers.
 */
package de.selvivo.android.utils;

import java.util.Locale;

public final class SecondsUtils {

    private SecondsUtils() {
    }

    /** 3725 gives "1:02:05", 125 gives "2:05". */
    public static String convertSecondsToHMmSs(long seconds) {
        // For 3725: h=1, m=125/60=2, s=5. Minutes and seconds are padded to two digits, hours are
        // not.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }

    /** 3725 gives "1:02". */
    public static String convertSecondsToHhMm(long seconds) {
        // Leftover seconds are dropped, not rounded, so 3599 gives "0:59".
        return String.format(Locale.US, "%d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    /** A percentage as a whole number, e.g. 66.7 gives 67. */
    public static int round(float value) {
        return Math.round(value);
    }
}
