package android.support.v4.main;

import android.app.Activity;

/**
 * A stand-in for the class HomeMedActivity.onResume calls as {@code a.a(this)}. It is outside
 * code that nothing in the project explains: no such class exists in the support library, AndroidX
 * or this tree, and its name hides what it did. It is not decoded or guessed at; this stand-in
 * only lets the call compile and does nothing with the activity.
 */
public final class a {

    private a() {
    }

    public static void a(Activity activity) {
    }
}
