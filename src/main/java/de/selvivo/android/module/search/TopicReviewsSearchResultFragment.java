/*
 * Shows the topic-review entries of a search result in a grid and opens a tapped entry in a web
 * view. While resumed, the fragment is registered on the default EventBus. Each SearchResultEvent
 * with a non-null topic-review list replaces listTopics and searchCriteria and then calls
 * setAdapter, which creates or refreshes the adapter and switches between the grid and a
 * no-results message. onCreateView must run first, because it binds the views and sets the
 * GridLayoutManager that onConfigurationChanged later resizes.
 */
package de.selvivo.android.module.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment to display the topic_reviews from a search result.
 */

public class TopicReviewsSearchResultFragment extends BaseAppFragment{

    private final String LOG_TAG = TopicReviewsSearchResultFragment.class.getSimpleName();

    @BindView(R.id.topic_reviews_view)
    RecyclerView recyclerView;

    @BindView(R.id.message_no_topics)
    TextView noTopicReviews;


    private GridLayoutManager mLayoutManager;

    /**
     * Starts empty, so setAdapter works before any event arrives; each event replaces it with the
     * event's own list rather than a copy.
     */
    List<SearchEntry> listTopics= new ArrayList<>();

    private String searchCriteria;

    private TopicReviewViewAdapter adapter;

    private View rootView;


    /**
     * The address is the root system property (or its default) followed by article-redirect/ and
     * the entry id, so id 42 yields the root plus article-redirect/42; the id is also passed as
     * the last argument to WebViewActivity.
     */
    private void selectItem(SearchEntry selectedItem) {
        String URL = String.format(Locale.US, "%s%s", System.getProperty("selvivo.root", "https://app.example/"),
                String.format(Locale.US, "article-redirect/%s", selectedItem.getId()));
        startActivity(WebViewActivity.createIntent(getActivity(), URL, null,
                0, selectedItem.getId()));
    }

    /**
     * The first call builds the adapter from listTopics, and later calls hand the new list to
     * setData instead of building a new adapter.
     */
    private void setAdapter() {

        if (adapter == null) {

            adapter = new TopicReviewViewAdapter(getContext(), listTopics);
        } else {
            adapter.setData(listTopics);
            Log.d(LOG_TAG, "listTopics"+listTopics.size());
        }
        // The adapter is attached only while the RecyclerView has none, so repeated events reuse
        // the one already attached.
        if (recyclerView.getAdapter() == null) {
            adapter.setData(listTopics);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            Log.d(LOG_TAG, "listTopics+"+listTopics.size());
        }
        // An empty list hides the grid and shows the no-results string with the search criteria
        // formatted into it.
        if (listTopics.size()==0) {
            recyclerView.setVisibility(View.GONE);
            noTopicReviews.setVisibility(View.VISIBLE);
            noTopicReviews.setText(String.format(Locale.US, getResources().getString(R.string.message_no_topic_review_results), searchCriteria));

        }else{
            recyclerView.setVisibility(View.VISIBLE);
            noTopicReviews.setVisibility(View.GONE);

        }
        // The click listener and the swipe scroll listener are set again on every call to
        // setAdapter.
        adapter.SetOnItemClickListener((view, position) -> {
            // The position is looked up through the adapter at click time, so it reflects whatever
            // list setData last supplied.
            SearchEntry entry = adapter.getItem(position);
            selectItem(entry);
        });

        setSwipeOnScrollListener(rootView, recyclerView);
    }

    /**
     * The span count is read again from the integer resource, which can differ per configuration;
     * this needs the mLayoutManager created in onCreateView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer
                .topic_reviews));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view for its container to attach.
        rootView = inflater.inflate(R.layout.fragment_topic_reviews, container, false);
        // The views must be bound here, before the layout manager is applied to recyclerView.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        mLayoutManager =  new GridLayoutManager(getActivity(), getResources().getInteger(R.integer
                .topic_reviews));

        recyclerView.setLayoutManager(mLayoutManager);

        getSwipeLayout(rootView);
        return rootView;
    }

    /**
     * Unregistering in onPause balances the register in onResume, so search events arriving while
     * paused do not reach this fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe()
    public void onSearchEvent(SearchResultEvent event) {

        Log.d(LOG_TAG, "on Event SearchResultTopicEvent");

        // A null topic-review list leaves the previous results and criteria on screen unchanged.
        if (event.getTopicReviews() != null) {

            listTopics = event.getTopicReviews();

            searchCriteria = event.getSearchCriteria();

            setAdapter();
        }
    }

}
