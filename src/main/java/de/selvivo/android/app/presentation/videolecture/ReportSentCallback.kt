package de.selvivo.android.app.presentation.videolecture

import android.widget.Toast
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import de.selvivo.android.R
import zendesk.support.Request

/**
 * Ends ReportMistakeActivity's support request: sent, the user is thanked and the screen closes;
 * not sent, the screen stays with the report and says so.
 */
class ReportSentCallback(private val activity: ReportMistakeActivity) : ZendeskCallback<Request>() {
    override fun onSuccess(result: Request?) {
        activity.getProgressDialog()?.dismiss()
        Toast.makeText(activity, R.string.message_report_mistake_sent, Toast.LENGTH_LONG).show()
        activity.finish()
    }

    override fun onError(errorResponse: ErrorResponse?) {
        activity.getProgressDialog()?.dismiss()
        activity.zendeskSettings.setAlert(activity, activity.getString(R.string.title_error_dialog),
            activity.getString(R.string.message_report_mistake_not_sent))
    }
}
