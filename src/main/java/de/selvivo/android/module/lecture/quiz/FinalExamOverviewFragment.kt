package de.selvivo.android.module.lecture.quiz

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import de.selvivo.android.R
import de.selvivo.android.databinding.FragmentFinalExamOverviewBinding
import de.selvivo.android.model.Exam
import de.selvivo.android.model.ExamState
import de.selvivo.android.model.Question
import de.selvivo.android.model.UserQuestion
import de.selvivo.android.model.UserQuestionsData
import io.realm.RealmList
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * The final exam of a learning path ("param_selected_category_id"): its state (passed, failed or
 * not taken, the percentage and the pass mark), its questions with their answers to choose, and
 * the button that saves the chosen answers as one attempt. A saved attempt loads the state again.
 */
class FinalExamOverviewFragment : Fragment() {

    lateinit var binding: FragmentFinalExamOverviewBinding

    val viewModel: QuizExamViewModel by viewModel()

    /** The answer buttons of each shown question, by question id. */
    private val choices = LinkedHashMap<Int, List<CompoundButton>>()

    private val examId: Int get() = requireArguments().getInt("param_selected_category_id")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFinalExamOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(FinalExamOverviewExamHandler(this)))
        viewModel.stateError.observe(viewLifecycleOwner, ObserverAdapter(FinalExamOverviewErrorHandler(this)))
        viewModel.questionsError.observe(viewLifecycleOwner, ObserverAdapter(FinalExamOverviewErrorHandler(this)))
        viewModel.finalExamError.observe(viewLifecycleOwner, ObserverAdapter(FinalExamOverviewErrorHandler(this)))
        viewModel.finalExamResult.observe(viewLifecycleOwner, ObserverAdapter<String> {
            viewModel.loadExamState(requireContext(), examId)
        })
        binding.saveAnswers.setOnClickListener { saveAnswers() }
        viewModel.loadExamState(requireContext(), examId)
        viewModel.loadExamQuestions(requireContext(), examId)
    }

    /** Each question with its answers: radio buttons for a single choice, check boxes otherwise. */
    fun showQuestions(questions: List<Question>) {
        choices.clear()
        binding.examQuestions.removeAllViews()
        for (question in questions) {
            binding.examQuestions.addView(TextView(requireContext()).apply {
                text = question.title
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, resources.getDimensionPixelSize(R.dimen.dimen_16dp), 0, 0)
            })
            val group = if (question.isSingleChoice) RadioGroup(requireContext()) else LinearLayout(requireContext())
            group.orientation = LinearLayout.VERTICAL
            choices[question.questionId] = question.answers.map { answer ->
                val button = if (question.isSingleChoice) RadioButton(requireContext()) else CheckBox(requireContext())
                button.text = answer.title
                button.tag = answer.id
                group.addView(button)
                button
            }
            binding.examQuestions.addView(group)
        }
        binding.saveAnswers.visibility = if (questions.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The state of the last attempt: its percentage and the pass mark, or the question count before any. */
    fun showExamInfo(exam: Exam, questionsCount: Int) {
        val state = exam.examState
        if (state == ExamState.COMPLETED || state == ExamState.FAILED) {
            binding.examState.setText(if (state == ExamState.COMPLETED) R.string.label_exam_state_passed else R.string.label_exam_state_failed)
            binding.examResult.text = String.format("%s%% %s", exam.percentage, getString(R.string.label_exam_state_percentages))
        } else {
            binding.examState.text = ""
            binding.examResult.text = String.format("%s %s", questionsCount, getString(R.string.label_questions_count))
        }
        binding.examThreshold.text = getString(R.string.label_exam_state_percentages_threshold, exam.percentageThreshold)
    }

    /** Sends the chosen answers of every question (none chosen: an empty list) as one attempt. */
    private fun saveAnswers() {
        val time = (Date().time / 1000).toInt()
        val answered = RealmList<UserQuestion>()
        for ((questionId, buttons) in choices) {
            val answerIds = RealmList<Int>()
            buttons.filter { it.isChecked }.forEach { answerIds.add(it.tag as Int) }
            answered.add(UserQuestion().apply {
                this.questionId = questionId
                this.time = time
                answers = answerIds
            })
        }
        binding.progressBar.visibility = View.VISIBLE
        viewModel.saveFinalExam(requireContext(), examId, UserQuestionsData().apply { questions = answered })
    }

    /** Lets the handlers, plain functions of the value, observe the view model's LiveData. */
    class ObserverAdapter<T>(private val handler: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = handler(value)
    }
}
