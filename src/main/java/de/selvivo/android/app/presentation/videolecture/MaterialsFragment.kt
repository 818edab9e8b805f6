/*
 * Lists a lecture's learning materials as cards read from the local Realm database. The uid
 * argument becomes a Realm key, the materials are copied out, and the list goes to a
 * DlmsCardViewAdapter. While resumed, the fragment listens on the default EventBus and redraws the
 * list on each download progress event.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.R
import de.selvivo.android.model.LearnMaterial
import de.selvivo.android.model.Lecture
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent
import io.realm.Realm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MaterialsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_materials, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uid = requireArguments().getInt(EXTRA_LECTURE_UID)
        // A uid of 0 skips loading and leaves the recycler without an adapter, so onEvent finds
        // null and does nothing.
        if (uid != 0) {
            // The key is the uid prefixed with l_, so uid 42 looks up l_42.
            setAdapter(getLocalLectureDlms("l_$uid"))
        }
    }

    private fun getLocalLectureDlms(lectureUid: String): List<LearnMaterial> {
        // use closes the Realm on return; copyFromRealm detaches the materials so the list stays
        // readable after that.
        Realm.getDefaultInstance().use { realm ->
            val lecture = Lecture.getLecture(realm, lectureUid)
            return realm.copyFromRealm(lecture.learnMaterials)
        }
    }

    private fun setAdapter(dlmsList: List<LearnMaterial>) {
        requireView().findViewById<RecyclerView>(R.id.materials_recycler).adapter =
            DlmsCardViewAdapter(requireContext(), dlmsList)
        requireView().findViewById<RecyclerView>(R.id.materials_recycler).layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * Every progress event rebinds all cards.
     */
    @Subscribe
    fun onEvent(downloadProgressEvent: DownloadFileProgressEvent) {
        val adapter = requireView().findViewById<RecyclerView>(R.id.materials_recycler).adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registering only between onResume and onPause means events arrive while the view exists, so
     * requireView in onEvent succeeds.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    companion object {
        private const val EXTRA_LECTURE_UID = "lecture_uid"

        fun newInstance(uId: Int): MaterialsFragment {
            val fragment = MaterialsFragment()
            val args = Bundle()
            args.putInt(EXTRA_LECTURE_UID, uId)
            fragment.arguments = args

            return fragment
        }
    }
}
