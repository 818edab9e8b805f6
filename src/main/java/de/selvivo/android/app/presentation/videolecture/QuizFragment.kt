/*
 * Hosts the quiz for one lecture, whose id comes from the arguments written by newInstance.
 * onViewCreated injects the repository before the first onResume. Every onResume asks the
 * repository to refresh the questions. When the refresh calls back and the fragment is still
 * attached and not paused, two child fragments fill the overview and buttons containers. isPaused
 * is set in onPause so that a late callback does not commit transactions.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment
import javax.inject.Inject

class QuizFragment : Fragment() {

    @Inject
    lateinit var repository: LectureDataSource

    var lectureId = 0
    var isPaused: Boolean = false

    fun loadFragments() {
        // Load local lecture first.
        val localLecture: Lecture? = repository.getLocalLecture(Lecture.getLuid(lectureId))

        SpacedRepetitionQuestionFragment.shouldIncreaseUnanswered = true
        // The !! throws if no local lecture exists for the id, because the refresh needs its
        // normalized title.
        repository.refreshQuestions(
                context = requireContext(),
                lectureId = Lecture.getLuid(lectureId),
                normalizedTitle = localLecture?.getNormalizedTitle()!!
        ) {
            // The callback may arrive after detachment or after onPause, when committing a
            // transaction could fail because state was already saved.
            if (activity != null && isAdded && !isPaused) {
                val quizOverviewFragment = QuizOverviewFragment.newInstance(lectureId)
                childFragmentManager.beginTransaction()
                        .replace(R.id.quiz_overview_container, quizOverviewFragment)
                        .commit()

                val srQuizQuestionsFragment = SRQuizQuestionsFragment.newInstance(lectureId)
                childFragmentManager.beginTransaction()
                        .replace(R.id.buttons_container, srQuizQuestionsFragment)
                        .commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_quiz, container, false)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()

        isPaused = false
        // Runs on every resume; replace() swaps out any children from an earlier load instead of
        // stacking them.
        loadFragments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as SelvivoApplication).component().inject(this)

        // requireArguments throws when no arguments were given; a missing key yields 0.
        lectureId = requireArguments().getInt(EXTRA_LECTURE_UID)

        // Show settings button
        requireParentFragment().view!!.findViewById<Toolbar>(R.id.toolbar)
                ?.menu
                ?.findItem(R.id.action_settings)
                ?.let {
                    it.isVisible = true
                }
    }

    companion object {
        private const val EXTRA_LECTURE_UID = "lecture_uid"

        /**
         * Stores the id in the arguments so it survives recreation of the fragment.
         */
        fun newInstance(lectureId: Int): QuizFragment {
            val fragment = QuizFragment()
            val args = Bundle().apply {
                putInt(EXTRA_LECTURE_UID, lectureId)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
