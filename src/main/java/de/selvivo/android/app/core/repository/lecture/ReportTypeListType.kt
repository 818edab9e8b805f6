package de.selvivo.android.app.core.repository.lecture

import com.google.gson.reflect.TypeToken

import de.selvivo.android.model.ReportType

/** Keeps the generic List<ReportType> type at runtime so Gson can build the list. */
internal class ReportTypeListType : TypeToken<List<ReportType>>()
