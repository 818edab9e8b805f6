/*
 * The activity takes the "assignment" extra only to show a title at once, then hands the
 * "assignmentId" extra to the view model and asks it to load the exam assignment. Three LiveData
 * observers drive the screen: the loading flag, the error and the assignment. Every assignment
 * emission goes through showAssignment. That method picks one of three states from the start and
 * end dates, then passes the remaining milliseconds to the view model's timer methods for the next
 * date.
 */
package de.selvivo.android.app.presentation.lobby

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.data.lobby.AssignmentContent
import de.selvivo.android.app.core.data.lobby.ExamAssignment
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.module.qbank.model.QbankUrlType
import java.text.DateFormat

/**
 * Waiting room of an assigned qbank exam or test (opened from the assignment list with the extras
 * "assignmentId" and "assignment"). It loads the exam assignment, shows when it starts and ends,
 * reloads it when the start or the end date passes, and opens the test while it is running.
 */
class LobbyActivity : AppCompatActivity() {

    private lateinit var viewModel: LobbyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lobby_fragment)

        // The as? cast gives null for a missing or differently typed extra. The action bar title
        // then falls back to "" and the title view gets null.
        val content = intent.getSerializableExtra("assignment") as? AssignmentContent
        title = content?.title ?: ""
        findViewById<TextView>(R.id.lobby_title).text = content?.title

        viewModel = ViewModelProvider(this).get(LobbyViewModel::class.java)
        (applicationContext as SelvivoApplication).component().inject(viewModel)
        // This must be set before getTestAssignment below. A missing extra gives id 0.
        viewModel.assignmentId = intent.getIntExtra("assignmentId", 0)

        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        viewModel.isLoading.observe(this, Observer { progressBar.visibility = if (it) View.VISIBLE else View.GONE })
        viewModel.apiError.observe(this, Observer {
            // Only the state text changes on an error; the start button keeps whatever visibility
            // it had.
            findViewById<TextView>(R.id.lobby_state).setText(R.string.message_lobby_load_failed)
        })
        viewModel.assignment.observe(this, Observer { showAssignment(it) })

        // The view model outlives a configuration change, so a recreated activity skips the
        // reload. The observer above redelivers the held assignment instead.
        if (viewModel.assignment.value == null) {
            viewModel.getTestAssignment()
        }
    }

    /** Shows the state the dates give and arms the reload for the next date that passes. */
    private fun showAssignment(assignment: ExamAssignment) {
        // Now is read once, so the branch chosen and the remaining time both use the same instant.
        val now = System.currentTimeMillis()
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        val stateView = findViewById<TextView>(R.id.lobby_state)
        val startButton = findViewById<Button>(R.id.lobby_start_button)
        // A loaded title replaces the one from the intent only when it is non-null.
        assignment.title?.let { findViewById<TextView>(R.id.lobby_title).text = it }

        val start = assignment.startDate
        val end = assignment.endDate
        // The button is hidden first and shown only in the running branch, so a reload after the
        // end hides it again.
        startButton.visibility = View.GONE
        when {
            // For example, start at 10:00 and now 09:30 shows "starts at" and arms a timer of
            // 1,800,000 ms. A null or past start falls through to the end checks.
            start != null && start.time > now -> {
                stateView.text = getString(R.string.label_lobby_starts_at, format.format(start))
                viewModel.startStartDateTimer(start.time - now)
            }
            // An end at or before now shows "ended" and arms no timer.
            end != null && end.time <= now -> stateView.setText(R.string.label_lobby_ended)
            else -> {
                // This is the running state: start is null or past, and end is null or still
                // ahead. With no end, the state text is empty and no timer is armed.
                stateView.text = if (end != null) getString(R.string.label_lobby_open_until, format.format(end)) else ""
                if (end != null) viewModel.startEndDateTimer(end.time - now)
                startButton.visibility = View.VISIBLE
                startButton.setOnClickListener {
                    // The assignment's id and title travel in a QbankItem, which the webview opens
                    // as RESUME_ASSIGNED_TEST.
                    val item = QbankItem()
                    item.id = assignment.id
                    item.title = assignment.title
                    startActivity(QOTDWebviewActivity.createIntent(this, item, QbankUrlType.RESUME_ASSIGNED_TEST))
                }
            }
        }
    }
}
