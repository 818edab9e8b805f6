/*
 * Inflates the video layout by hand, binds its content child, and shows course items in a vertical
 * list through CurriculumContentCardAdapter. showItems creates a new adapter on each call and has
 * no effect before onCreateView or after onDestroyView.
 */
package de.selvivo.android.module.spaced_repetition

import bindings.VideoBinding
import bindings.VideoContentBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import de.selvivo.android.module.home.CurriculumContentCardAdapter as ItemListAdapter

import de.selvivo.android.R
import de.selvivo.android.dao.model.courses.Item

import androidx.viewbinding.ViewBindings

class CardVideoContentFragment : Fragment() {

  private var binding: VideoBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val root = inflater.inflate(R.layout.video, container, false)
    // The content child is required. Without it, creation fails at once with the resource name in
    // the message, rather than failing later on a null binding.
    val contentView = ViewBindings.findChildViewById<View>(root, R.id.content)
    if (contentView == null) {
      val missingId = root.resources.getResourceName(R.id.content)
      throw NullPointerException("Missing required view with ID: $missingId")
    }
    val contentBinding = VideoContentBinding.bind(contentView)
    binding = VideoBinding(View.VISIBLE, root as FrameLayout, contentBinding)
    // The layout manager is set once here, so every adapter attached by showItems lays out its
    // items vertically.
    contentBinding.list?.layoutManager = LinearLayoutManager(context)

    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  fun showItems(items: List<Item>) {
    val adapter = ItemListAdapter(context, items, null)
    adapter.notifyDataSetChanged()
    (binding?.content as VideoContentBinding?)?.list?.adapter = adapter
  }
}
