package de.selvivo.android.app.presentation.conceptpages

import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import de.selvivo.android.SelvivoApplication

/**
 * Firebase Performance traces, when the app has Firebase (FirebaseApp initialised); without it
 * (white-label builds) there is no trace, and callers skip timing.
 */
class PerformanceTracker private constructor() {

    fun newTrace(name: String): Trace? =
        if (FirebaseApp.getApps(SelvivoApplication.getInstance()).isEmpty()) null
        else FirebasePerformance.getInstance().newTrace(name)

    companion object {
        private val instance = PerformanceTracker()

        @JvmStatic
        fun getInstance(): PerformanceTracker = instance
    }
}
