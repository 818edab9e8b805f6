/*
 * Shows quiz content for one scope in two child fragments: a quiz result list in phase_container
 * and a spaced-repetition quiz overview in quiz_dashboard. createInstance stores the scope and
 * scopeId in the argument bundle. onCreateView inflates the layout, injects dependencies, reads
 * the arguments back and adds both children. While resumed, the fragment listens on the default
 * EventBus. A connection change or onRefresh rebuilds only the overview and leaves the list in
 * place.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.service.api.events.CourseListResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizBookmarksFragment extends BaseAppFragment {

    private final String LOG_TAG = QuizBookmarksFragment.class.getSimpleName();

    private View rootView;

    private static final String EXTRA_SCOPE_ID = "scopeId";
    private static final String EXTRA_SCOPE = "scope";

    /**
     * These are zero and null until onCreateView reads them, and they stay so if no arguments were
     * set.
     */
    private int scopeId;
    private String scope;

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    Bundle bundle;

    @Inject
    AppSharedPreferences appSharedPreferences;

    private VideoResultFragment contentFragment;
    private Fragment quizOverviewFragment;

    public QuizBookmarksFragment() {
    }

    /**
     * The scope travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so the values outlive the instance built here.
     */
    public static QuizBookmarksFragment createInstance(String scope, int scopeId) {
        QuizBookmarksFragment fragment = new QuizBookmarksFragment();

        // add args to the fragment.
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putInt(EXTRA_SCOPE_ID, scopeId);
        fragment.setArguments(args);

        return fragment;
    }

    private void createListFragment() {
        contentFragment = VideoResultFragment.createInstance("contentTypeQuiz", false, scope, scopeId);
        // commitAllowingStateLoss lets this run even after the host has saved its state, but the
        // change may then be lost on restore. Using replace keeps at most one child in the
        // container.
        getChildFragmentManager().beginTransaction().replace(R.id.phase_container, contentFragment, "fragment_course").commitAllowingStateLoss();
    }

    private void createQuizOverviewFragment(){
        quizOverviewFragment = SpacedRepetitionQuizOverviewFragment.createInstance(scope, scopeId, true);
        getChildFragmentManager().beginTransaction().replace(R.id.quiz_dashboard,
                quizOverviewFragment, "fragment_course").commitAllowingStateLoss();
    }

    /***
     * Passes the received course list on to the content fragment.
     * @param event The response.
     */
    public void onCoursesReceiveEvent(CourseListResponseEvent event) {
        // contentFragment is assigned only in onCreateView, so this may be called only after the
        // view has been created.
        contentFragment.onCoursesReceiveEvent(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_phase_quiz, container, false);
        ButterKnife.bind(this, rootView);

        // Injection happens here and not at construction, so the injected fields stay unset until
        // the view is first created.
        SelvivoApplication application = (SelvivoApplication) (getActivity().getApplication());
        application.component().inject(this);

        // Read the scope from the arguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields 0.
            scopeId = arguments.getInt(EXTRA_SCOPE_ID, 0);
            scope = arguments.getString(EXTRA_SCOPE);
        }

        createListFragment();
        createQuizOverviewFragment();

        return rootView;
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // A connectivity change only rebuilds the quiz overview through onRefresh.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so events arrive only while the
        // fragment is resumed. EventBus rejects registering the same subscriber twice, so the pair
        // must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // This replaces the overview with a new instance for the same scope; the list fragment
        // keeps its state.
        createQuizOverviewFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
