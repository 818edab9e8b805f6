package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a start under Robolectric, as a device does it and no more: it launches activities
 * from the intents the app fires, lets the app's work through (main looper, AsyncTask and executor threads,
 * the services the app starts) and shows what a screen displays (PNG, visible texts). No logic of the app.
 */
public final class AppHost {

    /**
     * TabHost and its specs run the framework's code, as on a phone (src/test/resources/robolectric.properties names
     * them for every test): Robolectric's ShadowTabHost looks the tab widget up in the activity's window, which a
     * fragment's view has not joined while the fragment builds it.
     */
    @Implements(TabHost.class)
    public static class DeviceTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class DeviceTabSpec {
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * Sets the device online, grants the manifest's permissions and creates the manifest's content providers (Firebase's init provider among them), which Android creates
     * at process start and Robolectric leaves out. Here they come after SelvivoApplication.onCreate.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppHost() {
        // The device is online, on Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        try {
            // The manifest's permissions (INTERNET, ACCESS_NETWORK_STATE) are granted at install.
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions == null ? new String[0] : permissions);
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider((Class) Class.forName(provider.name)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent Android's launcher fires: the manifest's MAIN/LAUNCHER activity. */
    public Intent launcherIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        return intent;
    }

    /** Creates, starts, resumes and shows the activity the intent names, then lets the work it queued run. */
    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Lets the app's work go on (the main looper with the clock moving, background threads, started
     * services) until it starts an activity; returns that intent, or null after timeoutMs without one.
     */
    public Intent nextStartedActivity(long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent activity = shadowOf(app).getNextStartedActivity();
            if (activity != null) {
                if (activity.getComponent() == null) {
                    activity.setComponent(activity.resolveActivity(app.getPackageManager()));
                }
                return activity;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                runService(service);
                continue;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs a started service as Android would: an IntentService handles its intent, any other gets the start command. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void runService(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            return;
        }
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        if (IntentService.class.isAssignableFrom(type)) {
            Robolectric.buildIntentService((Class) type, intent).create().handleIntent().destroy();
        } else {
            Robolectric.buildService((Class<? extends Service>) type, intent).create().startCommand(0, 1);
        }
    }

    /** What Android does when the user leaves a screen with back: pauses, stops and destroys it. */
    public void back(Activity activity) {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                started.remove(controller);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What Android does when an activity started for a result has finished: the caller, paused meanwhile,
     * gets the result (request is the intent it started) and comes back to the front.
     */
    public void returnResult(Activity caller, Intent request, Activity finished) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == caller) {
                controller.pause();
                shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                controller.resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What Android does for a network callback registered while a network is up: it reports that network
     * (onAvailable) to each callback registered so far. Robolectric registers them and calls nothing.
     */
    public void reportNetworkToCallbacks() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the activity's window (decor view) as a PNG. */
    public File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int w = app.getResources().getDisplayMetrics().widthPixels, h = app.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The texts shown (on screen, not scrolled or paged away) on the activity's window, a dialog on top and the latest toast. */
    public List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Pauses, stops and destroys what was launched, as Android does when the task ends. */
    public void finishAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException | Error e) {
                System.out.println("finishing " + started.get(i).get().getClass().getSimpleName() + ": " + e);
            }
        }
        started.clear();
    }
}
