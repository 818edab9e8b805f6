/*
 * A bottom sheet for choosing a lecture's subtitle language. The host fragment must implement
 * ItemClickListener. newInstance puts the lecture id and the current choice into the arguments.
 * onViewCreated injects the repository and preferences, loads the lecture, and builds a caption
 * list with an "off" entry in front. A tap notifies the host, stores the chosen language code, or
 * null for "off", in preferences, and closes the sheet.
 */
package de.selvivo.android.app.presentation.videolecture

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.model.Caption
import de.selvivo.android.model.Lecture
import de.selvivo.android.utils.AppSharedPreferences
import java.util.ArrayList
import javax.inject.Inject

class ClosedCaptionsBottomSheet : BottomSheetDialogFragment(), ClosedCaptionsAdapter.OnItemClickListener {
    private lateinit var mlistener: ItemClickListener
    private var lecture: Lecture? = null

    @Inject
    lateinit var repository: LectureDataSource

    @Inject
    lateinit var preferences: AppSharedPreferences


    override fun onCaptionSelected(data: Caption, index: Int) {

        // The host is told about the choice before the preference is written and the sheet is
        // dismissed.
        mlistener.onItemClick(data, index)

        // Index 0 is the "off" entry, which clears the subtitle language
        if (index == 0) {
            preferences.setSubtitleLanguage(null)
        } else {
            preferences.setSubtitleLanguage(data.languageCode)
        }

        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The sheet must be shown as a child of a fragment that implements ItemClickListener.
        // Otherwise this cast throws when the sheet is attached.
        mlistener = parentFragment as ItemClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.closed_captions_bottom_sheet, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (context?.applicationContext as SelvivoApplication).component().inject(this)

        val id = requireArguments().getInt("id")

        // The position counts the "off" entry as 0, so it matches the list built below.
        val selectedPosition = requireArguments().getInt("position")

        // The local lecture key is "l_" followed by the id. For example, id 42 looks up "l_42".
        lecture = repository.getLocalLecture("l_$id")

        // The lecture must exist locally with a captions list. Otherwise the !! throws. The copy
        // leaves the lecture's own list untouched.
        var list = ArrayList<Caption>(lecture?.captions!!)

        val off = Caption()
        off.translatedLanguageCode = "off"
        // Inserting "off" at index 0 shifts every real caption down by one, so lecture caption i
        // appears at position i + 1. That is why onCaptionSelected treats index 0 as "off".
        list.add(0,off)


        requireView().findViewById<RecyclerView>(R.id.recycler).adapter =
                ClosedCaptionsAdapter(requireContext(), selectedPosition, list, this)

        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
                LinearLayoutManager(requireContext())


    }

    interface ItemClickListener {
        fun onItemClick(item: Caption?,index: Int)
    }

    companion object {

        const val TAG = "ClosedCaptionsBottomSheet"

        fun newInstance(lectureId: Int?, selectedLangPos: Int): ClosedCaptionsBottomSheet {
            val args = Bundle()
            // The Ints are boxed into the Bundle with putSerializable and read back with getInt in
            // onViewCreated.
            args.putSerializable("id", lectureId)
            args.putSerializable("position", selectedLangPos)

            val fragment = ClosedCaptionsBottomSheet()
            fragment.arguments = args
            return fragment

        }
    }
}
