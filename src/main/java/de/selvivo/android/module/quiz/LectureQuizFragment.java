/*
 * Holds two child fragments for one lecture: a spaced-repetition quiz overview and a question
 * list, each placed in its own container. newInstance stores the lecture id in the arguments.
 * onCreateView inflates the layout, injects through the application component and binds views,
 * then reads the id. If an id is present, it loads both children.
 */
package de.selvivo.android.module.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;

public class LectureQuizFragment extends BaseAppFragment {
    QuestionListQuizFragment questionListFragment;
    SpacedRepetitionQuizOverviewFragment quizOverviewFragment;
    @BindView(R.id.quiz_overview_container)
    FrameLayout quizOverViewContainer;
    @BindView(R.id.quiz_question_list_container)
    FrameLayout quizQuestionListContainer;
    private final String LOG_TAG = LectureQuizFragment.class.getSimpleName();
    private int lectureId;
    private View rootView;


    public LectureQuizFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a fragment showing the quiz of the given lecture.
     *
     * @param lectureId id of the lecture
     * @return the new fragment
     */
    public static LectureQuizFragment newInstance(int lectureId) {
        LectureQuizFragment fragment = new LectureQuizFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreateView.
        args.putInt("arg_lecture_id",lectureId);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadFragments() {
        quizOverviewFragment =
                SpacedRepetitionQuizOverviewFragment.createInstance("lecture",lectureId,true);
        // The child fragment manager ties both children to this fragment, and replace swaps out
        // any fragment already in the container instead of stacking another on top.
        getChildFragmentManager().beginTransaction().
                replace(R.id.quiz_overview_container,quizOverviewFragment).commit();

        // The list fragment receives only the id and loads its questions itself.
        questionListFragment = QuestionListQuizFragment.createInstance(lectureId);
        getChildFragmentManager().beginTransaction().
                replace(R.id.quiz_question_list_container,questionListFragment).commit();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lecture_quiz, container, false);
        SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        // Injection happens before binding and before the children are created.
        application.component().inject(this);
        ButterKnife.bind(this, rootView);

        // -1 marks a missing argument; in that case no child fragments are added and both
        // containers stay empty.
        lectureId = getArguments().getInt("arg_lecture_id",-1);
        if(lectureId != -1) {
            loadFragments();
        }

        return rootView;
    }
}
