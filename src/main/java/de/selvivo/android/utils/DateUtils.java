package de.selvivo.android.utils;

import android.content.Context;

import de.selvivo.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateUtils {

    /** The date format of the server, e.g. "2024-05-17". */
    public static final String YYYY_MM_DD_DATE_FORMAT = "yyyy-MM-dd";
    public static final String YY_MM_DD_DATE_FORMAT = "yy-MM-dd";
    /** As in the question-of-the-day slugs, e.g. "240517". */
    public static final String YYMMDD_DATE_FORMAT = "yyMMdd";
    public static final String MM_DD_YYYY_DATE_FORMAT = "MM/dd/yyyy";
    public static final String DISPLAY_DATE_FORMAT = "dd.MM.yyyy";

    private DateUtils() {
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.getDefault()).format(date);
    }

    /** Whole days from start to end. */
    public static long getDifferenceDays(Date startDate, Date endDate) {
        return TimeUnit.DAYS.convert(endDate.getTime() - startDate.getTime(), TimeUnit.MILLISECONDS);
    }

    /** A server date ("yyyy-MM-dd") as a Date, null when it can't be read. */
    public static Date getMMDDYYYYDate(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(YYYY_MM_DD_DATE_FORMAT, Locale.US).parse(serverDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A server date shown as "MM/dd/yyyy", "" when it can't be read. */
    public static String getMMDDYYYYByDate(String serverDate) {
        Date date = getMMDDYYYYDate(serverDate);
        return date == null ? "" : new SimpleDateFormat(MM_DD_YYYY_DATE_FORMAT, Locale.US).format(date);
    }

    /** The due-date label of an assignment, null when no due date is set. */
    public static String getDueDateFormat(Context context, String dueDate) {
        Date date = getMMDDYYYYDate(dueDate);
        return date == null ? null : context.getString(R.string.label_due_date, formatDate(date));
    }
}
