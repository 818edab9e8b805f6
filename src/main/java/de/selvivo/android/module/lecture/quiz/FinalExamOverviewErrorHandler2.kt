package de.selvivo.android.module.lecture.quiz

import android.view.View

class FinalExamOverviewErrorHandler2(private val fragment: FinalExamOverviewFragment) : (Throwable?) -> Unit {
    /**
     * Only hides the progress bar. The throwable, null or not, is not shown.
     */
    override fun invoke(it: Throwable?) {
        fragment.binding.progressBar.visibility = View.GONE
    }
}
