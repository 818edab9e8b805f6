/*
 * Gson type token that lets a JSON array be parsed into a typed list of LearningObjective.
 */
package de.selvivo.android.app.core.repository.lecture

import com.google.gson.reflect.TypeToken

import de.selvivo.android.model.LearningObjective

internal class LearningObjectivesListType : TypeToken<List<LearningObjective>>()
