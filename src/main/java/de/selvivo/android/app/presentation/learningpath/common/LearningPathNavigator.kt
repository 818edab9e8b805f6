package de.selvivo.android.app.presentation.learningpath.common

import android.content.Context
import androidx.core.os.bundleOf
import de.selvivo.android.app.modules.module_mediators.ModuleMediators
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.module.qbank.model.QbankUrlType

/**
 * Opens the screens outside the learning path graph that its items lead to: courses through the
 * app's module mediator, question bank sessions in the qbank web view, and the payment wall.
 */
class LearningPathNavigator(private val moduleMediators: ModuleMediators) {

    fun openCourse(courseUid: Int, title: String?) {
        moduleMediators.moduleMediator.openCourse(bundleOf("arg_course_uid" to courseUid.toString(), "title" to title))
    }

    fun openQbank(context: Context, qbankItem: QbankItem, urlType: QbankUrlType) {
        context.startActivity(QOTDWebviewActivity.createIntent(context, qbankItem, urlType))
    }

    fun openPaymentWall() {
        moduleMediators.moduleMediator.openPaymentWall(null)
    }
}
