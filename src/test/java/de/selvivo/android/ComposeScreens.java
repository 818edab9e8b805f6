package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for the app's Compose screens, as for its views in AppHost: what the windows (the activity's and
 * the dialogs' on top) show, and a finger's tap on a shown text. No logic of the app.
 */
public final class ComposeScreens {
    private ComposeScreens() {
    }

    /** The texts (and content descriptions) shown in every Compose window, topmost window last. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Object[] shown : shownNodes()) {
            out.add((String) shown[1]);
        }
        return out;
    }

    /**
     * One frame, as a phone's display draws them: the main looper runs with the clock moving, then each Compose
     * window measures and lays out what changed (Robolectric runs no view traversal that would do it).
     */
    public static void frame() throws InterruptedException {
        // Frames come with the display's clock (each 16 ms), not each time one is asked for: an endless animation
        // (a popup polls its position each frame) would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            for (View root : composeRoots(window, new ArrayList<>())) {
                ((ViewRootForTest) root).measureAndLayoutForTest();
            }
        }
        Thread.sleep(5);
    }

    /**
     * Ends the launched activities (AppHost.finishAll), then lets the last frames run as a phone's process does:
     * Robolectric drops what is still queued at a test's end, and the next test's Compose windows, which share this
     * process's main-thread dispatcher, would wait for ever for a frame it believes is coming.
     */
    public static void finishAll(AppHost host) throws InterruptedException {
        host.finishAll();
        for (int i = 0; i < 20; i++) {
            frame();
        }
    }

    /** Lets the app work (frames, its threads) until the text shows; fails after timeoutMs. */
    public static void await(String text, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!texts().contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("\"" + text + "\" does not show; the screen shows " + texts());
            }
            frame();
        }
    }

    /** A finger's tap (down, up) on the middle of a shown text, then the app's work goes on a moment. */
    public static void tap(String text) throws InterruptedException {
        Object[] target = null;
        for (Object[] shown : shownNodes()) {
            if (shown[1].equals(text) && (target == null || target[0] != shown[0])) {
                target = shown; // the first in the topmost window showing it
            }
        }
        if (target == null) {
            throw new AssertionError("no \"" + text + "\" to tap; the screen shows " + texts());
        }
        View root = (View) target[0];
        Rect bounds = ((SemanticsNode) target[2]).getBoundsInRoot();
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        frame();
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        for (int i = 0; i < 20; i++) {
            frame();
        }
    }

    /** A finger's swipe up over the topmost Compose window (its lower to its upper quarter) until the text shows. */
    public static void swipeUpTo(String text) throws InterruptedException {
        for (int tries = 0; tries < 8 && !texts().contains(text); tries++) {
            List<View> roots = new ArrayList<>();
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                composeRoots(window, roots);
            }
            View root = roots.get(roots.size() - 1);
            float x = root.getWidth() / 2f, from = root.getHeight() * 0.75f, to = root.getHeight() * 0.25f;
            long down = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int i = 1; i <= 10; i++) {
                frame();
                root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
            for (int i = 0; i < 30; i++) {
                frame();
            }
        }
    }

    /** Saves what the display shows a second later as a PNG: the activity's window, each window on top (dialogs) centred over a dim. */
    public static File screenshot(File file) throws Exception {
        for (int i = 0; i < 60; i++) {
            frame(); // a second of frames: screen transitions (cross-fades) end
        }
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        for (View window : windows.subList(1, windows.size())) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((base.getWidth() - window.getWidth()) / 2f, (base.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** {compose root view, text, node} of each node with a text or description inside its window's bounds. */
    private static List<Object[]> shownNodes() {
        List<Object[]> out = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            for (View root : composeRoots(window, new ArrayList<>())) {
                if (root.isShown()) {
                    collect(root, ((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
                }
            }
        }
        return out;
    }

    private static List<View> composeRoots(View view, List<View> out) {
        if (view instanceof ViewRootForTest) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                composeRoots(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void collect(View root, SemanticsNode node, List<Object[]> out) {
        Rect b = node.getBoundsInRoot();
        boolean inside = b.getRight() > b.getLeft() && b.getBottom() > b.getTop() && b.getLeft() < root.getWidth()
                && b.getTop() < root.getHeight() && b.getRight() > 0 && b.getBottom() > 0;
        List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text == null) {
            text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        }
        if (inside && text != null && !text.isEmpty()) {
            out.add(new Object[]{root, String.valueOf(text.get(0)), node});
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(root, child, out);
        }
    }
}
