/*
 * When set as the default uncaught-exception handler, it logs the crash, reports it to Crashlytics
 * if Firebase is set up, and sets an alarm to reopen a screen one second later. It then passes the
 * crash to the handler that was in place before, or kills the process itself.
 */
package de.selvivo.android.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Uncaught-exception handler: records the crash, schedules a restart at the given screen (the
 * launcher, or the activity that installed it) and hands the crash on to the platform's handler.
 */
public class AppExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String LOG_TAG = "AppExceptionHandler";

    private final Context context;
    private final Class<?> restartClass;
    /** The platform's handler, which ends the process; handlers installed earlier by the app are skipped. */
    private final Thread.UncaughtExceptionHandler platformHandler;

    public AppExceptionHandler(Activity activity) {
        // A null activity gives neither context nor restart class, so only logging and hand-off
        // happen.
        this(activity, activity != null ? activity.getClass() : null);
    }

    public AppExceptionHandler(Context context, Class<?> restartClass) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.restartClass = restartClass;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // If an AppExceptionHandler is already installed, its stored handler is reused, so
        // installing again neither chains app handlers nor schedules two restarts.
        this.platformHandler = current instanceof AppExceptionHandler
                ? ((AppExceptionHandler) current).platformHandler : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(LOG_TAG, "Uncaught exception in " + thread.getName(), throwable);
        // FirebaseCrashlytics.getInstance needs an initialised FirebaseApp; without one, reporting
        // is skipped.
        if (context != null && !FirebaseApp.getApps(context).isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        if (context != null && restartClass != null) {
            // The flags start a fresh task that holds only this screen.
            Intent intent = new Intent(context, restartClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Android 12 and later require a mutability flag on PendingIntents; FLAG_ONE_SHOT lets
            // it fire once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // RTC fires at wall-clock time, one second after the crash, without waking a
                // sleeping device.
                alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
            }
        }
        if (platformHandler != null) {
            platformHandler.uncaughtException(thread, throwable);
        } else {
            // Without a previous handler nothing else would end the process, so it is killed here.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
