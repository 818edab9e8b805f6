/*
 * Shows a lecture's topic reviews as a vertical list. newInstance stores the lecture uid in the
 * fragment arguments. onViewCreated reads that uid, opens the default Realm and looks up the
 * lecture. It copies the lecture's topic reviews out of Realm, hands them to setAdapter, and then
 * closes the Realm.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.TopicReview
import de.selvivo.android.module.lecture.adapter.ArticlesAdapter
import io.realm.Realm

/**
 * A fragment listing the articles (topic reviews) of a lecture.
 */
class ArticlesFragment : androidx.fragment.app.Fragment() {

    /**
     * The RecyclerView is looked up through requireView, so this may only run after onCreateView
     * has returned a view, as it does from onViewCreated.
     */
    private fun setAdapter(topicReviews: List<TopicReview>) {
        requireView().findViewById<RecyclerView>(R.id.articles_recycler).adapter =
                ArticlesAdapter(requireContext(), topicReviews)
        requireView().findViewById<RecyclerView>(R.id.articles_recycler).layoutManager =
                LinearLayoutManager(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_articles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lectureUid = requireArguments().getInt(EXTRA_LECTURE_UID)

        // Bundle.getInt returns 0 when the key is absent, so 0 is treated as "no lecture" and the
        // recycler is left without an adapter.
        if (lectureUid != 0) {
            val realm = Realm.getDefaultInstance()
            // The uid is converted to the lecture's Realm key before lookup. If no lecture is
            // found, nothing is shown, but the Realm is still closed below.
            Lecture.getLecture(realm, Lecture.getLuid(lectureUid))?.let { lecture ->
                val dlmsList = realm.copyFromRealm(lecture.topicReviews)

                // The list passed here is a detached copy, so the adapter can keep reading it
                // after realm.close() on the next step invalidates managed objects.
                setAdapter(dlmsList)
            }
            realm.close()
        }
    }

    companion object {
        private const val EXTRA_LECTURE_UID = "lecture_uid"

        fun newInstance(uId: Int) = ArticlesFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_LECTURE_UID, uId) }
        }
    }
}
