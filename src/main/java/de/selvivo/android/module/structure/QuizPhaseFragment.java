/*
 * Hosts two child fragments for a quiz scope: a quiz course list in phase_container and a
 * spaced-repetition quiz overview in quiz_dashboard. scope and scopeId come from the arguments set
 * by createInstance. When no scope is given, the mission id saved in preferences is used with the
 * scope "phase". CurriculumRefreshEvent, received only between onResume and onPause, overwrites
 * the stored scope, and updateView forwards course responses to the list child.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.structure.adapter.CoursesResponse;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizPhaseFragment extends BaseAppFragment {

    private final String LOG_TAG = QuizPhaseFragment.class.getSimpleName();

    @Inject SelvivoApplication application;
    @Inject Bundle bundle;
    @Inject AppSharedPreferences appSharedPreferences;

    @Inject @Named("medicine")
    ModuleMediator moduleMediator;

    /**
     * Argument keys shared by createInstance and onCreateView.
     */
    protected static final String EXTRA_SCOPE = "scope";
    protected static final String EXTRA_SCOPE_ID = "scopeId";

    private CourseFragment courseListFragment;

    private View rootView;

    protected String scope;
    protected long scopeId;

    private Fragment quizOverviewFragment;

    public QuizPhaseFragment() {

    }

    public static QuizPhaseFragment createInstance(String scope, long scopeId) {
        QuizPhaseFragment phaseFragment = new QuizPhaseFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, scopeId);
        phaseFragment.setArguments(args);
        return phaseFragment;
    }

    /**
     * Builds the overview from the current scope and scopeId, so it must run after onCreateView
     * has resolved them; a later scope change from onQuizOverviewRefreshEvent does not rebuild it.
     */
    private void createQuizOverviewFragment() {
        quizOverviewFragment = SpacedRepetitionQuizOverviewFragment.createInstance(scope, scopeId, true);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.quiz_dashboard, quizOverviewFragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    public void createListFragment() {
        courseListFragment = CourseFragment.createInstanceQuiz(false);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.phase_container, courseListFragment, "fragment_course")
                .commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_phase_quiz, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication())
                .component()
                .inject(this);

        if (getArguments() != null) {
            // A missing scopeId argument reads as 0.
            scopeId = getArguments().getLong(EXTRA_SCOPE_ID, 0);
            scope = getArguments().getString(EXTRA_SCOPE);
        }

        // Without a scope argument, the mission id stored as an int is widened to long and
        // replaces any scopeId taken from the arguments.
        if (scope == null) {
            scopeId = appSharedPreferences.getInt("param_selected_mission", 0);
            scope = "phase";
        }

        // The list child is created before the overview, and both commits allow state loss.
        createListFragment();
        createQuizOverviewFragment();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only records the new scope and scopeId; nothing is reloaded, so the overview keeps the scope
     * it was created with.
     */
    @Subscribe
    public void onQuizOverviewRefreshEvent(CurriculumRefreshEvent quizOverviewRefreshEvent) {
        scope = quizOverviewRefreshEvent.getScope();
        scopeId = quizOverviewRefreshEvent.getScopeId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume registers and each onPause unregisters, so the pair keeps exactly one
        // registration while the fragment is visible.
        EventBus.getDefault().register(this);
    }

    /**
     * Forwards the response to the list child if it exists; before onCreateView has created it,
     * the call does nothing.
     */
    public void updateView(CoursesResponse courseResponse) {
        scope = scope;
        scopeId = scopeId;
        if (courseListFragment != null) {
            courseListFragment.updateView(courseResponse);
        }
    }
}
