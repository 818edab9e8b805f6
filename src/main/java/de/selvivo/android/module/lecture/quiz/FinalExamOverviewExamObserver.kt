/*
 * Handles the loaded question list: it hides the progress bar, shows the questions, and then shows
 * the exam info.
 */
package de.selvivo.android.module.lecture.quiz

import android.view.View

import de.selvivo.android.model.Exam
import de.selvivo.android.model.Question

class FinalExamOverviewExamObserver(private val fragment: FinalExamOverviewFragment, private val exam: Exam) :
        (List<Question>) -> Unit {
    override fun invoke(questions: List<Question>) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.showQuestions(questions)
        // The count comes from the list itself, so an empty list is shown as zero questions.
        fragment.showExamInfo(exam, questions.size)
    }
}
