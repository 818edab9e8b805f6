package de.selvivo.android.app.presentation.search

import android.content.DialogInterface
import android.app.Dialog
import android.content.Intent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.app.modules.ModuleIdentifier

/** Concept pages show as a grid of two columns. */
fun setupConceptPageList(recyclerView: RecyclerView) {
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
}

/** The results scroll under the search screen's app bar (nested scrolling). */
fun setupCoordinator(coordinator: CoordinatorLayout) {
    ViewCompat.setNestedScrollingEnabled(coordinator, true)
}

/** The positive button of the "log in to bookmark" dialog: opens the login screen. */
class SearchDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val context = (dialog as Dialog).context
        context.startActivity(Intent().setClassName(context, ModuleIdentifier.LOGIN.moduleName))
    }
}
