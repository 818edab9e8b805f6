/*
 * Shows a lecture's learning objectives as a vertical list in the materials layout. newInstance
 * stores the lecture uid in the arguments. onViewCreated turns it into the "l_" key, fetches
 * detached copies of the objectives, and passes them to setAdapter.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.model.LearningObjective
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.lecture.adapter.LearningObjectiveCardViewAdapter
import io.realm.Realm

/**
 * A fragment listing the learning objectives of a lecture.
 */
class LearningObjectivesFragment : androidx.fragment.app.Fragment() {

    /**
     * The Realm is opened in a use block, so it is closed when the block returns. copyFromRealm
     * gives the caller objects that stay readable after that close.
     */
    private fun getLocalLectureLearningObjectives(lectureUid: String): List<LearningObjective> {
        Realm.getDefaultInstance().use { realm ->
            Lecture.getLecture(realm, lectureUid).let { lecture ->
                return realm.copyFromRealm(lecture.learningObjectives)
            }
        }
    }

    /**
     * This uses requireView, so it is only valid once onCreateView has produced the view.
     */
    private fun setAdapter(dlmsList: List<LearningObjective>) {
        requireView().findViewById<RecyclerView>(R.id.materials_recycler).adapter =
                LearningObjectiveCardViewAdapter(requireContext(), dlmsList)
        requireView().findViewById<RecyclerView>(R.id.materials_recycler).layoutManager =
                LinearLayoutManager(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_materials, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lectureUid = requireArguments().getInt(EXTRA_LECTURE_UID)

        // An absent uid reads as 0 from the Bundle, and in that case no lookup or adapter is set
        // up.
        if (lectureUid != 0) {
            // The uid is prefixed the same way the repository keys lectures. For example, uid 7
            // becomes "l_7".
            getLocalLectureLearningObjectives("l_$lectureUid").let { dlmsList ->
                setAdapter(dlmsList)
            }
        }
    }

    companion object {
        private const val EXTRA_LECTURE_UID = "lecture_uid"

        fun newInstance(uId: Int) = LearningObjectivesFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_LECTURE_UID, uId) }
        }
    }
}
