/*
 * Stand-in for the Fabric Crashlytics SDK (com.crashlytics.sdk.android:crashlytics), which was served only from
 * Fabric's own repository and is not available here: only the member the app calls (logException). Its successor,
 * Firebase Crashlytics (in the build), records the exception as a non-fatal report.
 */
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {

    private Crashlytics() {
    }

    /** Records a caught exception as a non-fatal crash report. */
    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
