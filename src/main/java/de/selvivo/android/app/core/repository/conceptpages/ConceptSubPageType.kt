/*
 * Gson type token for deserializing one ConceptPages object from a sub-page response.
 */
package de.selvivo.android.app.core.repository.conceptpages

import com.google.gson.reflect.TypeToken
import de.selvivo.android.app.core.data.conceptpages.ConceptPages

class ConceptSubPageType : TypeToken<ConceptPages>()
