package de.selvivo.android;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.Intent;
import android.content.PeriodicSync;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;

import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.config.sync.SyncService;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The host's part of a start under Robolectric, as a device does it and no more: it launches activities
 * from the intents the app fires, lets the app's work through (main looper, AsyncTask and executor threads,
 * the services and syncs the app starts) and shows what a screen displays (PNG, visible texts). No logic of the app.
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

    /**
     * A phone's soft keyboard (src/test/resources/robolectric.properties names this shadow of View): while it is shown (the
     * app's InputMethodManager.showSoftInput, until hideSoftInputFromWindow) it covers the lower 260 dp of the display, which a
     * window's visible display frame then leaves out. Robolectric shows no keyboard and gives the whole display.
     */
    @Implements(View.class)
    public static class DeviceKeyboard extends ShadowView {

        /** Static, as it needs no view's state: so it also serves the views whose shadows are other subclasses of ShadowView. */
        @Implementation(methodName = "getWindowVisibleDisplayFrame")
        protected static void visibleFrameAboveKeyboard(Rect outRect) {
            ShadowDisplay.getDefaultDisplay().getRectSize(outRect);
            Context context = RuntimeEnvironment.getApplication();
            if (shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible()) {
                outRect.bottom -= (int) (260 * context.getResources().getDisplayMetrics().density);
            }
        }

        @Resetter
        public static void reset() {
            ShadowView.reset();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private final Map<Class<?>, ServiceController<?>> intentServices = new HashMap<>();
    private final Map<Class<?>, Integer> lastStartId = new HashMap<>();
    private int startId;
    /** The system's sync manager: the app's sync adapter as the manifest declares it (bound at its first sync), the requests run per account, when each periodic sync is due. */
    private String syncAuthority, syncAccountType, syncService;
    private ISyncAdapter syncAdapter;
    private final Map<Account, Integer> syncsRun = new HashMap<>();
    private final Map<PeriodicSync, Long> periodicDue = new HashMap<>();

    /**
     * Sets the device online, grants the manifest's permissions and creates the manifest's content providers (Firebase's init provider among them), which Android creates
     * at process start and Robolectric leaves out. Here they come after SelvivoApplication.onCreate.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AppHost() {
        // A new process: no activity start that late work of the previous test's app asked for.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // Shown or hidden, the soft keyboard changes the windows' visible frames, which lay them out again.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setSoftInputVisibilityHandler(shown -> {
            for (ActivityController<? extends Activity> activity : started) {
                activity.get().getWindow().getDecorView().requestLayout();
            }
        });
        // The device is online, on Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        try {
            // The manifest's permissions (INTERNET, ACCESS_NETWORK_STATE) are granted at install.
            String[] permissions = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(permissions == null ? new String[0] : permissions);
            // The system's downloads provider (behind DownloadManager) is installed, and the storage is mounted with room (4 GB free).
            PackageInfo downloads = new PackageInfo();
            downloads.packageName = "com.android.providers.downloads";
            downloads.applicationInfo = new ApplicationInfo();
            downloads.applicationInfo.packageName = downloads.packageName;
            downloads.applicationInfo.enabled = true;
            shadowOf(app.getPackageManager()).installPackage(downloads);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000);
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000);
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

    /**
     * Creates, starts, resumes and shows the activity the intent names, then lets the work it queued run. An intent
     * with FLAG_ACTIVITY_CLEAR_TASK first ends the activities of the task, as Android does. The activity on top
     * pauses before the new one comes and stops once the new one shows over it.
     */
    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!started.isEmpty()) {
                end(started.remove(started.size() - 1));
            }
        }
        ActivityController<? extends Activity> below = started.isEmpty() ? null : started.get(started.size() - 1);
        boolean covered = below != null && stopped.add(below);
        if (covered) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        controller.setup();
        if (covered) {
            below.stop();
        }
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
            destroyFinishedActivities();
            Intent activity = shadowOf(app).getNextStartedActivity();
            if (activity != null) {
                if (activity.getComponent() == null) {
                    // Android resolves an implicit intent before it records a request for its result; Robolectric recorded
                    // the request under the intent as the app made it, so it moves to the resolved intent (comeBack's lookup).
                    Object request = requests().remove(new Intent.FilterComparison(activity));
                    activity.setComponent(activity.resolveActivity(app.getPackageManager()));
                    if (request != null) {
                        requests().put(new Intent.FilterComparison(activity), request);
                    }
                }
                return activity;
            }
            runSyncs();
            destroyStoppedServices();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                runService(service);
                continue;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Lets the app's work go on, as nextStartedActivity does, until done holds or 8 seconds have passed. */
    public void waitUntil(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end && !done.call(); ) {
            nextStartedActivity(200);
        }
    }

    /**
     * Runs a started service as Android would: an IntentService is created once, gets each start command, which
     * queues the intent on its own worker thread, and is destroyed when it stops itself after its latest start;
     * any other service gets the start command.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void runService(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            return;
        }
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        if (IntentService.class.isAssignableFrom(type)) {
            ServiceController service = intentServices.get(type);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) type, intent).create();
                intentServices.put(type, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
            lastStartId.put(type, startId);
        } else {
            Robolectric.buildService((Class<? extends Service>) type, intent).create().startCommand(0, 1);
        }
    }

    /**
     * The system's sync manager for the app's sync adapter (the manifest's service for android.content.SyncAdapter, whose
     * meta-data names the authority and account type): while the device is online it runs, for each account of that type the
     * app added, the syncs the app requested (ContentResolver.requestSync, which Robolectric only records; those asked
     * meanwhile, offline too, run as one) and each periodic sync the app added, when its period has passed.
     */
    private void runSyncs() throws Exception {
        NetworkInfo network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return;
        }
        if (syncService == null) {
            ResolveInfo declared = app.getPackageManager().resolveService(
                    new Intent("android.content.SyncAdapter").setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
            if (declared == null) {
                return;
            }
            XmlResourceParser xml = declared.serviceInfo.loadXmlMetaData(app.getPackageManager(), "android.content.SyncAdapter");
            while (xml.next() != XmlPullParser.START_TAG) {
            }
            syncAuthority = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "contentAuthority");
            syncAccountType = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType");
            syncService = declared.serviceInfo.name;
        }
        for (Account account : AccountManager.get(app).getAccountsByType(syncAccountType)) {
            ShadowContentResolver.Status requested = ShadowContentResolver.getStatus(account, syncAuthority);
            if (requested != null && requested.syncRequests > syncsRun.getOrDefault(account, 0)) {
                syncsRun.put(account, requested.syncRequests);
                startSync(account, requested.syncExtras);
            }
            for (PeriodicSync periodic : ContentResolver.getPeriodicSyncs(account, syncAuthority)) {
                long now = SystemClock.elapsedRealtime();
                if (now >= periodicDue.computeIfAbsent(periodic, p -> now + p.period * 1000)
                        && ContentResolver.getSyncAutomatically(account, syncAuthority)) {
                    periodicDue.put(periodic, now + periodic.period * 1000);
                    startSync(account, periodic.extras);
                }
            }
        }
    }

    /**
     * Starts a sync as the system does: through the binder of the app's sync service (bound at the first sync), called with
     * the system's uid; the adapter runs onPerformSync on its own thread.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void startSync(Account account, Bundle extras) throws Exception {
        if (syncAdapter == null) {
            Intent bind = new Intent("android.content.SyncAdapter").setClassName(app, syncService);
            syncAdapter = ISyncAdapter.Stub.asInterface(
                    Robolectric.buildService((Class<? extends Service>) Class.forName(syncService), bind).create().get().onBind(bind));
        }
        ShadowBinder.CallingIdentity caller = ShadowBinder.setCallingIdentityForCurrentThread(
                ShadowBinder.CallingIdentity.newBuilder().setUid(Process.SYSTEM_UID).build());
        try {
            syncAdapter.startSync(null, syncAuthority, account, extras);
        } finally {
            ShadowBinder.setCallingIdentityForCurrentThread(caller);
        }
    }

    /** The requests for a result that Robolectric's instrumentation recorded, by the intent started. */
    private static Map<Intent.FilterComparison, Object> requests() {
        return ReflectionHelpers.getField(
                Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation()), "intentRequestCodeMap");
    }

    /**
     * Ends each activity that finished itself, as Android does: the one on top pauses, the activity below comes back
     * (unless the app started another one meanwhile) and it stops and is destroyed.
     */
    private void destroyFinishedActivities() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> activity = started.get(i);
            if (!activity.get().isFinishing()) {
                continue;
            }
            started.remove(i);
            if (!stopped.remove(activity)) {
                activity.pause();
                int below = i - 1;
                while (below >= 0 && started.get(below).get().isFinishing()) {
                    below--;
                }
                if (below >= 0 && shadowOf(app).peekNextStartedActivity() == null) {
                    comeBack(started.get(below), activity.get());
                }
                activity.stop();
            }
            activity.destroy();
        }
    }

    /**
     * The stopped activity comes back to the front when the one over it has finished: onRestart, onStart, then
     * onActivityResult when it had started the finished one for a result (targetSdk 29 and later), then onResume.
     */
    private void comeBack(ActivityController<? extends Activity> back, Activity finished) {
        stopped.remove(back);
        back.restart();
        // The request code the app started the finished activity's intent with, as Robolectric's instrumentation logged it.
        Object request = requests().get(new Intent.FilterComparison(finished.getIntent()));
        if (request != null && ReflectionHelpers.<Integer>getField(request, "requestCode") >= 0) {
            shadowOf(back.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        back.resume();
    }

    /** Pauses and stops the activity unless it was stopped, and destroys it. */
    private void end(ActivityController<? extends Activity> activity) {
        if (!stopped.remove(activity)) {
            activity.pause().stop();
        }
        activity.destroy();
    }

    /** Destroys each IntentService that stopped itself after its latest start, as Android does (its onDestroy ends the worker thread). */
    private void destroyStoppedServices() {
        for (Iterator<Map.Entry<Class<?>, ServiceController<?>>> i = intentServices.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<Class<?>, ServiceController<?>> service = i.next();
            ShadowService shadow = shadowOf(service.getValue().get());
            if (shadow.isStoppedBySelf() && shadow.getStopSelfId() == lastStartId.get(service.getKey())) {
                service.getValue().destroy();
                i.remove();
            }
        }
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

    /**
     * What a phone's WebView fetches for the page it shows (Robolectric's loads nothing): the URL it last loaded, with the
     * cookies the web view's CookieManager holds for it; with a form, that form posted to it. Returns the page's body.
     */
    public String webPage(WebView view, String form) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl();
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url.replaceFirst("#.*", "")));
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            request.header("Cookie", cookie);
        }
        if (form != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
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

    /** The user leaves the app (home button): its activities pause and stop, and a second passes, in which Android reports the process stopped. */
    public void leaveApp() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (stopped.add(started.get(i))) {
                started.get(i).pause().stop();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The user comes back to the app: the activity on top restarts and resumes. */
    public void returnToApp() {
        ActivityController<? extends Activity> top = started.get(started.size() - 1);
        stopped.remove(top);
        top.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pauses, stops and destroys what was launched, as Android does when the task ends; the process ends with it. */
    public void finishAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                end(started.get(i));
            } catch (RuntimeException | Error e) {
                System.out.println("finishing " + started.get(i).get().getClass().getSimpleName() + ": " + e);
            }
        }
        started.clear();
        stopped.clear();
        for (ServiceController<?> service : intentServices.values()) {
            service.destroy();
        }
        intentServices.clear();
        endProcess();
    }

    /**
     * The process ends: what androidx.startup and the process lifecycle keep in static fields goes, so that the next
     * start in this JVM (the next test) starts them from the manifest's InitializationProvider, as a new process does.
     * The app's Realm data goes too, with the change listeners of its live results: a device keeps the data in the app's
     * data directory, which Robolectric makes new for each test, while the Realm stand-in keeps its stores in a static field.
     */
    private static void endProcess() {
        // The app's one sync adapter, which SyncService keeps for the process, and its count of sync operations under way.
        Object syncAdapter = ReflectionHelpers.getStaticField(SyncService.class, "syncAdapter");
        if (syncAdapter != null && EventBus.getDefault().isRegistered(syncAdapter)) {
            EventBus.getDefault().unregister(syncAdapter);
        }
        ReflectionHelpers.setStaticField(SyncService.class, "syncAdapter", null);
        ReflectionHelpers.setStaticField(SyncAdapter.class, "stopLight", 0);
        try {
            Map<?, ?> stores = ReflectionHelpers.getStaticField(Class.forName("io.realm.RealmStore"), "STORES");
            synchronized (stores) {
                for (Object store : stores.values()) {
                    synchronized (store) {
                        ReflectionHelpers.callInstanceMethod(store, "clear");
                        ReflectionHelpers.<List<?>>getField(store, "listeners").clear();
                    }
                }
            }
            Field initializer = AppInitializer.class.getDeclaredField("sInstance");
            initializer.setAccessible(true);
            initializer.set(null, null);
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
            Object[][] fresh = {{"registry", new LifecycleRegistry(owner)}, {"startedCounter", 0}, {"resumedCounter", 0},
                    {"pauseSent", true}, {"stopSent", true}};
            for (Object[] value : fresh) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField((String) value[0]);
                field.setAccessible(true);
                field.set(owner, value[1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
