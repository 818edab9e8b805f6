/*
 * Offers a bottom sheet of video qualities for one lecture. It loads the local lecture for the id
 * in its arguments and lists that lecture's media through VideoQualityAdapter. When the user picks
 * an entry, it forwards the choice to the parent fragment's ItemClickListener and dismisses
 * itself.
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
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Media

import javax.inject.Inject

class VideoQualityBottomSheet : BottomSheetDialogFragment()
  , VideoQualityAdapter.OnItemClickListener {

  private lateinit var mlistener: ItemClickListener

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast throws a ClassCastException if there is no parent fragment or the parent does not
    // implement ItemClickListener. The sheet must therefore be shown from such a fragment's child
    // fragment manager.
    this.mlistener = parentFragment as ItemClickListener
  }

  companion object {

    const val TAG = "VideoQualityBottomSheet"

    /**
     * The id is stored as a Serializable and read back with getInt in onViewCreated, where a null
     * id yields 0.
     */
    fun newInstance(lectureId: Int?): VideoQualityBottomSheet {
      val videoQualityBottomSheet: VideoQualityBottomSheet = VideoQualityBottomSheet()
      val args = Bundle()
      args.putSerializable("id", lectureId)
      videoQualityBottomSheet.arguments = args
      return videoQualityBottomSheet
    }

  }

  @Inject
  lateinit var repository: LectureDataSource
  private var lecture: Lecture? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.closed_captions_bottom_sheet, container, false)
  }

  /**
   * The parent is notified before dismiss, so its callback runs while the sheet is still attached.
   */
  override fun onMediaSelected(data: Media, index: Int) {
    mlistener.onItemClick(data, index)
    dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (context?.applicationContext as SelvivoApplication).component().inject(this)
    val lectureId = requireArguments().getInt("id")
    // Local lectures are stored under "l_" followed by the lecture id
    lecture = repository.getLocalLecture("l_$lectureId")
    // Either step may yield null, and the !! below then throws a NullPointerException.
    val videoQualityList = lecture?.lectureContent?.lectureMedia

    requireView().findViewById<RecyclerView>(R.id.recycler).adapter = VideoQualityAdapter(requireContext(), videoQualityList!!, this)
    requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(requireContext())

  }

  interface ItemClickListener {
    /**
     * The item is nullable in this interface, although onMediaSelected, its only caller here,
     * always passes a non-null Media.
     */
    fun onItemClick(item: Media?, index: Int)
  }
}
