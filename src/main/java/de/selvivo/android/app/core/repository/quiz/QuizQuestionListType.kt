package de.selvivo.android.app.core.repository.quiz

import de.selvivo.android.model.Question

/**
 * Helper class for java.lang.reflect.Type objects from Gson
 */
internal class QuizQuestionListType : com.google.gson.reflect.TypeToken<List<Question>>()
