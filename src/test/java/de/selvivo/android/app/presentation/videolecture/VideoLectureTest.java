package de.selvivo.android.app.presentation.videolecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.preference.PreferenceManager;

import de.selvivo.android.AppHost;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.app.presentation.home.notes.NotesViewModel;
import de.selvivo.android.app.modules.module_mediators.ModuleMediators;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.videoplayer.player_lib.SelvivoPlayer;
import de.selvivo.videoplayer.player_lib.PlayerCommand;
import de.selvivo.videoplayer.player_lib.notifications.NotificationActionsReceiver;
import de.selvivo.videoplayer.player_lib.notifications.SelvivoPlayerNotificationManager;
import de.selvivo.videoplayer.player_lib.TrackMetadata;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import devserver.DevServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import zendesk.support.Request;
import zendesk.support.Support;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The lecture jobs: the mediator's openLecture opens VideoLectureActivity, which loads the lecture from the server into the player. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideoLectureTest {

    private AppHost host;
    private SelvivoApplication app;

    @BeforeClass
    public static void server() throws Exception {
        DevServer.shared();
    }

    @Before
    public void login() throws Exception {
        DevServer.shared().reset();
        host = new AppHost();
        app = (SelvivoApplication) RuntimeEnvironment.getApplication();
        logIn("ben@example.org", "ben-pass-2");
    }

    private void logIn(String email, String password) throws Exception {
        Map<String, Object> form = new HashMap<>();
        form.put("email", email);
        form.put("password", password);
        assertEquals("SUCCESSFUL_AUTHENTICATION", AuthenticationService.authenticate(app, WSConfig.getLoginUrl(), form,
                new AppSharedPreferences(PreferenceManager.getDefaultSharedPreferences(app))).name());
        // As the start does (MedAppMediator.showMainScreen): the user's state, with the access level the lecture screens check.
        ApiService.startActionUserTrial(app);
        // As the home screen does (HomeMedActivity): the account the app's syncs run under.
        SyncUtils.CreateSyncAccount(app, app.getLoggedInUser().getUsername());
        host.nextStartedActivity(1500);
    }

    @After
    public void finish() {
        host.finishAll();
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    private Activity openLecture(String uid) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("arg_lecture_uid", uid);
        new ModuleMediators(app).moduleMediator.openLecture(bundle);
        Intent intent = host.nextStartedActivity(5000);
        assertNotNull("openLecture started nothing", intent);
        assertEquals(VideoLectureActivity.class.getName(), intent.getComponent().getClassName());
        return host.launch(intent);
    }

    /** Taps the lecture page's card with the given id (0 notes, 2 quiz, 5 discussion) as a user does: the row's click. */
    private void openCard(Activity lecture, int id) throws Exception {
        RecyclerView list = lecture.findViewById(R.id.video_lecture_portrait_recycler);
        LecturePageAdapter adapter = (LecturePageAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getId() == id) {
                list.scrollToPosition(i);
                host.nextStartedActivity(100);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                host.nextStartedActivity(300);
                return;
            }
        }
        throw new AssertionError("no card " + id);
    }

    /** What the server stores for ben under the key, which the app's syncs send. */
    private static JsonArray stored(String key) throws Exception {
        return DevServer.shared().store().list(DevServer.shared().store().userByEmail("ben@example.org"), key);
    }

    private Activity openLoadedLecture(String uid) throws Exception {
        Activity lecture = openLecture(uid);
        for (int i = 0; i < 200 && !host.visibleTexts(lecture).contains("by Dr. Lena Weber"); i++) {
            host.nextStartedActivity(20);
        }
        return lecture;
    }

    /** The control with this id, checked to show with a real size once its window is laid out (as the next frame does). */
    private View shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private View shown(View root, int id) {
        View window = root.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        View view = root.findViewById(id);
        assertTrue(root.getResources().getResourceEntryName(id) + " " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /** A note added at the video position reaches the server; edited right after, it stays one note there, and deleted, it is gone. */
    @Test
    public void aNoteAddedAtTheVideoPositionReachesTheServer() throws Exception {
        Activity lecture = openLoadedLecture("l_101");
        openCard(lecture, 0);
        shown(lecture, R.id.add_new_note_button).performClick();
        // The editor opens with the soft keyboard and stays while it is up, as the user types.
        host.nextStartedActivity(500);
        ((EditText) shown(lecture, R.id.add_note_edit_text)).setText("Left ventricle: thickest wall");
        shown(lecture, R.id.action_send).performClick();
        host.waitUntil(() -> stored("notes").size() == 1);
        // Read back as the home notes list reads them.
        NotesViewModel notes = new NotesViewModel();
        app.component().inject(notes);
        notes.getNotes(1, null);
        for (int i = 0; i < 200 && notes.getData().getValue() == null; i++) {
            host.nextStartedActivity(20);
        }
        assertNotNull("notes not read back", notes.getData().getValue());
        assertEquals(1, notes.getData().getValue().size());
        assertEquals("Left ventricle: thickest wall", notes.getData().getValue().get(0).getContent());

        noteMenu(lecture, R.id.edit);
        host.nextStartedActivity(500);
        ((EditText) shown(lecture, R.id.add_note_edit_text)).setText("Left ventricle: thickest wall (aorta)");
        shown(lecture, R.id.action_send).performClick();
        host.waitUntil(() -> stored("notes").get(0).getAsJsonObject().get("content").getAsString().endsWith("(aorta)"));
        JsonArray stored = stored("notes");
        assertEquals(String.valueOf(stored), 1, stored.size());
        assertEquals("Left ventricle: thickest wall (aorta)", stored.get(0).getAsJsonObject().get("content").getAsString());

        noteMenu(lecture, R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitUntil(() -> stored("notes").size() == 0);
        assertEquals(0, stored("notes").size());
    }

    /**
     * Tapped in the materials card, a material is downloaded by the DownloadManager to where the app looks for it;
     * its row then shows the delete control, a second tap opens the file in the phone's PDF viewer, and delete removes it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLearningMaterialIsDownloadedOpenedAndDeleted() throws Exception {
        logIn("anna@example.org", "anna-pass-1");
        // The phone's PDF viewer app.
        ComponentName viewer = new ComponentName("org.example.pdfviewer", "org.example.pdfviewer.ViewerActivity");
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        Activity lecture = openLoadedLecture("l_101");
        openCard(lecture, 4);
        RecyclerView materials = (RecyclerView) shown(lecture, R.id.materials_recycler);
        materials.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.waitUntil(() -> shown(lecture, R.id.materials_recycler) != null
                && materials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).isShown());
        File file;
        try (Realm realm = Realm.getDefaultInstance()) {
            file = Lecture.getLecture(realm, "l_101").getLearnMaterials().get(0).getDownloadedMedia(app, app.getLoggedInUser().getUId());
        }
        assertEquals(new File("target/devserver/media/dlm-101.pdf").length(), file.length());
        View row = materials.findViewHolderForAdapterPosition(0).itemView;
        shown(row, R.id.delete);
        host.screenshot(lecture, new File("target/screens/lecture-materials.png"));

        row.performClick();
        Intent open = host.nextStartedActivity(1000);
        assertNotNull("the second tap opened nothing", open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(viewer, open.getComponent());
        // What the viewer reads through the app's content URI is the downloaded file.
        try (java.io.InputStream in = app.getContentResolver().openInputStream(open.getData())) {
            assertEquals(file.length(), in.readAllBytes().length);
        }

        shown(row, R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.nextStartedActivity(300);
        assertFalse(file.exists());
        shown(materials.findViewHolderForAdapterPosition(0).itemView, R.id.download);
    }

    /** Picks an item of the first note's overflow menu, as a user does. */
    private void noteMenu(Activity lecture, int item) throws Exception {
        RecyclerView list = (RecyclerView) shown(lecture, R.id.notes_recycler);
        shown(list.findViewHolderForAdapterPosition(0).itemView, R.id.card_header_button_overflow).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void aCommentAndAReplyReachTheServer() throws Exception {
        Activity lecture = openLoadedLecture("l_101");
        openCard(lecture, 5);
        shown(lecture, R.id.add_comment_input_layout).performClick();
        host.nextStartedActivity(500);
        ((EditText) shown(lecture, R.id.add_comment_edit_text)).setText("Why is the left wall thicker?");
        // Offline, the comment waits on the phone; back online, the sync the app asked for sends it.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        shown(lecture, R.id.action_send_comment).performClick();
        host.nextStartedActivity(2000);
        assertEquals(0, DevServer.shared().store().array("comments").size());
        shadowOf(network).setActiveNetworkInfo(wifi);
        host.waitUntil(() -> DevServer.shared().store().array("comments").size() == 1);
        // Back closes the card; opened again it lists the synced comment, whose row takes a reply.
        lecture.onBackPressed();
        host.nextStartedActivity(300);
        openCard(lecture, 5);
        RecyclerView comments = lecture.findViewById(R.id.comments_recycler);
        assertEquals(1, comments.getAdapter().getItemCount());
        shown(comments.findViewHolderForAdapterPosition(0).itemView, R.id.add_reply_button).performClick();
        host.nextStartedActivity(500);
        ((EditText) shown(lecture, R.id.add_comment_edit_text)).setText("It pumps into the aorta.");
        shown(lecture, R.id.action_send_comment).performClick();
        host.nextStartedActivity(2000);

        JsonArray stored = DevServer.shared().store().array("comments");
        assertEquals(String.valueOf(stored), 1, stored.size());
        JsonObject comment = stored.get(0).getAsJsonObject();
        assertEquals("Why is the left wall thicker?", comment.get("content").getAsString());
        assertEquals("It pumps into the aorta.", comment.getAsJsonArray("replies").get(0).getAsJsonObject().get("content").getAsString());
    }

    /** Without access (anna), the discussion card's write control offers the unlock and leaves the editor closed. */
    @Test
    public void writingACommentWithoutAccessOffersTheUnlock() throws Exception {
        logIn("anna@example.org", "anna-pass-1");
        Activity lecture = openLoadedLecture("l_101");
        openCard(lecture, 5);
        shown(lecture, R.id.add_comment_input_layout).performClick();
        Intent offer = host.nextStartedActivity(1000);
        assertNotNull("no unlock offer", offer);
        assertEquals(FreeTrialOnDemandActivity.class.getName(), offer.getComponent().getClassName());
        assertFalse(lecture.findViewById(R.id.add_comment_edit_text).isShown());
        assertFalse(lecture.findViewById(R.id.action_send_comment).isShown());
    }

    /** Playback progress as the player fragment reports it: written at most once in 30 s, then synced to the server. */
    @Test
    public void playbackProgressIsSavedEveryThirtySecondsToTheServer() throws Exception {
        AppCompatActivity lecture = (AppCompatActivity) openLoadedLecture("l_101");
        VideoPlayerFragment player = null;
        for (Fragment f : lecture.getSupportFragmentManager().getFragments()) {
            player = f instanceof VideoPlayerFragment ? (VideoPlayerFragment) f : player;
        }
        assertNotNull("no player fragment", player);
        LectureDataSource repository = player.getRepository();
        Lecture chambers = repository.getLocalLecture("l_101");
        JsonObject ben = DevServer.shared().store().userByEmail("ben@example.org");

        repository.saveProgress(20, chambers);
        host.nextStartedActivity(2000);
        assertNull(DevServer.shared().store().state(ben, "progress").get("101"));

        repository.saveProgress(31, chambers);
        repository.saveProgress(45, chambers);
        host.waitUntil(() -> DevServer.shared().store().state(ben, "progress").has("101"));
        assertEquals(31, DevServer.shared().store().state(ben, "progress").getAsJsonObject("101").get("seconds").getAsInt());
    }

    /** The quiz card's start opens QuizActivity; a wrong choice is marked wrong and the answer is saved on the server. */
    @Test
    public void aLectureQuizAnswerIsMarkedAndSaved() throws Exception {
        Activity lecture = openLoadedLecture("l_101");
        openCard(lecture, 2);
        lecture.findViewById(R.id.action_quiz).performClick();
        Intent intent = host.nextStartedActivity(3000);
        assertNotNull("the quiz card opened nothing", intent);
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        Activity quiz = host.launch(intent);
        ViewGroup options = quiz.findViewById(R.id.radio_group_view);
        RadioButton wrong = null;
        java.util.TreeSet<String> labels = new java.util.TreeSet<>();
        for (int i = 0; i < options.getChildCount(); i++) {
            // Each option row holds one RadioButton, its id set to the answer's id.
            RadioButton option = (RadioButton) ((ViewGroup) options.getChildAt(i)).getChildAt(0);
            labels.add(option.getText().toString());
            wrong = option.getText().toString().startsWith("Right ") ? option : wrong;
        }
        // The first question's own answers (question 5002's are "Left atrium" and "Right ventricle").
        assertEquals("[Left ventricle, Right atrium]", labels.toString());
        wrong.performClick();
        quiz.findViewById(R.id.right_button).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.flash_wrong_answer).getVisibility());
        host.nextStartedActivity(2000);

        JsonObject answers = DevServer.shared().store().state(DevServer.shared().store().userByEmail("ben@example.org"), "answers");
        assertEquals(String.valueOf(answers), 1, answers.size());
        assertFalse(String.valueOf(answers), answers.entrySet().iterator().next().getValue().getAsJsonObject().get("correct").getAsBoolean());
    }

    /** The menu's Report opens the report screen with the server's kinds of mistake; sent, the support desk holds the ticket,
     *  the user is thanked and the screen closes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reportOpensTheReportScreenAndSendsTheTicket() throws Exception {
        Activity lecture = openLoadedLecture("l_101");
        ((Toolbar) lecture.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_report, 0);
        Intent intent = host.nextStartedActivity(1000);
        assertNotNull("Report opened nothing", intent);
        assertEquals(101, intent.getIntExtra("arg_lecture_uid", 0));
        Activity report = host.launch(intent);
        host.nextStartedActivity(1500);
        RadioGroup types = report.findViewById(R.id.report_types_group);
        assertTrue(String.valueOf(host.visibleTexts(report)), host.visibleTexts(report).contains("Audio or picture problem"));
        ((RadioButton) types.getChildAt(2)).performClick();
        ((EditText) report.findViewById(R.id.message_input)).setText("No sound after 0:10");
        host.screenshot(report, new File("target/screens/report-filled.png"));
        int sent = Support.INSTANCE.provider().requestProvider().requests().size();
        report.findViewById(R.id.submit_button).performClick();
        host.nextStartedActivity(500);
        assertEquals(report.getString(R.string.message_report_mistake_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        List<Request> tickets = Support.INSTANCE.provider().requestProvider().requests();
        assertEquals(sent + 1, tickets.size());
        Request ticket = tickets.get(sent);
        assertEquals("Mistake in video 101", ticket.getSubject());
        assertTrue(ticket.getDescription(), ticket.getDescription().startsWith("No sound after 0:10\n")
                && ticket.getDescription().contains("category: media\n") && ticket.getDescription().contains("content_id: 101\n"));
        assertEquals(Collections.singletonList("report_mistake_video"), ticket.getTags());
    }

    @Test
    public void openLectureLoadsItsMediaIntoThePlayer() throws Exception {
        Activity lecture = openLecture("l_101");
        for (int i = 0; i < 200 && !host.visibleTexts(lecture).contains("Chambers of the heart"); i++) {
            host.nextStartedActivity(20);
        }
        assertTrue(String.valueOf(host.visibleTexts(lecture)), host.visibleTexts(lecture).contains("by Dr. Lena Weber"));
        TrackMetadata track = SelvivoPlayer.getInstance(app).getList().get(0);
        assertTrue(track.getUrl(), track.getUrl().endsWith("media/lecture-101-720.mp4"));
        assertTrue(String.valueOf(track.getCaptionUrls()), track.getCaptionUrls().get(0).endsWith("media/lecture-101.en.vtt"));
    }

    /** A notification action while the player's second track plays rebuilds the notification with that track's title. */
    @Test
    public void theNotificationNamesTheTrackThatPlays() throws Exception {
        SelvivoPlayer player = SelvivoPlayer.getInstance(app);
        String media = DevServer.shared().url() + "media/lecture-101-720.mp4";
        ArrayList<TrackMetadata> tracks = new ArrayList<>();
        tracks.add(new TrackMetadata(1, "Chambers of the heart", "Dr. Lena Weber", media, "", 540, null));
        tracks.add(new TrackMetadata(2, "Valves of the heart", "Dr. Lena Weber", media, "", 540, null));
        player.setData(tracks);
        host.waitUntil(() -> {
            player.getCommandsHud().onNext(new PlayerCommand.PlayTrackAtIndex(1));
            return player.getCurrentWindowIndex() == 1;
        });
        app.sendBroadcast(new Intent(app, NotificationActionsReceiver.class).setAction(NotificationActionsReceiver.ACTION_UPDATE_NOTIFICATION_PLAY));
        host.nextStartedActivity(300);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(SelvivoPlayerNotificationManager.NOTIFICATION_ID);
        assertEquals("Valves of the heart", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** The user drags the seek bar's thumb from one share of its width to another. */
    private static void drag(SeekBar bar, float from, float to) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() * from, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * to, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth() * to, bar.getHeight() / 2f, 0));
    }

    /** The seek bar's fraction of its width where a touch sets the given percent. */
    private static float at(SeekBar bar, int percent) {
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        return (bar.getPaddingLeft() + track * percent / 100f) / bar.getWidth();
    }

    /** The quiz that pops up during playback pauses the video; back from it, the video plays on and the lecture's next quiz pops up too. */
    @Test
    public void afterAQuizPopUpTheVideoPlaysOnAndTheNextQuizPopsUp() throws Exception {
        Activity lecture = openLoadedLecture("l_101");
        SelvivoPlayer player = SelvivoPlayer.getInstance(app);
        for (int i = 0; i < 100 && player.getCurrentPosition() < 2000; i++) {
            host.nextStartedActivity(100);
        }
        SeekBar bar = lecture.findViewById(R.id.controller_seekbar);
        // 22 % of 540 s is 1:58.8, just before question 5001 at 2:00.
        drag(bar, at(bar, 22), at(bar, 22));
        Intent quiz = null;
        for (int i = 0; i < 10 && quiz == null; i++) {
            quiz = host.nextStartedActivity(1000);
        }
        assertNotNull("the quiz at 2:00 did not pop up", quiz);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        host.launch(quiz).onBackPressed();
        host.waitUntil(player::isPlaying);
        assertTrue("the video does not play on after the quiz", player.isPlaying());
        // 73 % is 6:34.2, before question 5002 at 6:40.
        drag(bar, at(bar, 73), at(bar, 73));
        quiz = null;
        for (int i = 0; i < 15 && quiz == null; i++) {
            quiz = host.nextStartedActivity(1000);
        }
        assertNotNull("the quiz at 6:40 did not pop up", quiz);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
    }

    /**
     * Opened from its course, the video plays the server's media; dragged to its middle, then to its end (two progress
     * writes), its later progress reaches the server and the course's next lecture opens, with no crash on the way.
     */
    @Test
    public void aVideoPlayedToItsEndSavesItsProgressAndOpensTheNextLecture() throws Exception {
        // An exception no subscriber handles reaches the main thread's handler: on a phone the process ends.
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Bundle bundle = new Bundle();
        bundle.putString("arg_course_uid", "11");
        new ModuleMediators(app).moduleMediator.openCourse(bundle);
        Activity course = host.launch(host.nextStartedActivity(5000));
        RecyclerView list = course.findViewById(R.id.course_list_recycler);
        for (int i = 0; i < 200 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            host.nextStartedActivity(20);
        }
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_item_holder).performClick();
        Activity lecture = host.launch(host.nextStartedActivity(5000));
        SelvivoPlayer player = SelvivoPlayer.getInstance(app);
        for (int i = 0; i < 100 && player.getCurrentPosition() < 2000; i++) {
            host.nextStartedActivity(100);
        }
        assertTrue("the video does not play", player.isPlaying());
        SeekBar bar = lecture.findViewById(R.id.controller_seekbar);
        drag(bar, 0.01f, 0.5f);
        // The player reports its position each second: the first progress write.
        host.nextStartedActivity(2000);
        drag(bar, 0.5f, 0.985f);
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            next = host.nextStartedActivity(1000);
        }
        assertTrue(String.valueOf(crashes), crashes.isEmpty());
        assertNotNull("the next lecture did not open", next);
        assertEquals("l_102", next.getStringExtra("arg_lecture_uid"));
        JsonObject ben = DevServer.shared().store().userByEmail("ben@example.org");
        host.waitUntil(() -> DevServer.shared().store().state(ben, "progress").has("101")
                && DevServer.shared().store().state(ben, "progress").getAsJsonObject("101").get("seconds").getAsInt() >= 486);
        JsonObject progress = DevServer.shared().store().state(DevServer.shared().store().userByEmail("ben@example.org"), "progress");
        assertTrue(String.valueOf(progress), progress.getAsJsonObject("101").get("seconds").getAsInt() >= 486);
    }
}
