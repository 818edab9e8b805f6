/*
 * Each exam call needs a Context and the exam id and reports through onSuccess and onError.
 * saveAnswers differs: it takes neither and reports through a single handler.
 */
package de.selvivo.android.app.core.repository.quiz

import android.content.Context
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem as AnswersResult
import de.selvivo.android.model.Exam
import de.selvivo.android.model.Question
import de.selvivo.android.model.UserQuestionsData as AnswerPostData

/** The exam calls of [QuizRepository]: a final exam's questions, its state and the saved answers. */
interface QuizDataSource {

    fun fetchExamQuestions(context: Context, examId: Int, onSuccess: (List<Question>) -> Unit, onError: (Throwable) -> Unit)

    fun fetchExamState(context: Context, examId: Int, onSuccess: (Exam) -> Unit, onError: (Throwable) -> Unit)

    fun saveFinalExamAnswers(
        context: Context,
        examId: Int,
        answerPostData: AnswerPostData,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * There is no error callback, so the caller has to check the nullable result.
     */
    fun saveAnswers(postData: AnswerPostData, completionHandler: (AnswersResult?) -> Unit)
}
