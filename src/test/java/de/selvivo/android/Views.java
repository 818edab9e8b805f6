package de.selvivo.android;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.selvivo.android.module.home.HomeMedActivity;

/** Finds what a user sees on a screen: the view showing a text, and taps it; whether a view shows whole; a finger drags a page up;
 *  the way from the start to home's More tab. */
public final class Views {
    private Views() {
    }

    public static View withText(Activity screen, String text) {
        return withText(screen.getWindow().getDecorView(), text, false);
    }

    private static View withText(View view, String text, boolean tappable) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && (!tappable || view.hasOnClickListeners())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text, tappable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text as a finger does: a button showing it, else the nearest view around it that reacts to a tap. */
    public static void tap(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text, true);
        view = view != null ? view : withText(screen, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A finger drags the screen up by dy px, from the middle of the part of the view that shows, and lifts. */
    public static void dragUp(Activity screen, View view, int dy) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.centerX(), y = shown.centerY();
        View window = screen.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y - dy, 0));
    }

    /** Whether the view shows whole on the screen (none of it scrolled or clipped away). */
    public static boolean fullyShown(View view) {
        Rect shown = new Rect();
        return view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** The user starts the app from the launcher and, on home, selects the More tab. */
    public static Activity moreTab(AppHost host) throws Exception {
        host.launch(host.launcherIntent());
        Activity home = host.launch(host.nextStartedActivity(20000));
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(HomeMedActivity.BOTTOM_TAB_SETTINGS);
        host.nextStartedActivity(1500);
        return home;
    }
}
