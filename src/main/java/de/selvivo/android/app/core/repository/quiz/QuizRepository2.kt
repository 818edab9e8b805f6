package de.selvivo.android.app.core.repository.quiz

import android.content.Context
import answers.AnswersResult
import de.selvivo.android.model.AnswerPostData
import de.selvivo.android.model.Exam
import de.selvivo.android.model.Question

/** Learning-path exams (questions, state, saving the answers) and saving quiz answers. */
interface QuizRepository2 {
    fun fetchExamQuestions(context: Context, examId: Int, onSuccess: (List<Question>) -> Unit, onError: (Throwable) -> Unit)
    fun fetchExamState(context: Context, examId: Int, onSuccess: (Exam) -> Unit, onError: (Throwable) -> Unit)
    fun saveFinalExamAnswers(context: Context, examId: Int, answerPostData: AnswerPostData, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit)
    fun saveAnswers(postData: AnswerPostData, completionHandler: (AnswersResult?) -> Unit)
}
