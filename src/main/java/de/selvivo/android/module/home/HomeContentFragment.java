/*
 * Shows the home screen as a list of cards in a RecyclerView backed by HomeCardsAdapter. When
 * online the cards come from network requests; when offline they come from downloaded lectures
 * stored in Realm. onResume registers with EventBus and calls onRefresh, which either starts the
 * ApiService requests in init or falls back to loadOfflineCards. Each request's result arrives
 * later as an event, and the matching @Subscribe method either hands it to the adapter or shows a
 * Toast on error. The adapter and the Realm instance are created in onCreateView and used by the
 * later handlers; the Realm is closed in onDestroy.
 */
package de.selvivo.android.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.home.quickstart.QuickStartFragment;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.home.adapter.DeletedLectureEvent;
import de.selvivo.android.module.home.events.AssignmentsResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardErrorResponseEvent;
import de.selvivo.android.module.home.events.CurriculumCardResponseEvent;
import de.selvivo.android.module.home.events.LibraryCardResponseEvent;
import de.selvivo.android.module.home.events.QbankCardErrorResponseEvent;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.home.events.RecommendedLecturesCardResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardErrorResponseEvent;
import de.selvivo.android.module.home.events.SchedulesCardResponseEvent;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyResetEvent;
import de.selvivo.android.module.home.events.UpdateHomeScreenEvent;
import de.selvivo.android.module.structure.SelectedPhaseEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.AssignmetsErrorEvent;
import de.selvivo.android.service.api.events.QotdResultEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.RecommendedLecturesErrorEvent;
import de.selvivo.android.service.api.events.SelectLibraryTab;
import de.selvivo.android.service.api.events.SpacedRepCardQuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.SubscriptionCardEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeContentFragment extends BaseAppFragment {
    public static final String LOG_TAG = "HomeContentFragment";
    public static String QOTD_SLUG = "qotd_";

    /**
     * These are static, so all instances share them. They are passed unchanged as the sort, type,
     * status and order arguments of the assignments request, so by default assignments are sorted
     * by "status" with empty filters.
     */
    public static String sort = "status", type = "", status = "", sortOrder = "";

    /**
     * Supplies the logged-in user and the connectivity check that decides between network cards
     * and offline cards.
     */
    @Inject
    SelvivoApplication application;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    AppSharedPreferences preferences;

    /**
     * The same instance is put into the banner container again on every online refresh by
     * showFreeTrialBanner.
     */
    @Inject
    UserFreeTrialFragment userFreeTrialFragment;

    @BindView(R.id.home_content_recycler)
    RecyclerView homeContentRecycler;
    /**
     * This overlay is made visible when the adapter has no items; clicking it retries through
     * onRefresh.
     */
    @BindView(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    View noInternetConnectionView;

    private View rootView;
    private User user;
    private HomeCardsAdapter adapter;
    /**
     * Opened in onCreateView and closed in onDestroy. loadDownloadedLectures queries it, so it
     * must be open whenever that method runs.
     */
    private Realm realm;

    @Inject
    public HomeContentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_content,
            container, false);

        ((SelvivoApplication) getActivity().getApplication()).component()
            .inject(this);

        // Injection happens just before this, because application is read a few steps below.
        // Binding fills homeContentRecycler and noInternetConnectionView and wires the retry
        // click.
        ButterKnife.bind(this, rootView);

        // If the view is recreated while the fragment still lives, the open Realm is reused
        // instead of opening a second one; a closed one is replaced.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        user = application.getLoggedInUser();

        final RecyclerView.LayoutManager layoutManager;

        // Tablets get a two-column vertical staggered grid, so cards of different heights pack
        // together; phones get a single-column list.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }

        getSwipeLayout(rootView);
        adapter = new HomeCardsAdapter(getContext(), getSwipeRefreshLayout(rootView));
        homeContentRecycler.setAdapter(adapter);
        homeContentRecycler.setLayoutManager(layoutManager);

        ((SimpleItemAnimator) homeContentRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before onRefresh so that the responses to the requests started there
        // reach this fragment. onPause unregisters, so events posted while paused are not
        // received.
        EventBus.getDefault().register(this);
        onRefresh();

        user = application.getLoggedInUser();
        if (user != null) {
            final boolean hasUserAccess = preferences.hasUserAccess();
            boolean hasSuccessfulPayment = preferences.getBoolean("has_successful_payment", false);

            // has_successful_payment is rewritten to false unless both the stored flag and
            // hasUserAccess are true. For example, a stored true without access becomes false, and
            // a stored false is written again as false.
            if (!hasSuccessfulPayment || !hasUserAccess) {
                preferences.writePreference("has_successful_payment", false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onRefresh calls this when connected. Local cards are added first; then, if still connected,
     * one request is started per network card, and the results come back through the subscriber
     * methods below.
     */
    public void init() {
        initMandatoryCards();

        if (application.isConnected()) {
            // The question of the day is fetched only when the adapter lacks the one for the
            // current day; otherwise the held question is redrawn without a request.
            if(!adapter.isQotdLoadedForCurrentDay()) {
                ApiService.startActionGetQotd(getContext());
            } else {
                adapter.updateQuestionOfTheDay();
            }

            ApiService.startActionQbank(getContext());
            ApiService.startActionGetSchedulesCard(getContext());
            ApiService.startActionCurriculumContent(getContext());
            ApiService.startActionGetRecommendedLectures(getContext());
            // Assignments need the user's id, so without a logged-in user that has an id, this
            // card gets no request.
            if (user != null && user.getUId() != null) {
                ApiService.startActionGetAssignments(getContext(), user.getUId(), sort, type, status, sortOrder);
            }
            // The result comes back in onSpacedRepetitionReceived, or in onSpacedRepetitionError
            // on failure.
            ApiService.startActionGetQuizOverview(getContext(), "spaced-repetition", 0L);

            ApiService.startActionGetBookmarks(getContext());
            showFreeTrialBanner();
            showQuckStart();
            // Called directly with null because the method ignores its event argument.
            loadDownloadedLectures(null);

            adapter.showSubscribeCardIfNeeded();
        }
    }

    /**
     * commitAllowingStateLoss lets the replace run even after the fragment's state was saved, for
     * example on a late connection-change refresh, instead of throwing; such a change can then be
     * lost on restore.
     */
    public void showQuckStart(){
        getChildFragmentManager().beginTransaction()
            .replace(R.id.fragment_quickstart, new QuickStartFragment())
            .commitAllowingStateLoss();
    }

    public void showFreeTrialBanner() {
        getChildFragmentManager().beginTransaction()
                    .replace(R.id.fragment_user_free_trial_banner, userFreeTrialFragment)
                    .commitAllowingStateLoss();
    }

    private void addWelcomeCard() {
    }


    private void addResourcesCard() {
        adapter.loadResourcesCard();
    }

    /**
     * These cards need no network and are added before any request. The subscribe card is added
     * only for a logged-in user when hasUserSubscription is false.
     */
    private void initMandatoryCards() {
        if (TextUtils.equals("de.selvivo.android.SelvivoMed", "de.selvivo.android.nursing")) {
            addWelcomeCard();
        }
        addResourcesCard();
        adapter.loadQotdCard();
        if (user != null && !hasUserSubscription) {
            adapter.loadSubscribeCard();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeAssignmentsReceived(AssignmentsResponseEvent event) {
        // Only a LOAD resolver updates the card and stops the refresh spinner. The emptiness check
        // below runs for every resolver value, so a LOAD with no items adds the card and then
        // removes it.
        switch (event.getContentResolver()) {
            case LOAD:
                adapter.updateAssignmentsCard(event.getResponse());
                stopSwipeRefreshing(rootView);
                break;
        }

        // hide assignments card if empty
        if (event.getResponse() == null || event.getResponse().getItems() == null || event.getResponse().getItems().isEmpty()) {
            adapter.removeAssignmentsCard();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssignmentsError(AssignmetsErrorEvent event) {
        Toast.makeText(getContext(), "Couldn't load assignments.", Toast.LENGTH_LONG).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankEvent(QbankCardResponseEvent event) {
        if(adapter != null) {
            adapter.showQbankCard(event);
        }

        // The spinner is stopped even when the adapter is null. Among the response handlers, only
        // this one and the assignments LOAD case stop it.
        stopSwipeRefreshing(rootView);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankError(QbankCardErrorResponseEvent event) {
        Toast.makeText(getContext(), "Couldn't load qbank tests.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QotdResultEvent(QotdResultEvent event) {
        adapter.setQuestionOfTheDay(event.getQOTD());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpacedRepetitionReceived(final QuizOverviewResponseEvent event) {
        // An overview whose getAll count is 0 is announced with
        // SpacedRepetitionSuccessfullyResetEvent before the card is updated with the same
        // overview.
        if(event.getQuizOverview().getAll() == 0) {
            EventBus.getDefault().post(new SpacedRepetitionSuccessfullyResetEvent());
        }

        adapter.updateSpacedRepetitionCard(event.getQuizOverview());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpacedRepetitionError(SpacedRepCardQuizOverviewErrorEvent event) {
        Toast.makeText(getContext(), "Couldn't load spaced repetition.", Toast.LENGTH_LONG).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendedLecturesReceived(RecommendedLecturesCardResponseEvent event) {
        adapter.loadRecommendedLectures(event.getItems());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendedLecturesError(RecommendedLecturesErrorEvent event) {
        Toast.makeText(getContext(), "Couldn't load recommended lectures.", Toast.LENGTH_LONG).show();
    }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onSchedulesCardReceived(SchedulesCardResponseEvent event) {
        adapter.loadSchedules(event.getResponse());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchedulesCardError(SchedulesCardErrorResponseEvent event) {
        Toast.makeText(getContext(), "Couldn't load schedules card.", Toast.LENGTH_LONG).show();
    }


    /**
     * A phase change refetches only the curriculum card; its result arrives in
     * onCurriculumReceivedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurricullumChanged(SelectedPhaseEvent event) {
        ApiService.startActionCurriculumContent(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurriculumReceivedEvent(CurriculumCardResponseEvent event) {
        if(adapter != null) {
            adapter.loadCurriculum(event.getItems());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurriculumError(CurriculumCardErrorResponseEvent event) {
        Toast.makeText(getContext(), "Couldn't load curriculum card.", Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarksResponseEvent event) {
        adapter.loadBookmarks(event.getResponse());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriptionCardEvent(SubscriptionCardEvent event) {
        if(adapter != null) {
            adapter.showSubscribeCardIfNeeded();
        }
    }

    /**
     * Without a threadMode, this runs on the thread that posted the event. The overlay is shown
     * only when the adapter holds no items.
     */
    @Subscribe
    public void onUpdateHomeScreenEvent(UpdateHomeScreenEvent event) {
        if(adapter != null && adapter.getItemCount() == 0) {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLibraryCardResponseEvent(LibraryCardResponseEvent event) {
        // A null or empty library list leaves the current library card untouched.
        if(adapter != null && event.getItems() != null && !event.getItems().isEmpty()) {
            adapter.loadLibrary(event.getItems(), event.getMetaData());
        }
    }


    /**
     * The host activity must be a BottomTabBaseActivity; any other host fails the cast with a
     * ClassCastException.
     */
    @Subscribe
    public void onSelectLibraryTab(SelectLibraryTab event) {
        ((BottomTabBaseActivity) getActivity()).selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY);
    }


    /**
     * This method serves both as the handler for DeletedLectureEvent and as a direct call with
     * null, and it never reads the event. It selects the Lecture rows whose downloadState equals
     * the COMPLETED code and hands the results to the adapter.
     */
    @Subscribe
    public void loadDownloadedLectures(DeletedLectureEvent event) {
        final RealmResults<Lecture> downloads = realm.where(Lecture.class)
            .equalTo("downloadState", DownloadState.COMPLETED.getDownloadStateCode())
            .findAll();

        adapter.loadDownloads(downloads);
    }

    @OnClick(de.selvivo.android.SelvivoMed.R.id.no_internet_connection)
    public void onNoInternetConnectionViewClick() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Online: show the spinner, rebuild the cards and hide the overlay. Offline: stop the
        // spinner, keep only download cards, and show the overlay only when the adapter then has
        // no items.
        if (application.isConnected()) {
            startSwipeRefreshing(rootView);
            init();
            noInternetConnectionView.setVisibility(View.GONE);
        } else {
            stopSwipeRefreshing(rootView);
            loadOfflineCards();

            if (adapter != null && adapter.getItemCount() == 0) {
                noInternetConnectionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Any connectivity change refreshes, so going online refetches every card and going offline
     * drops the network cards.
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        onRefresh();
    }

    private void loadOfflineCards() {
        // Clearing first stops cards from an earlier online load from staying beside the offline
        // ones.
        adapter.clearCards();
        loadDownloadedLectures(null);
    }

    /**
     * Returns today's date in the given pattern, or yesterday's date before the daily switch,
     * using the device's current time.
     */
    public static String getCurrentQotdDate(String dateFormatter){
        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat qotdDate = new SimpleDateFormat(dateFormatter, Locale.US);

        // Until 7:45 the question of the day is still the previous day's one
        final SimpleDateFormat hours = new SimpleDateFormat("Hmm", Locale.US);
        // The "Hmm" pattern writes the hour without padding, followed by two-digit minutes: 7:45
        // gives 745, 13:05 gives 1305 and 0:05 gives 5. The integer therefore orders times within
        // the day.
        final int currentHourWithMinutes = Integer.parseInt(hours.format(calendar.getTime()));

        // current date
        if (currentHourWithMinutes > 745) {
            return qotdDate.format(calendar.getTime());
        } else {           // yesterday date
            // At exactly 7:45 the value 745 is not greater than 745, so yesterday's date is
            // returned; from 7:46 on, today's date is returned. Calendar.add also rolls the month
            // and year back, so the first of a month yields the last day of the previous month.
            calendar.add(Calendar.DATE, -1);
            return qotdDate.format(calendar.getTime());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view can outlive this only until destroy; onCreateView opens a new Realm if it finds
        // this one closed.
        if (realm != null) {
            realm.close();
        }
    }
}
