/*
 * Shows a lecture's quiz progress as a pie chart of correct, wrong and open questions, a
 * percentage-correct label and an answered-count line. The lecture id comes from the arguments set
 * by newInstance and is read in onViewCreated, which also injects the dependencies. onResume then
 * reloads the lecture from a freshly refreshed Realm each time the fragment becomes visible and
 * fills the views through loadData and generatePieGraph. Answers given elsewhere while the
 * fragment was paused therefore show up on return.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.charts.PieChart

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.repository.lecture.LectureDataSource
import de.selvivo.android.dao.model.quiz.QuizOverview
import de.selvivo.android.model.Lecture
import de.selvivo.android.utils.ChartManager
import de.selvivo.android.utils.SecondsUtils

import io.realm.Realm

import javax.inject.Inject

class QuizOverviewFragment : Fragment() {

  companion object {

    private const val EXTRA_LECTURE_UID = "lecture_uid"

    /**
     * Puts the lecture id into the arguments bundle, so it survives fragment recreation;
     * onViewCreated reads it back under the same key.
     */
    fun newInstance(uId: Int): QuizOverviewFragment {
      val myFragment = QuizOverviewFragment()
      val args = Bundle()
      args.putInt(EXTRA_LECTURE_UID, uId)
      myFragment.arguments = args
      return myFragment
    }

  }

  /**
   * Stays 0 until onViewCreated reads the argument. The value 0, which is also what getInt returns
   * when the key is absent, makes onResume skip loading.
   */
  private var lectureId = 0

  private lateinit var lecture: Lecture

  private lateinit var viewModel: LectureViewModel

  @Inject
  lateinit var repository: LectureDataSource

  @Inject
  lateinit var chartManager: ChartManager

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_quiz_overview_kt, container, false)
  }

  override fun onResume() {
    super.onResume()
    // refresh brings this Realm instance up to the newest committed data before the read. loadData
    // must finish reading the lecture before the instance is closed at the end of this block.
    if (lectureId != 0) {
      val realm = Realm.getDefaultInstance()
      realm.refresh()
      lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureId))
      loadData(lecture)
      realm.close()
    }
  }

  private fun loadData(lecture: Lecture) {

    // QuizOverview tallies the lecture's questions into the correct, wrong, open, answered and all
    // counts that are read below.
    var overview = QuizOverview()
    overview.update(lecture.questions)
    generatePieGraph(overview)

    // Float division: 3 correct out of 4 gives 75.0 before rounding.
    val percentage = overview.correct.toFloat() / overview.all * 100
    val answeredText = requireView().findViewById<TextView>(R.id.answered_questions)
    answeredText.text = "${SecondsUtils.round(percentage)}%"

    // With no open questions, the line shows the deck size as a plural. Otherwise it shows
    // answered out of all, such as 2 and 5.
    if (overview.open == 0) {
      val questionsInDeck = requireView().findViewById<TextView>(R.id.answered_count_textview);
      questionsInDeck.text = resources.getQuantityString(R.plurals.label_questions_in_deck, overview.all, overview.all)
    } else {
      requireView().findViewById<TextView>(R.id.answered_count_textview).text =
          String.format(getString(R.string.label_count_answered), overview.answered, overview.all)
    }



  }

  private fun generatePieGraph(quizOverview: QuizOverview) {
    val open = quizOverview.open
    // The total is the sum of the three slices. When it is 0, all three values stay at zero.
    val count = quizOverview.wrong + open + quizOverview.correct
    val values = FloatArray(3)
    if (count != 0) {
      // Integer division truncates before the conversion to float: 1 correct, 1 wrong and 1 open
      // give 33, 33 and 33, which add up to 99.
      values[0] = (quizOverview.correct * 100 / count).toFloat()
      values[1] = (quizOverview.wrong * 100 / count).toFloat()
      values[2] = (open * 100 / count).toFloat()
    }

    val pieChart: PieChart? = requireView().findViewById<PieChart>(R.id.piegraph)
    chartManager.populatePieChart(pieChart, values, null, true)
  }

  /**
   * Injection here runs before onResume, which uses chartManager through generatePieGraph.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (context?.applicationContext as SelvivoApplication).component().inject(this)
    lectureId = requireArguments().getInt(EXTRA_LECTURE_UID)
    // The view model is scoped to this fragment. ViewModelProvider creates it, so it is injected
    // separately from the fragment.
    viewModel = ViewModelProvider(this).get(LectureViewModel::class.java)

    (requireContext().applicationContext as SelvivoApplication).component().inject(viewModel)

  }

}
