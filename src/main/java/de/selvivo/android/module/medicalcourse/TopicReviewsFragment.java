/*
 * Shows the topic reviews of a course or lecture in a grid and opens a chosen review in
 * WebViewActivity. onCreateView binds views, injects the application, sets the grid's span count
 * from a resource and calls loadArticles. When online, loadArticles starts a TopicReviewsService
 * request with this fragment as the callback, then renders any reviews cached in Realm at once.
 * Both the cached list and the service result end in onRequestCompleted, which switches between
 * the grid and the empty view and feeds a single reused adapter.
 */
package de.selvivo.android.module.medicalcourse;

import android.content.res.Configuration;
import android.os.Bundle;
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
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.module.medicalcourse.adapter.ArticlesAdapter;
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class TopicReviewsFragment extends BaseAppFragment implements CommunicationService<List<TopicReview>> {

    private final String LOG_TAG = "TopicReviewsFragment";

    private View rootView;

    private ArticlesAdapter adapter;
    /**
     * Course or lecture id from "arg_course_uid"; 0, which is also the value when the argument is
     * missing, means nothing is loaded.
     */
    private int scopeId;

    @Inject
    SelvivoApplication application;

    @BindView(R.id.no_articles)
    TextView noResultsView;

    @BindView(R.id.topic_reviews_view)
    RecyclerView recyclerView;

    private GridLayoutManager mLayoutManager;


    /**
     * Re-reads the span count, because the topic_reviews integer resource can differ between
     * configurations such as orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.topic_reviews));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topic_reviews, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        mLayoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.topic_reviews));
        recyclerView.setLayoutManager(mLayoutManager);

        scopeId = getArguments().getInt("arg_course_uid", 0);

        loadArticles();

        return rootView;
    }

    /**
     * When scopeId is 0, both the remote request and the cache read are skipped. The refresh
     * indicator started here is stopped in onRequestCompleted, which can run twice: first with the
     * cached list, then with the service result.
     */
    public void loadArticles() {
        if (scopeId != 0) {
            startSwipeRefreshing(rootView);

            String type = getArguments().getString("selected_topic_review_type");

            if (application.isConnected()) {
                new TopicReviewsService(this, getActivity(), type).execute(scopeId);
            }

            // Show locally cached reviews while the remote request is running
            try(Realm realm = Realm.getDefaultInstance()) {
                // Only the "course" and "lecture" types have a cache. A course or lecture that
                // isn't stored locally shows no cached list, and any other type shows only what
                // the service returns.
                switch (type) {
                    case "course": {
                        Course course = Course.getCourse(realm, String.valueOf(scopeId));

                        if(course != null) {
                            onRequestCompleted(course.getTopicReviews());
                        }

                        break;
                    }
                    case "lecture": {
                        Lecture lecture = Lecture.getLecture(realm, Lecture.getLuid(scopeId));

                        if(lecture != null) {
                            onRequestCompleted(lecture.getTopicReviews());
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
     * The refresh indicator is stopped before the detached check so it stops in every case, while
     * the views are left alone once the fragment has no activity. A null or empty list replaces
     * the grid with the no-results text.
     */
    @Override
    public void onRequestCompleted(List<TopicReview> topicReviews) {
        stopSwipeRefreshing(rootView);

        if (getActivity() == null) {
            return;
        }

        if (topicReviews == null || topicReviews.isEmpty()) {

            recyclerView.setVisibility(View.GONE);
            noResultsView.setVisibility(View.VISIBLE);

        } else {

            recyclerView.setVisibility(View.VISIBLE);
            noResultsView.setVisibility(View.GONE);
            setAdapter(topicReviews);
        }
    }

    /**
     * Creates the adapter on the first non-empty result and afterwards only swaps its data, so the
     * RecyclerView keeps the same adapter. The click listener is set again on each call and looks
     * up the clicked review through adapter.getItem.
     */
    private void setAdapter(List<TopicReview> data) {

        if (this.adapter == null) {
            this.adapter = new ArticlesAdapter(getActivity(), data);
        } else {
            this.adapter.setData(data);
        }

        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(this.adapter);
        }

        adapter.SetOnItemClickListener((viewReference, position) -> {
            TopicReview selectedTopicReview = adapter.getItem(position);
            selectItem(selectedTopicReview);
        });

        mLayoutManager.setSpanCount(getResources().getInteger(R.integer.topic_reviews));
    }

    private void selectItem(TopicReview selectedTopicReview) {

        // The review id is a string: it is parsed as an int to build the redirect URL, while the
        // raw string is passed on to WebViewActivity.
        String topicReviewRedirectUrl = WSConfig.getTopicReviewRedirectURL(Integer.parseInt(selectedTopicReview.getId()));
        startActivity(WebViewActivity.createIntent(getActivity(), topicReviewRedirectUrl, null, 0, selectedTopicReview.getId()));
    }
}
