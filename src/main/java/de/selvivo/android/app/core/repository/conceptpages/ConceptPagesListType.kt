package de.selvivo.android.app.core.repository.conceptpages

import com.google.gson.reflect.TypeToken
import de.selvivo.android.app.core.data.conceptpages.ConceptPages

/**
 * class to use GSON's TypeToken which is necessary
 * when we want to deserialize lists using GSON
 */
class ConceptPagesListType : TypeToken<List<ConceptPages>>()
