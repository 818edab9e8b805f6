/*
 * Decides when to ask the user for an in-app Play review and can send them to the app's store
 * listing. The four update methods are the entry points: the video and question ones bump
 * persisted counters and act only at 2 videos or 5 questions, while the subscription and
 * question-bank ones act on every call. Each passes exactly one true flag to showDialogIfNeeded,
 * which checks stored preferences before starting the Play review flow, logging an analytics event
 * and updating the stored date and show count. All state lives in the injected preferences and
 * tracker, so both must be injected before any method runs.
 */
package de.selvivo.android.app.presentation.apprating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.play.core.review.ReviewManagerFactory
import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.FirebaseAnalyticsTracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppRatingHelper @Inject constructor() {

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    lateinit var tracker: FirebaseAnalyticsTracker

    /**
     * Builds a market: URI from this app's own package name, so it always opens the installed
     * app's listing.
     */
    fun openAppInPlayStore(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        var flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        // API 21 and later get FLAG_ACTIVITY_NEW_DOCUMENT; older versions get
        // FLAG_ACTIVITY_CLEAR_TASK instead.
        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        } else {
            flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        goToMarket.addFlags(flags)
        try {
            ContextCompat.startActivity(context, goToMarket, null)
        } catch (e: ActivityNotFoundException) {
            // The web fallback intent carries none of the flags above; if nothing handles it
            // either, its ActivityNotFoundException leaves the method and the tracking below is
            // skipped.
            ContextCompat.startActivity(
                context,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                ), null
            )
        }

        // Only the last argument is true here, which separates a store visit from the
        // condition-based prompts logged in showDialogIfNeeded.
        tracker.trackRatingEvent(false, false, false, false, true)
    }

    fun showDialogIfNeeded(
        context: Activity, userSubscribed: Boolean,
        watched2videos: Boolean, answered5questions: Boolean,
        finishedQbank: Boolean
    ) {
        Log.d(
            "RATINGS",
            "Conditions check for ratings: userSubscribed = $userSubscribed; " +
                    "watched2videos = $watched2videos; answered5questions = $answered5questions; " +
                    "finishedQbank = $finishedQbank"

        )

        // All three stored checks must pass; otherwise nothing is shown, logged or stored,
        // whatever flags the caller passed.
        if (!preferences.getIsFirstSession() && !preferences.getIsShown3Times() &&
            preferences.isLastRatingDateAMonthAgo()
        ) {
            // showRating only starts an asynchronous request, so the date and show count below are
            // updated even if the review flow later fails.
            showRating(context)
            tracker.trackRatingEvent(
                userSubscribed, watched2videos,
                answered5questions, finishedQbank, false
            )
            preferences.updateLastRatingDate()
            preferences.updateIsShown3Times()
        }
    }

    /**
     * Launches the review only once a ReviewInfo arrives; a failed request shows a toast instead.
     */
    fun showRating(context: Activity) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // Nothing to do once the review flow has finished.
                }
            } else {
                // There was some problem, let the user know.
                Toast.makeText(
                    context, "There was a problem with rating the app",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun updateQbankFlag(context: Activity) {
        showDialogIfNeeded(context, false, false, false, true)
    }

    fun updateQuestionsFlag(context: Activity) {
        // The persisted count rises on every call, and the returned value is checked; for example,
        // the fifth call returns 5, runs the check and resets to zero, so the next check needs
        // five more answers. The reset happens even when the stored checks block the dialog.
        val countQuestion = preferences.increaseQuestionsCounter()
        if (countQuestion >= 5) {
            showDialogIfNeeded(context, false, false, true, false)
            preferences.resetQuestionsCounter()
        }
    }

    fun updateSubscribedFlag(context: Activity) {
        showDialogIfNeeded(context, true, false, false, false)
    }

    fun updateVideoFlag(context: Activity) {
        val countVideo = preferences.increaseVideosCounter()
        // Same pattern as for questions, with a threshold of 2 videos.
        if (countVideo >= 2) {
            showDialogIfNeeded(context, false, true, false, false)
            preferences.resetVideosCounter()
        }
    }
}
