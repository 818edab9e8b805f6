/*
 * Builds the home screen's card list for a RecyclerView. Each card is a HomeItem holding one of
 * the view-type constants, and items is kept sorted by HomeItem's own ordering. Callers pass
 * server or database results to the load, show and update methods, which store the result in a
 * field and then add, refresh or remove the matching card. onBindViewHolder later reads those
 * fields to fill each card. Most nested lists call setSwipeOnScrollListener so the outer
 * SwipeRefreshLayout only reacts when the inner list is at its top.
 */
package de.selvivo.android.module.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.home.DownloadsActivity;
import de.selvivo.android.app.presentation.search.SearchActivity;
import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.home.RecentLectures;
import de.selvivo.android.dao.model.home.SchedulesResponse;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.bookmarks.BookmarksActivity;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.home.events.QbankCardResponseEvent;
import de.selvivo.android.module.home.events.UpdateHomeScreenEvent;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankActivity;
import de.selvivo.android.module.qbank.QbankAdapter;
import de.selvivo.android.module.qbank.model.Qotd;
import de.selvivo.android.module.spaced_repetition.ShowHomeSpacedQuizOverviewEvent;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment;
import de.selvivo.android.ui.BottomTabBaseActivity;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.DateUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class HomeCardsAdapter extends RecyclerView.Adapter<HomeCardViewHolder> {

    /**
     * These values are also the itemType of each HomeItem. Every add path checks
     * getPositionForViewType first, so each type appears at most once in items. Display order
     * comes from sorting items, not from the order these constants are declared in.
     */
    public static final int VIEW_TYPE_WELCOME = 1;
    public static final int VIEW_TYPE_QOTD = 2;
    public static final int VIEW_TYPE_ASSIGNMENTS = 3;
    public static final int VIEW_TYPE_OFFLINE_CARD = 4;
    public static final int VIEW_TYPE_CURRICULUM = 5;
    public static final int VIEW_TYPE_LIBRARY = 6;
    public static final int VIEW_TYPE_RECOMMENDED_LECTURES = 8;
    public static final int VIEW_TYPE_QBANK = 9;
    public static final int VIEW_TYPE_SPACED_REPETITION = 10;
    public static final int VIEW_TYPE_BOOKMARKS = 12;
    public static final int VIEW_TYPE_RESOURCES = 13;
    public static final int VIEW_TYPE_SUBSCRIBE = 14;
    public static final int VIEW_TYPE_SCHEDULES = 11;

    /**
     * The inject call in the constructor fills this and the other injected fields, and bind code
     * uses them directly.
     */
    @Inject
    SelvivoApplication application;

    @Inject
    AssignmentsFragment fragment;

    @Inject
    ChartManager chartManager;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    FirebaseAnalyticsTracker tracker;

    @Inject
    AppSharedPreferences preferences;

    /**
     * This field is static, so every adapter instance shares it and it outlives any one adapter.
     * setQuestionOfTheDay writes it, and the QOTD bind and isQotdLoadedForCurrentDay read it.
     */
    protected static Qotd qotd;

    private final Context context;

    /**
     * Set only by updateAssignmentsCard when it receives a non-empty list. An empty update removes
     * the card but keeps the previous value here.
     */
    private AssignmentsResponse assignmentsResponse;

    /**
     * Live Realm results for the downloads card. loadDownloads replaces them and detaches the
     * listener from the old results first.
     */
    private RealmResults<Lecture> downloadedLectures;

    /**
     * At most one listener is attached at a time. The offline-card bind removes the previous one
     * before it creates a new one that captures the current holder.
     */
    private OrderedRealmCollectionChangeListener<RealmResults<Lecture>> downloadsChangeListener;

    private QuizOverview spacedRepResponse;

    private QbankCardResponseEvent qbankCardResponseEvent;

    /**
     * The current cards, one HomeItem per visible card. Positions in this list are the adapter
     * positions.
     */
    private List<HomeItem> items = new ArrayList<>();

    private List<Bookmark> bookmarks;

    /**
     * The curriculum card and the library card share this field, so whichever of loadCurriculum or
     * loadLibrary ran last decides the list both cards show.
     */
    private List<Item> curriculumResponse;

    private MetaDatas libraryMetaData;

    private RecentLectures recentLecturesResponse;

    private List<Item> recommendedLecturesResponse;

    /**
     * May be null. The scroll listener checks for null before it enables or disables refreshing.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    private SchedulesResponse schedulesResponse;

    /**
     * Injection needs the application context to be a SelvivoApplication. The injected fields are
     * used by every bind.
     */
    public HomeCardsAdapter(Context context, SwipeRefreshLayout swipeRefreshLayout) {
        // The context is used for inflating, starting activities and casting to
        // BottomTabBaseActivity, so tab-switching clicks need it to be that activity type.
        this.context = context;
        this.swipeRefreshLayout = swipeRefreshLayout;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    /**
     * Joins the teacher-assignment phrase and the self-assignment phrase. The ", " separator is
     * added only when both counts are positive. For example, counts of 2 teachers and 1 self give
     * "<plural for 2>, <plural for 1>". Two zeros give an empty string. The method is static and
     * public so other screens can use it.
     */
    public static String getAssignmentsSubtitle(AssignmentsResponse assignmentsResponse, Context context) {
        int selfAssignmentsCount = assignmentsResponse.getMeta().getSelfAssignmentsCount();
        int teacherAssignmentsCount = assignmentsResponse.getMeta().getAssignmentsCount();
        String assignmentsSubtitle = "";
        if (teacherAssignmentsCount > 0) {
            assignmentsSubtitle = assignmentsSubtitle.concat(String.format(Locale.US, context.getResources().getQuantityString(R.plurals.assignments_subtitle, teacherAssignmentsCount), teacherAssignmentsCount));
        }
        if (teacherAssignmentsCount > 0 && selfAssignmentsCount > 0) {
            assignmentsSubtitle = assignmentsSubtitle.concat(", ");
        }
        if (selfAssignmentsCount > 0) {
            assignmentsSubtitle = assignmentsSubtitle.concat(String.format(Locale.US, context.getResources().getQuantityString(R.plurals.tasks_subtitle, selfAssignmentsCount), selfAssignmentsCount));
        }
        return assignmentsSubtitle;
    }

    /**
     * If the card already exists, only its row is refreshed. Otherwise the card is added, the list
     * is re-sorted, and the whole list is redrawn, because the sort can move the new card to any
     * index.
     */
    private void loadCardByType(int viewType) {
        int position = getPositionForViewType(viewType);
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position);
        } else {
            items.add(new HomeItem(viewType));
            // Without this sort the new card would stay at the end instead of taking its place in
            // HomeItem's ordering.
            Collections.sort(items);
            notifyDataSetChanged();
        }
    }

    /**
     * -1 means the activity has no qbank tab, so QbankActivity is started instead. Any other value
     * is a tab index, and the context is cast to BottomTabBaseActivity to select it.
     */
    private void openQbank() {
        if (HomeMedActivity.BOTTOM_TAB_QBANK == -1) {
            Intent intent = new Intent(context, QbankActivity.class);
            context.startActivity(intent);
        } else {
            ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_QBANK);
        }
    }

    /**
     * The percentages use integer division before they are stored as floats, so fractions are
     * truncated. For example, 2 correct and 1 wrong give 200/3 = 66 and 100/3 = 33, so the slices
     * add up to 99. The only caller runs this when correct and wrong are not both zero.
     */
    private void populatePieGraph(QuizOverview spacedRepetitionOverview, PieChart chart) {
        int quizQuestions = spacedRepetitionOverview.getWrong() + spacedRepetitionOverview.getCorrect();
        float response[] = new float[2];
        response[0] = spacedRepetitionOverview.getCorrect() * 100 / quizQuestions;
        response[1] = spacedRepetitionOverview.getWrong() * 100 / quizQuestions;
        chartManager.populatePieChart(chart, response, null, true);
    }

    /**
     * Empties only the card list. The stored responses stay, so a later load call can re-add a
     * card with its old data.
     */
    public void clearCards() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when items is null, so RecyclerView then shows no cards.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    /**
     * Scans the whole list and returns the index of the last card with this type, or NO_POSITION
     * when there is none. Callers use that value to choose between adding and refreshing.
     */
    public int getPositionForViewType(int viewType) {
        int position = RecyclerView.NO_POSITION;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemType == viewType) {
                position = i;
            }
        }
        return position;
    }

    /**
     * True only when the static qotd has a slug equal to HomeContentFragment.QOTD_SLUG followed by
     * today's date in the YYMMDD format. A null qotd or a null slug gives false.
     */
    public boolean isQotdLoadedForCurrentDay() {
        String currentDate = HomeContentFragment.getCurrentQotdDate(DateUtils.YYMMDD_DATE_FORMAT);
        return qotd != null && qotd.getSlug() != null && qotd.getSlug().equals(HomeContentFragment.QOTD_SLUG.concat(currentDate));
    }

    /**
     * A null list still adds the card. The bind then leaves the list views as they are and shows a
     * count of 0.
     */
    public void loadBookmarks(List<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
        loadCardByType(VIEW_TYPE_BOOKMARKS);
    }
    /**
     * Writes the field the library card also reads. See curriculumResponse.
     */
    public void loadCurriculum(List<Item> items){
        curriculumResponse = items;
        loadCardByType(VIEW_TYPE_CURRICULUM);
    }

    /**
     * Detaches the listener from the previous results first, so they stop calling back into this
     * adapter. Null or empty results remove the card. Non-empty results add the card or refresh
     * its row.
     */
    public void loadDownloads(RealmResults<Lecture> downloadedLectures) {
        if (this.downloadedLectures != null && downloadsChangeListener != null) {
            this.downloadedLectures.removeChangeListener(downloadsChangeListener);
        }
        this.downloadedLectures = downloadedLectures;
        int position = getPositionForViewType(VIEW_TYPE_OFFLINE_CARD);
        if (downloadedLectures == null || downloadedLectures.isEmpty()) {
            if (position != RecyclerView.NO_POSITION) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        } else {
            if (position == RecyclerView.NO_POSITION) {
                // 4 is the value of VIEW_TYPE_OFFLINE_CARD.
                items.add(new HomeItem(4));
                Collections.sort(items);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Also overwrites curriculumResponse, which the curriculum card reads.
     */
    public void loadLibrary(List<Item> items,MetaDatas metaDatas) {
        this.curriculumResponse = items;
        this.libraryMetaData = metaDatas;
        loadCardByType(VIEW_TYPE_LIBRARY);
    }

    public void loadQotdCard() {
        loadCardByType(VIEW_TYPE_QOTD);
    }

    /**
     * Recent and recommended lectures feed the same card. Each call stores its own field and
     * refreshes that one card, so either can arrive first.
     */
    public void loadRecentLectures(RecentLectures recentLectures) {
        recentLecturesResponse = recentLectures;
        loadCardByType(VIEW_TYPE_RECOMMENDED_LECTURES);
    }

    public void loadRecommendedLectures(List<Item> items) {
        recommendedLecturesResponse = items;
        loadCardByType(VIEW_TYPE_RECOMMENDED_LECTURES);
    }

    public void loadResourcesCard() {

        loadCardByType(VIEW_TYPE_RESOURCES);
    }

    /**
     * The response is stored even when it is empty. Null or empty items remove the card, and
     * otherwise the card is added or refreshed.
     */
    public void loadSchedules(SchedulesResponse schedulesResponse) {
        this.schedulesResponse = schedulesResponse;
        int position = getPositionForViewType(VIEW_TYPE_SCHEDULES);
        if (schedulesResponse == null || schedulesResponse.getItems() == null || schedulesResponse.getItems().isEmpty()) {
            if (position != RecyclerView.NO_POSITION) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        } else {
            if (position == RecyclerView.NO_POSITION) {
                items.add(new HomeItem(VIEW_TYPE_SCHEDULES));
                Collections.sort(items);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * The card is added unconditionally here. showSubscribeCardIfNeeded is the path that checks
     * access.
     */
    public void loadSubscribeCard() {

        loadCardByType(VIEW_TYPE_SUBSCRIBE);
    }

    public void loadWelcomeCard() {
        loadCardByType(VIEW_TYPE_WELCOME);
    }

    /**
     * Holders are recycled, so each case rebuilds its nested adapter and re-sets its click
     * listeners on every bind. Cases whose data field is still null mostly leave the inflated
     * views untouched.
     */
    @Override
    public void onBindViewHolder(HomeCardViewHolder holder, int position) {
        // May be null. The QOTD case checks for that, and the welcome case dereferences it.
        User loggedInUser = application.getLoggedInUser();
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_ASSIGNMENTS: {
                if (assignmentsResponse != null) {
                    List<de.selvivo.android.dao.model.assignments.Item> items = assignmentsResponse.getItems();
                    AssignmentsAdapter adapter = new AssignmentsAdapter(context, items, 3, false);
                    holder.itemsRecycler.setAdapter(adapter);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    // Switches to the assignments tab, so this needs the context to be a
                    // BottomTabBaseActivity.
                    holder.showMoreButton.setOnClickListener(view -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_ASSIGNMENTS));
                    String assignmentsSubtitle = getAssignmentsSubtitle(assignmentsResponse, context);
                    holder.headerSubtitleView.setText(assignmentsSubtitle);
                    setSwipeOnScrollListener(holder.itemsRecycler);
                }
                break;
            }

            case VIEW_TYPE_QOTD:
                // The red badge shows only for a logged-in user who has not answered today's
                // question. The date key here uses the YY_MM_DD format, unlike the YYMMDD format
                // in isQotdLoadedForCurrentDay.
                if (loggedInUser != null && !preferences.getUserAnsweredQotd(loggedInUser.getUId(), HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT))) {
                    holder.redBadgeTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.redBadgeTextView.setVisibility(View.GONE);
                }
                holder.qotdTextView.setText(qotd != null ? qotd.getContent() : "");
                // The listener reads the static qotd when clicked, not when bound. A click before
                // any question is set does nothing.
                holder.questionOfTheDayOpenButton.setOnClickListener(v -> {
                    if (qotd != null) {
                        tracker.trackQotdOpenEvent();
                        context.startActivity(QOTDWebviewActivity.createIntent(context, qotd.getUrl()));
                    }
                });
                holder.questionOfTheDayShowMoreButton.setOnClickListener(view -> openQbank());
                break;

            case VIEW_TYPE_OFFLINE_CARD:
                if (downloadedLectures != null && !downloadedLectures.isEmpty()) {
                    holder.itemsRecycler.setVisibility(View.VISIBLE);
                    Log.d("http", "downloadedLectures:" + downloadedLectures.size());
                    // Shows at most three downloads. Fewer than three uses the results as they
                    // are, and otherwise a Realm query limits them to three. For example, 5
                    // downloads show 3 rows while the subtitle below still counts 5.
                    RealmResults<Lecture> limitedData = downloadedLectures.size() < 3 ? downloadedLectures : downloadedLectures.where().limit(3).findAll();
                    LecturesAdapter albumTracksAdapter = new LecturesAdapter(context, limitedData, 0);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.itemsRecycler.setAdapter(albumTracksAdapter);
                    setSwipeOnScrollListener(holder.itemsRecycler);
                    holder.downloadLecturesBrowseButton.setOnClickListener(v -> context.startActivity(new Intent(context, DownloadsActivity.class)));
                    holder.headerSubtitleView.setText(String.format(Locale.US, String.format(Locale.US, context.getResources().getQuantityString(R.plurals.number_of_lectures, downloadedLectures != null ? downloadedLectures.size() : 0), downloadedLectures != null ? downloadedLectures.size() : 0)));
                    // Removing the old listener keeps exactly one attached, so a rebind does not
                    // stack callbacks that update stale holders.
                    if (downloadsChangeListener != null) {
                        downloadedLectures.removeChangeListener(downloadsChangeListener);
                    }
                    // Updates the subtitle count on each Realm change. When the last download
                    // disappears, loadDownloads removes the card and an UpdateHomeScreenEvent is
                    // posted.
                    downloadsChangeListener = (lectures, changeSet) -> {
                        holder.headerSubtitleView.setText(String.format(Locale.US, String.format(Locale.US, context.getResources().getQuantityString(R.plurals.number_of_lectures, lectures.size(), lectures.size()))));
                        if (lectures.isEmpty()) {
                            loadDownloads(lectures);
                            EventBus.getDefault().post(new UpdateHomeScreenEvent());
                        }
                    };
                    downloadedLectures.addChangeListener(downloadsChangeListener);
                }
                break;

            case VIEW_TYPE_SPACED_REPETITION:
                // The three buttons are wired before the null check, so they work even before any
                // overview has arrived. The review button posts whatever spacedRepResponse holds
                // when it is clicked.
                holder.spacedBrowseButton.setOnClickListener(view -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY));
                holder.spacedSearchButton.setOnClickListener(view -> {
                    Intent intent = new Intent(context, SearchActivity.class);
                    context.startActivity(intent);
                });
                holder.spacedReviewDueButton.setOnClickListener(view -> EventBus.getDefault().post(new ShowHomeSpacedQuizOverviewEvent(spacedRepResponse)));
                if (spacedRepResponse != null) {
                    // No correct and no wrong answers show the empty state with browse and search
                    // buttons. This branch also keeps populatePieGraph from dividing by zero.
                    if (spacedRepResponse.getWrong() == 0 && spacedRepResponse.getCorrect() == 0) {
                        holder.noQuestionsAnsweredTextView.setVisibility(View.VISIBLE);
                        holder.contentSpacedRep.setVisibility(View.GONE);
                        holder.spacedReviewDueButton.setVisibility(View.GONE);
                        holder.spacedBrowseButton.setVisibility(View.VISIBLE);
                        holder.spacedSearchButton.setVisibility(View.VISIBLE);
                        holder.answeredQuestionsTextView.setVisibility(View.GONE);
                        holder.memorizedCount.setVisibility(View.GONE);
                        holder.dueCount.setVisibility(View.GONE);
                    } else {
                        holder.noQuestionsAnsweredTextView.setVisibility(View.GONE);
                        holder.contentSpacedRep.setVisibility(View.VISIBLE);
                        holder.spacedReviewDueButton.setVisibility(View.VISIBLE);
                        holder.spacedBrowseButton.setVisibility(View.GONE);
                        holder.spacedSearchButton.setVisibility(View.GONE);
                        populatePieGraph(spacedRepResponse, holder.pieChart);
                        // Divides by getAll(), while the pie divides by correct plus wrong. For
                        // example, 3 correct out of 8 gives 37.5 before SecondsUtils.round.
                        float percentage = (float) (spacedRepResponse.getCorrect()) / spacedRepResponse.getAll() * 100;
                        holder.percentMemorizedTextView.setText(SecondsUtils.round(percentage) + "%");
                        holder.answeredQuestionsTextView.setText(application.getResources().getQuantityString(R.plurals.label_questions_in_deck, spacedRepResponse.getAll(), spacedRepResponse.getAll()));
                        holder.memorizedCount.setText(String.format(Locale.US, context.getString(R.string.label_button_memorized), spacedRepResponse.getCorrect()));
                        holder.dueCount.setText(String.format(Locale.US, context.getString(R.string.label_button_due_today), spacedRepResponse.getWrong()));
                        holder.answeredQuestionsTextView.setVisibility(View.VISIBLE);
                        holder.memorizedCount.setVisibility(View.VISIBLE);
                        holder.dueCount.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case VIEW_TYPE_CURRICULUM: {
                if (curriculumResponse != null) {
                    // Starts limited to 6 rows. The expand icon is shown only when the list is
                    // longer than the adapter's limit.
                    CurriculumContentCardAdapter adapter = new CurriculumContentCardAdapter(context, curriculumResponse,6);
                    holder.itemsRecycler.setAdapter(adapter);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.itemsRecycler.setVisibility(View.VISIBLE);
                    holder.curriculumBrowseButton.setOnClickListener(view -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY));
                    holder.settingsImageView.setOnClickListener(v -> {
                        FragmentManager manager = ((BottomTabBaseActivity) context).getSupportFragmentManager();
                        new CurriculumPickerCourseFragment().show(manager, "tag");
                    });
                    // Subtitle text comes from this preference key, or an empty string when the
                    // key is missing.
                    String selectedCurriculum = preferences.getString("param_selected_mission_main_title", "");
                    holder.headerSubtitleView.setText(selectedCurriculum);
                    holder.expandColapseImageView.setVisibility(curriculumResponse.size() > adapter.getLimit() ? View.VISIBLE : View.GONE);
                    // Toggles the row limit on the card's adapter. With no limit, it collapses
                    // back to 6 and sets the icon rotation to 0. With a limit, it removes the
                    // limit and rotates the icon 180 degrees.
                    holder.expandColapseImageView.setOnClickListener(v -> {
                        if(adapter.getLimit() == null){
                            holder.expandColapseImageView.setRotation(0);
                            adapter.setLimit(6);
                        }else{
                            holder.expandColapseImageView.setRotation(180);
                            adapter.setLimit(null);
                        }
                    });
                    setSwipeOnScrollListener(holder.itemsRecycler);
                }
                break;
            }
            // Uses the same layout as the curriculum card, so it sets the header and button texts
            // explicitly and hides the settings and expand icons. It shows at most the first 6
            // items: 10 items give 6, and 4 items give all 4.
            case VIEW_TYPE_LIBRARY: {
                if (curriculumResponse != null) {
                    List<Item> limitedItems = new ArrayList<>();
                    if(curriculumResponse.size()<6){
                        limitedItems.addAll(curriculumResponse.subList(0,curriculumResponse.size()));
                    }else{
                        limitedItems.addAll(curriculumResponse.subList(0,6));
                    }
                    LibraryContentCardAdapter adapter = new LibraryContentCardAdapter(context, limitedItems);
                    holder.itemsRecycler.setAdapter(adapter);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.itemsRecycler.setVisibility(View.VISIBLE);
                    holder.headerTextView.setText(R.string.title_medical_career);
                    holder.curriculumBrowseButton.setText(R.string.label_browse_library);
                    holder.curriculumBrowseButton.setOnClickListener(view -> ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_LIBRARY));
                    holder.settingsImageView.setVisibility(View.GONE);
                    holder.expandColapseImageView.setVisibility(View.GONE);
                    // Builds the subtitle from the catalog title, then " - " and the category
                    // title. With only a category, the text starts with " - ". With no metadata,
                    // the subtitle is not set.
                    if(libraryMetaData!=null){
                        String headerText = "";
                        if(libraryMetaData.getCatalog()!=null){
                            headerText = libraryMetaData.getCatalog().getTitle();
                        }
                        if(libraryMetaData.getCategory()!=null){
                            headerText = headerText.concat(" - ").concat(libraryMetaData.getCategory().getTitle());
                        }
                        holder.headerSubtitleView.setText(headerText);
                    }
                    setSwipeOnScrollListener(holder.itemsRecycler);
                }
                break;
            }

            case VIEW_TYPE_QBANK: {
                // A non-empty test list hides the non-subscriber view and shows the tests.
                // Otherwise the non-subscriber view is shown and the list is hidden. Both paths
                // send the button to openQbank, with different labels.
                if (qbankCardResponseEvent != null) {
                    if (qbankCardResponseEvent.getTests() != null && !qbankCardResponseEvent.getTests().isEmpty()) {
                        holder.qbankNonSubscriberView.setVisibility(View.GONE);
                        QbankAdapter adapter = new QbankAdapter(context, qbankCardResponseEvent.getTests(), true);
                        holder.itemsRecycler.setAdapter(adapter);
                        holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                        holder.itemsRecycler.setVisibility(View.VISIBLE);
                        holder.showMoreButton.setText(context.getString(R.string.action_open_question_bank));
                        QbankItem qbankItem = new QbankItem();
                        qbankItem.setId(qbankCardResponseEvent.getTests().get(0).getQbankId());
                        holder.showMoreButton.setOnClickListener(view -> openQbank());
                    } else {
                        holder.qbankNonSubscriberView.setVisibility(View.VISIBLE);
                        holder.showMoreButton.setText(context.getString(R.string.qbank_open_tab_action));
                        holder.showMoreButton.setOnClickListener(view -> openQbank());
                        holder.itemsRecycler.setVisibility(View.GONE);
                    }
                }
                // Runs even when no qbank response is stored yet, so the inner list always gets
                // the swipe-aware scroll listener.
                setSwipeOnScrollListener(holder.itemsRecycler);
                break;
            }

                case VIEW_TYPE_WELCOME:
                // Closing stores a preference for this user and removes the card. The position is
                // looked up at click time because other cards may have shifted the welcome card
                // since binding.
                holder.welcomeCardCloseButton.setOnClickListener(v -> {
                    preferences.setShowWelcomeCard(loggedInUser.getUId(), true);
                    int welcomePosition = getPositionForViewType(VIEW_TYPE_WELCOME);
                    if (welcomePosition != RecyclerView.NO_POSITION) {
                        items.remove(welcomePosition);
                        notifyItemRemoved(welcomePosition);
                    }
                });

                String name = "";
                // When the name equals this fixed string, the greeting omits the name and reads
                // "Hi,". For any other name N, it reads "Hi N,", with the leading space coming
                // from here.
                if(TextUtils.equals(loggedInUser.getName(),"Neuer Nutzer")){
                    name = "";
                }else{
                    name = " "+loggedInUser.getName();
                }
                imageWrapper.load(holder.welcomeCardImageView, context.getString(R.string.welcome_image_url));
                holder.welcomeCardTextView.setText("Hi"+name+",");
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, FullscreenWelcomeVideoFragment.class);
                    context.startActivity(intent);
                });

                break;

            case VIEW_TYPE_RECOMMENDED_LECTURES: {
                // The list is filled only when recommendations are present. The resume button
                // below depends only on the recent-lectures response.
                if (recommendedLecturesResponse != null) {
                    RecommendedLecturesAdapter adapter = new RecommendedLecturesAdapter(context, recommendedLecturesResponse);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    holder.itemsRecycler.setAdapter(adapter);
                }
                // The resume button shows only when the last position has a product id. The stored
                // seconds are multiplied by 1000 for last_player_position, so 90 becomes 90000.
                if (recentLecturesResponse != null && recentLecturesResponse.getLastPosition() != null && recentLecturesResponse.getLastPosition().getProductId() != null) {
                    holder.recommendedLecturesBrowseButton.setVisibility(View.VISIBLE);
                    holder.recommendedLecturesBrowseButton.setOnClickListener(view -> {
                        Bundle arguments = new Bundle();
                        arguments.putString("arg_lecture_uid", Lecture.getLuid(recentLecturesResponse.getLastPosition().getId()));
                        arguments.putString("normalized_title", recentLecturesResponse.getLastPosition().getNormalizedTitle());
                        arguments.putString("title", recentLecturesResponse.getLastPosition().getTitle());
                        arguments.putInt("last_player_position", recentLecturesResponse.getLastPosition().getSeconds().intValue() * 1000);
                        moduleMediator.openLecture(arguments);
                    });
                } else {
                    holder.recommendedLecturesBrowseButton.setVisibility(View.GONE);
                }
                setSwipeOnScrollListener(holder.itemsRecycler);
                break;
            }

            case VIEW_TYPE_BOOKMARKS:
                // The outer null check leaves the list views as they are before any bookmarks
                // load. An empty list shows the no-bookmarks view instead.
                if (bookmarks != null) {
                    if (bookmarks != null && !bookmarks.isEmpty()) {
                        holder.noBookmarksView.setVisibility(View.GONE);
                        holder.itemsRecycler.setVisibility(View.VISIBLE);
                        List<Bookmark> limitedBookmarks = new ArrayList<>();
                        // Passes at most the first three bookmarks to the nested adapter. 2
                        // bookmarks give 2, and 7 give 3.
                        if (bookmarks.size() < 3) {
                            limitedBookmarks.addAll(bookmarks.subList(0, bookmarks.size()));
                        } else {
                            limitedBookmarks.addAll(bookmarks.subList(0, 3));
                        }
                        BookmarksAdapter bookmarksAdapter = new BookmarksAdapter(context, limitedBookmarks);
                        holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                        holder.itemsRecycler.setAdapter(bookmarksAdapter);
                    } else {
                        holder.itemsRecycler.setVisibility(View.GONE);
                        holder.noBookmarksView.setVisibility(View.VISIBLE);
                    }
                }
                setSwipeOnScrollListener(holder.itemsRecycler);
                holder.bookmarksBrowseButton.setOnClickListener(view -> {
                    // A user without access and with no bookmarks is sent to unlockContent.
                    // Otherwise the button selects the bookmarks tab, or starts BookmarksActivity
                    // when the tab index is -1.
                    if (!preferences.hasUserAccess() && (bookmarks == null || bookmarks.isEmpty())) {
                        Bundle args = new Bundle();
                        args.putInt("free_trial_on_demand_view_state", 0);
                        moduleMediator.unlockContent(args);
                    } else {
                        if (HomeMedActivity.BOTTOM_TAB_BOOKMARKS != -1) {
                            ((BottomTabBaseActivity) context).selectItem(HomeMedActivity.BOTTOM_TAB_BOOKMARKS);
                        } else {
                            context.startActivity(new Intent(context, BookmarksActivity.class));
                        }
                    }
                });
                // Counts all bookmarks, not just the three shown, and shows 0 before any list
                // loads.
                holder.headerSubtitleView.setText(String.format(Locale.US, context.getString(R.string.subtitle_collections_saved), bookmarks != null ? bookmarks.size() : 0));
                break;

            case VIEW_TYPE_RESOURCES:
                // Opens a fixed web address through ACTION_VIEW, so an installed browser or
                // another handler of that link opens it.
                holder.actionResourcesButton.setOnClickListener(view -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.elearning.example/covid-19-resources/?pc=mbl&utm_source=mobile&utm_medium=in-app&utm_campaign=free-covid-19-resources"))));
                break;

            case VIEW_TYPE_SUBSCRIBE:
                // Opens the payment wall through the mediator with empty arguments.
                holder.subscribeCardButton.setOnClickListener(view -> moduleMediator.openPaymentWall(new Bundle()));
                break;
            case VIEW_TYPE_SCHEDULES: {
                if (schedulesResponse != null) {
                    // Unlike the other list cards, the schedules card passes its full item list
                    // with no row limit.
                    SchedulesAdapter adapter = new SchedulesAdapter(context, schedulesResponse.getItems());
                    holder.itemsRecycler.setAdapter(adapter);
                    holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                    setSwipeOnScrollListener(holder.itemsRecycler);

                }
                break;
            }
        }
    }

    @Override
    public HomeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates one layout per view type. Library and curriculum share a layout, and their bind
        // cases set the differences. A type not listed here leaves v null.
        View v = null;
        switch (viewType) {
            case VIEW_TYPE_ASSIGNMENTS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assignments_card, parent, false);
                break;
            case VIEW_TYPE_OFFLINE_CARD:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_lectures_card, parent, false);
                break;
            case VIEW_TYPE_QOTD:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_of_the_day_card, parent, false);
                break;
            case VIEW_TYPE_SPACED_REPETITION:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spaced_repetition_card, parent, false);
                break;
            case VIEW_TYPE_LIBRARY:
            case VIEW_TYPE_CURRICULUM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_curriculum_card, parent, false);
                break;
            case VIEW_TYPE_WELCOME:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welcome_card, parent, false);
                break;
            case VIEW_TYPE_QBANK:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qbank_card, parent, false);
                break;
            case VIEW_TYPE_RECOMMENDED_LECTURES:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommened_lectures_card, parent, false);
                break;
            case VIEW_TYPE_BOOKMARKS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmarks_card, parent, false);
                break;
            case VIEW_TYPE_SUBSCRIBE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_card, parent, false);
                break;
            case VIEW_TYPE_RESOURCES:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resources_card, parent, false);
                break;
            case VIEW_TYPE_SCHEDULES:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_schedules_card, parent, false);
                break;

        }
        return new HomeCardViewHolder(v);
    }

    /**
     * Removes only the card. assignmentsResponse stays set.
     */
    public void removeAssignmentsCard() {
        int position = getPositionForViewType(VIEW_TYPE_ASSIGNMENTS);
        if (position != RecyclerView.NO_POSITION) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Writes the static field, so every adapter instance sees the new question. Then the card is
     * added or refreshed.
     */
    public void setQuestionOfTheDay(Qotd qotd) {
        HomeCardsAdapter.qotd = qotd;
        loadCardByType(VIEW_TYPE_QOTD);
    }

    public void setSwipeOnScrollListener(RecyclerView listView) {
        // Clearing first keeps repeated binds of a recycled holder from stacking listeners. It
        // also drops any other scroll listener on this list.
        listView.clearOnScrollListeners();
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                boolean enable = false;
                // An empty inner list leaves enable false, which disables pull-to-refresh while it
                // scrolls.
                if (listView != null && listView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = !listView.canScrollVertically(-1);
                    enable = firstItemVisible;
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(enable);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Stores the event as it is. The bind decides between the test list and the non-subscriber
     * view.
     */
    public void showQbankCard(QbankCardResponseEvent qbankCardResponse) {
        this.qbankCardResponseEvent = qbankCardResponse;
        loadCardByType(VIEW_TYPE_QBANK);
    }

    /**
     * The card is present only for a logged-in user without access. In every other case, an
     * existing subscribe card is removed.
     */
    public void showSubscribeCardIfNeeded() {
        User loggedInUser = application.getLoggedInUser();
        int subscribeCardPosition = getPositionForViewType(VIEW_TYPE_SUBSCRIBE);
        if (loggedInUser != null && !preferences.hasUserAccess()) {
            if (subscribeCardPosition == RecyclerView.NO_POSITION) {
                items.add(new HomeItem(VIEW_TYPE_SUBSCRIBE));
                Collections.sort(items);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(subscribeCardPosition);
            }
        } else {
            if (subscribeCardPosition != RecyclerView.NO_POSITION) {
                items.remove(subscribeCardPosition);
                notifyItemRemoved(subscribeCardPosition);
            }
        }
    }

    public void updateAssignmentsCard(AssignmentsResponse assignments) {
        // A null or empty response removes the card instead of storing it, so the assignments bind
        // never sees an empty list from this path.
        if (assignments != null && assignments.getItems() != null && !assignments.getItems().isEmpty()) {
            assignmentsResponse = assignments;
            loadCardByType(VIEW_TYPE_ASSIGNMENTS);
        } else {
            removeAssignmentsCard();
        }
    }

    /**
     * Only refreshes an existing QOTD card and never adds one. Use loadQotdCard or
     * setQuestionOfTheDay to add it.
     */
    public void updateQuestionOfTheDay() {
        int position = getPositionForViewType(VIEW_TYPE_QOTD);
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position);
        }
    }

    public void updateSpacedRepetitionCard(QuizOverview spacedRepetitionOverviewResponse) {
        // A null overview is ignored, so the card keeps its previous data and position.
        if (spacedRepetitionOverviewResponse != null) {
            spacedRepResponse = spacedRepetitionOverviewResponse;
            loadCardByType(VIEW_TYPE_SPACED_REPETITION);
        }
    }
}
