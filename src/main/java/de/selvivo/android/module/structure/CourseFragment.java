/*
 * Shows courses of one content type in a RecyclerView whose grid switches between one and two
 * columns, and asks for further pages as the activity's NestedScrollView is scrolled. The static
 * factories store the content type and a scrolling flag in the arguments; onCreateView reads them,
 * opens a Realm and gives BaseCourseAdapter a query that matches nothing, so the list starts
 * empty. Data arrives only through updateView, which refreshes or appends to the adapter and
 * installs the scroll listener again; that listener posts a LoadMoreCoursesEvent with the next
 * page number. While resumed, the fragment redraws the list on connection changes.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.home.adapter.EndlessNestedViewOnScrollListener;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.structure.adapter.CoursesResponse;
import de.selvivo.android.module.structure.adapter.LoadMoreCoursesEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseFragment extends BaseAppFragment {

    /**
     * Content-type values passed to the adapter; the factories select one of them.
     */
    public static final String CONTENT_TYPE_ARTICLE = "contentTypeArticle";
    public static final String CONTENT_TYPE_QUIZ = "contentTypeQuiz";
    public static final String CONTENT_TYPE_VIDEO = "contentTypeVideo";

    public static final String EXTRA_CONTENT_TYPE = "contentType";
    public static final String EXTRA_DISABLE_FIXED_SCROLLING = "disableFixedScrolling";

    public static final String LOG_TAG = CourseFragment.class.getSimpleName();

    /**
     * Grid manager whose span count onGridChanged toggles.
     */
    private View                 rootView;
    private GridLayoutManager    mLayoutManager;
    private String               contentType;
    private Realm                realm;
    private BaseCourseAdapter    adapter;

    @BindView(R.id.course_list_recycler)
    RecyclerView                 courseListRecycler;

    /**
     * Not bound by ButterKnife; it is looked up in the activity's layout and stays null if the
     * activity has no such view, in which case no paging listener is installed.
     */
    NestedScrollView             nestedScrollView;

    public CourseFragment() {}

    /**
     * Stores both options as arguments, where onCreateView expects to find them.
     */
    private static CourseFragment createInstance(String contentType, boolean disableFixedScrolling) {
        CourseFragment instance = new CourseFragment();
        Bundle bundle = new Bundle();

        bundle.putString(EXTRA_CONTENT_TYPE, contentType);
        bundle.putBoolean(EXTRA_DISABLE_FIXED_SCROLLING, disableFixedScrolling);
        instance.setArguments(bundle);

        return instance;
    }

    public static CourseFragment createInstanceArticle(boolean disableFixedScrolling) {
        return CourseFragment.createInstance(CONTENT_TYPE_ARTICLE, disableFixedScrolling);
    }

    public static CourseFragment createInstanceQuiz(boolean disableFixedScrolling) {
        return CourseFragment.createInstance(CONTENT_TYPE_QUIZ, disableFixedScrolling);
    }

    public static CourseFragment createInstanceVideo(boolean disableFixedScrolling) {
        return CourseFragment.createInstance(CONTENT_TYPE_VIDEO, disableFixedScrolling);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_list, container, false);

        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);

        ButterKnife.bind(this, rootView);

        // Looked up in the activity rather than rootView, because the outer scroll view belongs to
        // the hosting layout.
        nestedScrollView = getActivity().findViewById(R.id.nested_scroll_view);

        // getArguments is used without a null check, so the fragment has to be built through the
        // factories.
        contentType = getArguments().getString(EXTRA_CONTENT_TYPE);
        boolean disableFixedScrolling = getArguments().getBoolean(EXTRA_DISABLE_FIXED_SCROLLING);

        // Closes an earlier instance when the view is created again during the fragment's life,
        // since realm is otherwise closed only in onDestroy.
        if (realm != null)
            realm.close();
        realm = Realm.getDefaultInstance();

        // alwaysFalse yields an empty result set, so the adapter shows nothing until updateView
        // supplies courses.
        RealmResults courses = realm.where(Course.class)
                .alwaysFalse()
                .findAll();

        adapter = new BaseCourseAdapter(getContext(), courses, contentType);

        courseListRecycler.setAdapter(adapter);

        // Turning nested scrolling off lets the outer scroll view drive scrolling, which the
        // paging listener depends on.
        if (disableFixedScrolling)
            courseListRecycler.setNestedScrollingEnabled(false);

        mLayoutManager = new GridLayoutManager(getContext(), 1);
        courseListRecycler.setLayoutManager(mLayoutManager);

        initializeOnMoreLoad();

        return rootView;
    }

    /**
     * Toggles between one and two columns; any other span count becomes 1.
     */
    public void onGridChanged() {
        if (mLayoutManager.getSpanCount() == 1) {
            mLayoutManager.setSpanCount(2);
        } else {
            mLayoutManager.setSpanCount(1);
        }
    }

    /**
     * A null response changes nothing in the adapter, but the scroll listener is still installed
     * again.
     */
    public void updateView(CoursesResponse response) {
        if (response.getResponse() != null) {
            switch (response.getContentResolver()) {
                case REFRESH: {
                    adapter.update(response.getResponse());
                }
                break;
                case APPEND: {
                    adapter.append(response.getResponse());
                }
                break;
            }
        }
        initializeOnMoreLoad();
    }

    /**
     * Each call sets a fresh listener, which replaces the one set before.
     */
    private void initializeOnMoreLoad() {
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new EndlessNestedViewOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page comes from the item count, not current_page, and is 1-based; if the
                    // limit were 20, 40 items would give page 40 / 20 + 1 = 3.
                    int page = CourseFragment.this.getItemCount() / ApiService.COURSES_REQUEST_LIMIT + 1;

                    Log.d("http", "current_page:" + current_page + ":offset:" + CourseFragment.this.getItemCount() + ":page:" + page);

                    EventBus.getDefault().post(new LoadMoreCoursesEvent(page, ApiService.COURSES_REQUEST_LIMIT));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null)
            realm.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns 0 before onCreateView has built the adapter.
     */
    public int getItemCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /**
     * Redraws every row when connectivity changes, since the adapter may draw rows differently
     * online and offline.
     */
    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
