package de.selvivo.android.app.presentation.videolecture

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.model.ReportType
import de.selvivo.android.ui.RequestedOrientationActivity
import databinding.ActivityReportMistakeBinding
import de.selvivo.android.app.presentation.search.initViewModel
import de.selvivo.android.utils.UIMessagesHandler as UiMessagesHandler
import de.selvivo.android.utils.ZendeskHelper
import utils.LayoutUtils

/**
 * Screen where the user reports a mistake in a video or quiz. A category list is built from report
 * types that the view model loads for the intent's "type" extra. Submit is enabled only when a
 * category is checked and the message is not blank. Submitting shows a progress dialog that cannot
 * be cancelled. It then builds a subject, description and tag for the report type and passes them
 * to zendeskHelper.sendRequest.
 */
class ReportMistakeActivity : RequestedOrientationActivity() {
    private var progressDialog: ProgressDialog? = null
    private lateinit var binding: ActivityReportMistakeBinding
    /**
     * Holds the "type" extra. It selects the branch used in showProgressAndSendReport.
     */
    private var reportType: String? = null

    // Own JVM getter name, as Activity.getApplication() is final
    @get:JvmName("getSelvivoApplication")
    lateinit var application: SelvivoApplication
    lateinit var zendeskSettings: UiMessagesHandler
    lateinit var zendeskHelper: ZendeskHelper
    lateinit var viewModel: LectureViewModel

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*  Inject */
        (applicationContext as SelvivoApplication).component().inject(this)
        viewModel = initViewModel(LectureViewModel::class.java)
        val component = (applicationContext as SelvivoApplication).component()
        component.inject(viewModel)
        /* Inject */

        binding = ActivityReportMistakeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val type = intent.getStringExtra("type")
        reportType = type
        // Without a "type" extra no categories are loaded. The group then has no checked button,
        // so submit stays disabled.
        if (type != null) {
            viewModel.getReportMistakeTypes(type, this)

            // Each emission adds more buttons to the group and does not remove existing ones.
            viewModel.getReportMistakeTypesLiveData().observe(this) { items ->
                addReportTypeButtons(items)
            }
        }

        // Both the category choice and the text edits re-evaluate the submit state.
        binding.reportTypesGroup.setOnCheckedChangeListener { _, _ ->
            updateSubmitButtonState()
        }
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                updateSubmitButtonState()
            }
        })
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.submitButton.setOnClickListener {
            showProgressAndSendReport()
        }

        LayoutUtils.setupContent(binding.content)
    }

    fun showProgressAndSendReport() {
        // The dialog is kept in a field so getProgressDialog can hand it to other code after
        // sending.
        progressDialog = ProgressDialog(this).also {
            it.setMessage(getString(R.string.loading))
        }
        progressDialog?.setCancelable(false)
        progressDialog?.show()

        val subject: String
        val desc: String
        val tag: String?

        when (reportType) {
            "video" -> {
                val lectureId = intent.getIntExtra("arg_lecture_uid", DEFAULT_VALUE)
                subject = getString(R.string.zendesk_report_mistake_video_subject, lectureId)
                val username = application.getLoggedInUser().username
                val userFullName = application.getLoggedInUser().name
                val userId = application.getLoggedInUser().uId
                // The category is the checked button's tag, which addReportTypeButtons sets to
                // ReportType.value.
                val radioButtonId = binding.reportTypesGroup.checkedRadioButtonId
                val radioButton = findViewById<RadioButton>(radioButtonId)
                val category = radioButton.tag
                val title = intent.getStringExtra("title")
                val editLink = "https://siteadmin.example/admin.php/lecture/$lectureId/edit"
                val position = intent.getLongExtra("last_player_position", 0L)

                // The trimmed user message comes first, then a separator line and one "key: value"
                // line per field. For example, "  Typo " becomes "Typo\n>---…<\nuser_email: …".
                desc = binding.messageInput.text.toString().trim() + "\n" +
                        ">--------------------------------<\n" +
                        "user_email: $username\n" +
                        "user_name: $userFullName\n" +
                        "user_id: $userId\n" +
                        "category: $category\n" +
                        "content_type: video\n" +
                        "content_title: $title\n" +
                        "content_id: $lectureId\n" +
                        "content_position: $position\n" +
                        "content_edit_link: $editLink\n"

                tag = getString(R.string.zendesk_report_mistake_video_tag)
            }
            "quiz" -> {
                // Both quizId and id read the same "quiz_overview" extra, so the subject and
                // content_id show the same number.
                val quizId = intent.getIntExtra("quiz_overview", DEFAULT_VALUE)
                subject = getString(R.string.zendesk_report_mistake_quiz_subject, quizId)
                val username = application.getLoggedInUser().username
                val userFullName = application.getLoggedInUser().name
                val userId = application.getLoggedInUser().uId
                val radioButtonId = binding.reportTypesGroup.checkedRadioButtonId
                val radioButton = findViewById<RadioButton>(radioButtonId)
                val category = radioButton.tag
                val id = intent.getIntExtra("quiz_overview", DEFAULT_VALUE)
                val lectureId = intent.getIntExtra("arg_lecture_uid", DEFAULT_VALUE)
                val editLink = "https://app.example/en/lecture/questions/edit/$lectureId"

                desc = "${binding.messageInput.text.toString().trim()}\n" +
                        ">--------------------------------<\n" +
                        "user_email: $username\n" +
                        "user_name: $userFullName\n" +
                        "user_id: $userId\n" +
                        "category: $category\n" +
                        "content_type: quiz_question\n" +
                        "content_id: $id\n" +
                        "content_lecture_id: $lectureId\n" +
                        "content_edit_link: $editLink\n"

                tag = getString(R.string.zendesk_report_mistake_quiz_tag)
            }
            else -> {
                // Any other type still sends a request, with an empty subject, description and
                // tag.
                subject = ""
                desc = ""
                tag = ""
            }
        }

        // The callback gets this activity as its argument.
        zendeskHelper.sendRequest(subject, desc, ReportSentCallback(this), tag)
    }

    fun getProgressDialog() = progressDialog

    /**
     * Each report type adds a RadioButton and then a divider View, each appended to the end of the
     * group. RadioGroup gives RadioButton children without an id a generated one.
     * checkedRadioButtonId and findViewById at submit time depend on that id.
     */
    private fun addReportTypeButtons(reportTypes: List<ReportType>) {
        reportTypes.forEach { reportType ->
            val radioButton = RadioButton(this).apply {
                text = reportType.label
                tag = reportType.value
                // Uses the same margin_medium pixel size for padding on all four sides.
                with(resources.getDimensionPixelSize(R.dimen.margin_medium)) {
                    setPadding(this, this, this, this)
                }
            }

            // The divider fills the full width and is border_width tall. It is not a RadioButton,
            // so it never becomes the checked item.
            val line = View(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.border_width)
                )

                setBackgroundColor(ContextCompat.getColor(this@ReportMistakeActivity, R.color.divider))
            }

            binding.reportTypesGroup.addView(radioButton)
            binding.reportTypesGroup.addView(line)
        }
    }

    private fun updateSubmitButtonState() {
        // Whitespace-only input counts as empty, e.g. "   " trims to "".
        val nonEmptyMessage = !TextUtils.isEmpty(binding.messageInput.text.toString().trim())
        // NO_ID means no category is checked, including when no categories were loaded.
        val reportTypeSelected = binding.reportTypesGroup.checkedRadioButtonId != View.NO_ID
        val active = nonEmptyMessage && reportTypeSelected
        binding.submitButton.isEnabled = active
    }
}
