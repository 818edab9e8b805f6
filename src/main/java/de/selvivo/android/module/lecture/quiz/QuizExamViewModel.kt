/*
 * Starts the repository calls for a final exam's state, its questions and the saving of its
 * answers. Each call gets a success handler and an error handler, both built around this view
 * model, and the screen observes the values below for the outcomes. The overview reloads the state
 * whenever finalExamResult changes.
 */
package de.selvivo.android.module.lecture.quiz

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.selvivo.android.app.core.repository.quiz.QuizDataSource
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem as AnswersResult
import de.selvivo.android.model.Exam
import de.selvivo.android.model.Question
import de.selvivo.android.model.UserQuestionsData as AnswerPostData

/**
 * A final exam (of a learning path): its questions, its state and the saved answers, each
 * published by its handler (QuizExamViewModel*Handler), the failures beside them.
 */
class QuizExamViewModel(val repository: QuizDataSource) : ViewModel() {

    /**
     * Each result value has an error value beside it, so the screen can observe failures of each
     * call separately.
     */
    val questions = MutableLiveData<List<Question>>()
    val questionsError = MutableLiveData<Throwable?>()
    val state = MutableLiveData<Exam>()
    val stateError = MutableLiveData<Throwable?>()
    val answers = MutableLiveData<AnswersResult?>()
    val finalExamResult = MutableLiveData<String>()
    val finalExamError = MutableLiveData<Throwable?>()

    /** The exam's questions, as the overview observes them. */
    val examLiveData: LiveData<List<Question>> get() = questions

    fun loadExamState(context: Context, examId: Int) =
        repository.fetchExamState(context, examId, QuizExamViewModelStateHandler(this), QuizExamViewModelStateErrorHandler(this))

    fun loadExamQuestions(context: Context, examId: Int) =
        repository.fetchExamQuestions(context, examId, QuizExamViewModelQuestionsHandler(this), QuizExamViewModelQuestionsErrorHandler(this))

    /**
     * The answers are posted as one attempt for the given exam id.
     */
    fun saveFinalExam(context: Context, examId: Int, postData: AnswerPostData) =
        repository.saveFinalExamAnswers(context, examId, postData,
                QuizExamViewModelSaveFinalExamHandler(this), QuizExamViewModelSaveFinalExamErrorHandler(this))
}
