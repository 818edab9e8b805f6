/*
 * Fills a "due today" card with spaced-repetition counts and a start button wired to the caller's
 * listener. The total is only displayed. Whether the button is enabled depends on the sum of
 * overdue, today and later.
 */
package de.selvivo.android.module.spaced_repetition

import bindings.DueBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import de.selvivo.android.R

import listeners.ActionListener

import statistics.SpacedRepetitionStats

class CardTotalDueFragment : Fragment() {

  private var binding: DueBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DueBinding.inflate(inflater, container)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  fun showSpacedRepetition(actionListener: ActionListener?, spacedRepetition: SpacedRepetitionStats) {
    binding?.content?.apply {
      icon.visibility = View.GONE
      title.text = getString(R.string.spaced_repetition_due_today_title)
      subtitle.text = getString(R.string.spaced_repetition_due_today_text)
      divider.visibility = View.VISIBLE
      totalText.text = spacedRepetition.total.toString()
      overdueText.text = spacedRepetition.overdue.toString()
      todayText.text = spacedRepetition.today.toString()
      laterText.text = spacedRepetition.later.toString()
      actionButton.apply {
        text = getString(R.string.card_fragment_btn_start)
        // A null listener leaves the button without a click handler, even though the button may
        // still be enabled.
        setOnClickListener(actionListener)
        // For example, 0 overdue, 0 today and 3 later sum to 3, so the button is enabled; all
        // zeros disable it.
        isEnabled = spacedRepetition.overdue + spacedRepetition.today + spacedRepetition.later > 0
      }
    }
  }
}
