/*
 * When an exam arrives, starts observing the view model's examLiveData for the fragment's view
 * lifecycle, using a FinalExamOverviewExamObserver that carries this exam and is wrapped in an
 * ObserverAdapter.
 */
package de.selvivo.android.module.lecture.quiz

import de.selvivo.android.model.Exam

class FinalExamOverviewExamHandler(private val fragment: FinalExamOverviewFragment) : (Exam) -> Unit {
    override fun invoke(exam: Exam) {
        // Each call adds another observer, and it stops receiving updates once the view lifecycle
        // is destroyed.
        fragment.viewModel.examLiveData.observe(
                fragment.viewLifecycleOwner,
                FinalExamOverviewFragment.ObserverAdapter(
                        (FinalExamOverviewExamObserver(fragment, exam))
                )
        )
    }
}
