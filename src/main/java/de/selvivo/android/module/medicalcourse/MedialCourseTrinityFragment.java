/*
 * Shows one course as three tabs (videos, questions, topic reviews) whose pages sit in a ViewPager
 * kept in step with a TabHost. onCreateView binds the views, injects dependencies and calls
 * setupTabs, which builds the tab fragments and tab views through createTabs, attaches the pager
 * adapter and both listeners, and restores the last selected tab from shared preferences. Swipes
 * move the tab host through onPageSelected, and tab changes move the pager, save the index,
 * recolor the tabs and show or hide a call-to-action view in the host activity.
 */
package de.selvivo.android.module.medicalcourse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.CoursesModel;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.adapters.FragmentStateTabsPagerAdapter;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MedialCourseTrinityFragment extends BaseAppFragment implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

    @Bind(android.R.id.tabhost)
    TabHost tabHostView;
    @Bind(R.id.pager_tabs)
    ViewPager pager;
    @Bind(R.id.title)
    TextView courseTitleView;

    @Inject
    PagerUtils pagerUtils;

    private PagerAdapter pagerAdapter;
    List<Fragment> fragments;
    @Inject
    List<String> titles;
    @Inject
    List<Integer> tabImages;
    @Inject
    AppSharedPreferences appSharedPreferences;
    private int visibility;


    private final String LOG_TAG = MedialCourseTrinityFragment.class.getSimpleName();
    private View rootView;

    public MedialCourseTrinityFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_medical_course_trinity_tabs, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).inject(this);

        // setupTabs needs the bound views and the injected lists, pagerUtils and preferences, so
        // it runs only after binding and injection above.
        setupTabs();

        return rootView;
    }

    protected void setupTabs() {
        // The returned fragment list is in the same order as the tabs built on the tab host, so
        // tab index i and pager page i show the same content.
        fragments = createTabs(tabHostView);

        pagerAdapter = new FragmentStateTabsPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
        // With three pages, a limit of 3 keeps every page alive when the user switches, so none is
        // rebuilt.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);

        tabHostView.setOnTabChangedListener(this);
        tabHostView.getTabWidget().setDividerDrawable(null);

        // Restores the index saved by onTabChanged, or 0, the videos tab, when nothing is stored;
        // setPagerItem ignores an index beyond the last page.
        setPagerItem(appSharedPreferences.getInt("selected_tab", 0));

        // Called directly so the tab colors and the call-to-action visibility are applied for the
        // starting tab even if no tab change event fires.
        onTabChanged(null);
    }

    @Override
    public void onTabChanged(String tabId) {
        // tabId is ignored and the index comes from the tab host, which is why the null passed by
        // setupTabs works.
        int position = tabHostView.getCurrentTab();

        // Saving on each change is what setupTabs reads back on the next start.
        appSharedPreferences.writePreference("selected_tab", position);
        setPagerItem(position);

        TabWidget tabWidget = tabHostView.getTabWidget();
        if (tabWidget != null) {
            // Every tab is first dimmed to muted gray, then the current one gets the application
            // color, so exactly one tab is highlighted.
            for (int pos = 0; pos < tabWidget.getTabCount(); pos++) {
                ((ImageView)tabWidget.getChildTabViewAt(pos).findViewById(R.id.image)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.muted_gray));
                ((TextView)tabWidget.getChildTabViewAt(pos).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(getActivity(), R.color.muted_gray));
            }

            ((ImageView)tabHostView.getCurrentTabView().findViewById(R.id.image)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.application));
            ((TextView)tabHostView.getCurrentTabView().findViewById(R.id.title)).setTextColor(ContextCompat.getColor(getActivity(), R.color.application));

        }

        // The view belongs to the host activity, not this fragment's layout, so it may be absent
        // and is checked for null.
        View ctaButton = getActivity().findViewById(R.id.action_cta_learn);
        if(ctaButton != null){
            int ctaButtonVisibilityState = appSharedPreferences.getInt("cta_button_visibility", -1);
            // Visible only on the first tab and only when the stored state equals 5; the default
            // of -1 hides it. For example, position 0 with state 5 shows it, position 2 with state
            // 5 hides it.
            ctaButton.setVisibility((position == 0) ? ((ctaButtonVisibilityState == 5) ? View.VISIBLE : View.GONE) : View.GONE);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors a swipe onto the tab host, which then calls onTabChanged to save the index and
        // recolor the tabs.
        tabHostView.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    protected void setPagerItem(int position) {
        // Moves the pager only when the index is within the adapter's pages: with three pages, 2
        // is accepted and 3 is ignored, leaving the current page.
        if (pager != null && pager.getAdapter().getCount()-1 >= position) {
            pager.setCurrentItem(position);
        }
    }


    /**
     * Appends one image and one title per tab to the injected lists, in the same order as the
     * fragments, and hands both lists to pagerUtils to build the tab views.
     */
    public List<Fragment> createTabs(TabHost tabHost) {
        List<Fragment> fragments = new ArrayList<>();

        tabImages.add(R.drawable.video_normal);
        titles.add(getString(R.string.title_tab_videos));
        MedicalCourseFragment medicalCourseFragment = new MedicalCourseFragment();
        // The videos and questions tabs get this fragment's own arguments, so they see the same
        // course id or serialized course.
        medicalCourseFragment.setArguments(getArguments());
        // A course id of -1 means the course comes serialized in the arguments; any other id is
        // loaded from the database.
        long courseId = getArguments().getLong("arg_course_id", -1L);

        Courses course;

        if (courseId == -1){
            course = (Courses)getArguments().getSerializable("course_seriazable");
        } else {
            CoursesModel coursesModel = new CoursesModel(DBHelper.getInstance());
            course = coursesModel.load(courseId);
        }

        courseTitleView.setText(course.getTitle());

        fragments.add(medicalCourseFragment);

        tabImages.add(R.drawable.quiz_normal);
        titles.add(getString(R.string.title_tab_questions));
        QuizCourseFragment quizCourseFragment = new QuizCourseFragment();
        quizCourseFragment.setArguments(getArguments());
        fragments.add(quizCourseFragment);

        tabImages.add(R.drawable.topicreview_normal);
        titles.add(getString(R.string.title_tab_topic_reviews));
        TopicReviewsFragment topicReviewsFragment = new TopicReviewsFragment();
        // The topic reviews tab instead gets a new bundle carrying only the course's normalized
        // title and the "course" review type.
        Bundle bundle = new Bundle();
        bundle.putString("param_selected_course", course.getNormalizedTitle());
        bundle.putString("selected_topic_review_type", "course");
        topicReviewsFragment.setArguments(bundle);

        fragments.add(topicReviewsFragment);

        pagerUtils.initialiseHomeTabHost(getActivity(), tabHost, R.layout.layout_trinity_tab, tabImages, titles);
        return fragments;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(LOG_TAG, "onStart");
    }


}
