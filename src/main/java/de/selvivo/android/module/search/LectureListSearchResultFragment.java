/*
 * Shows one page of lecture search results in a list card with a result-count header and a
 * show-more button, and keeps each lecture's bookmark flag in step with the server. newInstance
 * packs the results and header values into the fragment arguments, and onCreateView unpacks them
 * into the shared lectures list and fills the header and list. Later pages are appended to that
 * same list through addListItemsLectures. The show-more button only posts a ShowMoreLecturesEvent.
 * While resumed, the fragment is registered on the default EventBus and requests bookmarked
 * lectures, and the response event re-marks the list. onCreateView must run before the public
 * methods, since they use the list and adapter it sets up.
 */
package de.selvivo.android.module.search;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LectureListSearchResultFragment extends BaseAppFragment {

    @Inject
    Bundle bundle;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @BindView(R.id.label_lecture_found)
    TextView lecturesFound;

    @BindView(R.id.label_chapters_content)
    TextView chaptersContent;

    @BindView(R.id.all_lectures_view)
    CardView cardView;

    @BindView(R.id.no_lectures)
    TextView noLecturesFound;

    @BindView(R.id.lectures_list_recycler)
    public RecyclerView courseListRecycler;

    @BindView(R.id.action_show_lectures)
    Button showMoreLectures;

    /**
     * Created on the first addLectureItems call and afterwards only given new lists, so the
     * RecyclerView keeps using the same adapter instance.
     */
    private BaseLecturesAdapter adapter;

    /**
     * Total number of matches across all pages, read from the arguments; it is compared with the
     * loaded count to decide whether more results can be requested.
     */
    private int totalLectures;

    /**
     * Every lecture loaded so far; later pages are appended here and the whole list is handed to
     * the adapter again.
     */
    private List<Lecture> lectures;

    private boolean isShowingBookSearchResults;

    private String titleText;

    private String subtitleText;

    /**
     * When this is null the empty-result message stays hidden, even if the list is empty.
     */
    private String searchCriteria;

    private View rootView;

    /**
     * Refreshes the list, card, empty message and show-more button from the given list. It is
     * called with the full accumulated list, not just the newest page.
     */
    private void addLectureItems(List<Lecture> lectures) {

        if (adapter == null) {
            adapter = new BaseLecturesAdapter(getContext(), lectures, "contentTypeVideo");
        } else {
            adapter.update(lectures);
        }
        courseListRecycler.setAdapter(adapter);

        // An empty result hides the whole card, including the show-more button inside it.
        cardView.setVisibility(lectures.isEmpty() ? View.GONE : View.VISIBLE);

        if(searchCriteria != null) {
            noLecturesFound.setVisibility(lectures.isEmpty() ? View.VISIBLE : View.GONE);
            noLecturesFound.setText(String.format(getResources().getString(R.string.message_no_lectures), searchCriteria));
        } else {
            noLecturesFound.setVisibility(View.GONE);
        }

        // With 10 of 25 lectures loaded, the button gets the show-more label and stays enabled.
        // Once appended pages bring the list to exactly 25, it gets the other label and is
        // disabled. Only equality is tested, so a count above the total leaves it enabled.
        if(lectures.size() == totalLectures) {
            showMoreLectures.setText(getResources().getString(R.string.title_button_show_more));
            showMoreLectures.setEnabled(false);
        } else {
            showMoreLectures.setText(getResources().getString(R.string.label_show_more));
            showMoreLectures.setEnabled(true);
        }
    }

    /**
     * Sets the count label first from the plural resource, so a count of 1 picks the singular
     * form. A non-null subtitle then replaces that count text, and a non-null title fills the
     * chapters label; null values leave the existing text in place.
     */
    private void loadHeaderText(String title, String subtitle) {
        lecturesFound.setText(getResources().getQuantityString(R.plurals.number_of_results_found, totalLectures, totalLectures));

        if (title != null) {
            chaptersContent.setText(title);
        }
        if (subtitle != null) {
            lecturesFound.setText(subtitle);
        }
    }

    /**
     * Packs the values that onCreateView reads back. Because they are stored as arguments, they
     * survive when the system recreates the fragment. The results travel via putSerializable.
     */
    public static LectureListSearchResultFragment newInstance(SearchResult entries, String subtitle, String title, int totalCount, boolean isShowingBookResults) {

        LectureListSearchResultFragment fragment = new LectureListSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("search_entry_list", entries);
        bundle.putString("bookmathcher_results_title", subtitle);
        bundle.putString("bookmathcher_results_subtitle", title);
        bundle.putBoolean("bookmathcher_showing_book_results_flag", isShowingBookResults);
        bundle.putInt("bookmathcher_results_count", totalCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends a further page and redraws from the full list. This is skipped when the fragment has
     * no activity, so a page arriving after detachment is dropped.
     */
    public void addListItemsLectures(SearchResult entries) {
        if(getActivity() != null) {
            lectures.addAll(entries.convert());
            addLectureItems(lectures);
        }
    }

    /**
     * Each lecture is first reset to unbookmarked, so a lecture missing from the response loses
     * its flag. It is then marked when any returned item's id equals its long uid. The work grows
     * with the number of lectures times the number of items.
     */
    @Subscribe
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent event) {

        List<Item> response = event.getResponse();
        for (Lecture lecture : lectures) {
            lecture.setBookmarked(false);
            for (Item item : response) {
                if (item.getId() == lecture.getUidLong()) {
                    lecture.setBookmarked(true);
                    break;
                }
            }
        }

        // The adapter already exists here, because registration happens in onResume, which runs
        // after onCreateView has built it.
        adapter.update(lectures);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_lectures_video_search, container, false);
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Arguments are expected from newInstance; a fragment created without them fails at this
        // read.
        SearchResult searchResult = (SearchResult) getArguments().getSerializable("search_entry_list");
        lectures = searchResult.convert();
        titleText = getArguments().getString("bookmathcher_results_title");
        subtitleText = getArguments().getString("bookmathcher_results_subtitle");
        totalLectures = getArguments().getInt("bookmathcher_results_count");

        isShowingBookSearchResults = getArguments().getBoolean("bookmathcher_showing_book_results_flag");

        loadHeaderText(titleText, subtitleText);

        // A RecyclerView lays out nothing without a layout manager, so one is set before the first
        // items are added.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        courseListRecycler.setLayoutManager(llm);
        addLectureItems(lectures);

        // The button only announces the request; loading the next page is left to whichever
        // subscriber handles ShowMoreLecturesEvent.
        showMoreLectures.setOnClickListener(view -> EventBus.getDefault().post(new ShowMoreLecturesEvent()));


        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with register in onResume, so events arrive only while the fragment is resumed.
        // Registering again on return does not hit EventBus's error for a duplicate registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Bookmarks are requested again on every resume, so the flags reflect current state
        // whenever the fragment returns to the foreground. The answer comes back as a
        // BookmarkedItemsResponseEvent.
        ApiService.startActionGetBookmarkedLectures(getContext());
    }
}
