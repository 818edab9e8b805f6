/*
 * Hosts two child fragments, a course list in quiz mode and a spaced-repetition quiz overview,
 * both built from the same scope and scopeId. onCreateView injects the dependencies, takes the
 * scope from the arguments or falls back to the selected mission, and then builds both children.
 * The fragment listens on the default EventBus only while resumed. A network change rebuilds the
 * quiz overview, while a CurriculumRefreshEvent only updates the scope fields used by the next
 * rebuild.
 */
package de.selvivo.android.module.phase;

import de.selvivo.android.module.structure.CurriculumRefreshEvent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.courses.ItemListResponse;
import de.selvivo.android.module.courselist.CourseListFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizPhaseFragment extends BaseAppFragment {
    private final String LOG_TAG = QuizPhaseFragment.class.getSimpleName();

    protected static final String EXTRA_SCOPE = "scope";
    protected static final String EXTRA_SCOPE_ID = "scopeId";

    private View rootView;

    @Inject @Named("medicine") ModuleMediator moduleMediator;
    @Inject SelvivoApplication application;
    @Inject Bundle bundle;
    @Inject AppSharedPreferences appSharedPreferences;

    private CourseListFragment courseListFragment;
    private Fragment quizOverviewFragment;

    protected String scope;
    protected long scopeId;

    /**
     * Keeps scope and scopeId in the arguments Bundle rather than in fields, so the values are
     * restored when the system recreates the fragment.
     */
    public static QuizPhaseFragment createInstance(String scope, long scopeId) {
        QuizPhaseFragment instance = new QuizPhaseFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_SCOPE, scope);
        arguments.putLong(EXTRA_SCOPE_ID, scopeId);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_phase_quiz, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).inject(this);

        if (getArguments() != null) {
            // A missing scopeId defaults to 0; a missing scope leaves scope null and triggers the
            // fallback below.
            scopeId = getArguments().getLong(EXTRA_SCOPE_ID, 0);
            scope = getArguments().getString(EXTRA_SCOPE);
        }

        // Without a scope argument, fall back to the selected mission phase
        if (scope == null) {
            // appSharedPreferences is only set by the inject call above, so this read must stay
            // after it. Example: with no scope argument and a stored mission of 12, scope becomes
            // "phase" and scopeId becomes 12, replacing any scopeId read from the arguments.
            scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
            scope = "phase";
        }

        // Fragments
        createListFragment();
        createQuizOverviewFragment();

        return rootView;
    }

    private void createQuizOverviewFragment() {
        quizOverviewFragment = SpacedRepetitionQuizOverviewFragment.createInstance(scope, scopeId, false);
        // commitAllowingStateLoss lets this run from event callbacks without throwing after the
        // state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.quiz_dashboard, quizOverviewFragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    public void createListFragment() {
        courseListFragment = CourseListFragment.createInstanceQuiz(scope, scopeId, true);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.phase_container, courseListFragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    @Override
    public void onRefresh() {
        createQuizOverviewFragment();
    }

    @Subscribe
    public void onQuizOverviewRefreshEvent(CurriculumRefreshEvent event) {
        // Only updates the fields without rebuilding, so the new scope shows up at the next
        // onRefresh.
        scope = event.getScope();
        scopeId = event.getScopeId();
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means events are delivered only
        // while the fragment is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

//------ Listener --------------------------------------------------------------------------------

    public void onCoursesReceived(ItemListResponse response, String scopeItem, long scopeId) {
        // courseListFragment exists only after onCreateView, so earlier calls are dropped.
        if (courseListFragment != null) courseListFragment.onCoursesReceived(response, scopeItem, scopeId);
    }
}
