/*
 * Works as a function value that passes each received topic review list straight to the fragment's
 * showTopicReviews.
 */
package de.selvivo.android.app.presentation.videolecture.articles

import de.selvivo.android.model.TopicReview

class TopicReviewsObserver(private val fragment: ArticlesFragment) : (List<TopicReview>) -> Unit {
    override fun invoke(reviews: List<TopicReview>) {
        fragment.showTopicReviews(reviews)
    }

}
