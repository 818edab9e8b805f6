package de.selvivo.android.app.core.data.lobby

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An exam the user is assigned to (test-assignment/{id}); the lobby waits for its start date and
 * reloads it at the start and the end. Dates are read as GMT.
 */
data class ExamAssignment(
    val id: Int,
    val title: String?,
    @SerializedName("start_date") val startDate: Date?,
    @SerializedName("end_date") val endDate: Date?,
    val status: String?
)
