package de.selvivo.android.app.core.repository.learningpath

import de.selvivo.android.model.Catalog

/**
 * Helper class for java.lang.reflect.Type objects from Gson
 */
class CatalogItemListType : com.google.gson.reflect.TypeToken<List<Catalog?>?>()
