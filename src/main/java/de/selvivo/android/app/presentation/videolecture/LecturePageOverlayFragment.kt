/*
 * Hosts one lecture page inside the video lecture screen: a toolbar with the page's icon and title
 * above a child fragment chosen by the page's id. newInstance stores the page item in the
 * arguments. onViewCreated reads it back and passes it to initToolbar and then loadFragment. The
 * close action calls back into VideoLectureActivity, so this fragment must be hosted there.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.videolecture.LecturePageItem
import de.selvivo.android.ui.BaseAppFragment

class LecturePageOverlayFragment: BaseAppFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lecture_page_overlay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        // Expects the fragment to come from newInstance; without that argument, casting null to
        // the non-null type throws.
        val data = this.arguments?.getSerializable(EXTRA_LECTURE_PAGE_ITEM) as LecturePageItem

        // load toolbar
        initToolbar(data)

        // load fragment
        loadFragment(data)
    }

    private fun initToolbar(data: LecturePageItem) {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(data.icon)
        requireView().findViewById<Toolbar>(R.id.toolbar).title = data.title
        requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(

            ContextCompat.getColor(requireContext(), R.color.application))

        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.context_video_lecture_overlay)
        // Returning true marks a click as handled; the settings branch opens QuizSettingsActivity
        // but still returns false, as do unknown items.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            when(item.itemId) {
                R.id.action_close -> {
                    (requireActivity() as VideoLectureActivity).onBackPressed()
                    true
                }
                R.id.action_settings -> {
                    startActivity(QuizSettingsActivity.newInstance(requireContext())); false
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun loadFragment(data: LecturePageItem) {
        // After recreation the child fragment manager restores the earlier child into the
        // container, so this check stops a second copy from being added.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) return

        // Page id picks the content: 0 notes, 1 articles, 2 quiz, 3 learning objectives, 5
        // discussion, and any other id, including 4, falls to materials. Every branch throws if
        // lectureUid is null.
        when(data.id) {
            0 ->  {
                childFragmentManager.beginTransaction().add(R.id.fragment_container,
                    NotesFragment.newInstance(data.lectureUid!!)).commit()
            }
            1 -> {
                childFragmentManager.beginTransaction().add(R.id.fragment_container,
                    ArticlesFragment.newInstance(data.lectureUid!!)).commit()
            }
            2 -> {
                childFragmentManager.beginTransaction().add(R.id.fragment_container,
                    QuizFragment.newInstance(data.lectureUid!!)).commit()
            }
            3 -> {
                childFragmentManager.beginTransaction().add(R.id.fragment_container,
                    LearningObjectivesFragment.newInstance(data.lectureUid!!)).commit()
            }
            5 -> {
                childFragmentManager.beginTransaction().add(R.id.fragment_container,
                    DiscussionFragment.newInstance(data.lectureUid!!)).commit()
            }
            else -> {
                childFragmentManager.beginTransaction().add(R.id.fragment_container,
                    MaterialsFragment.newInstance(data.lectureUid!!)).commit()
            }
        }
    }

    companion object {
        private const val EXTRA_LECTURE_PAGE_ITEM = "extra_lecture_page_item"

        /**
         * The item is stored as a Serializable in the arguments, so it survives fragment
         * recreation and is read back under the same key.
         */
        fun newInstance(item: LecturePageItem): LecturePageOverlayFragment {
            val fragment = LecturePageOverlayFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(EXTRA_LECTURE_PAGE_ITEM, item)
            }

            return fragment
        }
    }
}
