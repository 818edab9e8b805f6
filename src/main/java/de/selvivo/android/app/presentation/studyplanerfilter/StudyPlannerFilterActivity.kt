/*
 * Shows one radio group per filter and adds a button for each enum value, using the value's
 * ordinal as the button's view id. The button whose value matches the incoming extra starts
 * checked. Apply reads the checked ids back as ordinals, turns them into the API strings and
 * returns them to the caller.
 */
package de.selvivo.android.app.presentation.studyplanerfilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

/**
 * Lets the user filter the study planner by type and status. It gets the current "type" and
 * "status" values as extras and answers RESULT_OK with the chosen values under the same keys.
 */
class StudyPlannerFilterActivity : RequestedOrientationActivity() {

    private lateinit var typeGroup: RadioGroup
    private lateinit var statusGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_planner_filter)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.title_study_planner_filter)

        typeGroup = findViewById(R.id.type_group)
        statusGroup = findViewById(R.id.status_group)
        // A missing extra falls back to ALL's empty string, so ALL starts checked. An extra that
        // matches no value leaves that group with nothing checked.
        val type = intent.getStringExtra("type") ?: Types.ALL.type
        val status = intent.getStringExtra("status") ?: Status.ALL.status
        Types.values().forEach { addOption(typeGroup, it.ordinal, it.label, it.type == type) }
        Status.values().forEach { addOption(statusGroup, it.ordinal, it.label, it.status == status) }

        findViewById<Button>(R.id.apply_filter_button).setOnClickListener {
            val data = Intent()
            // The checked id is the ordinal that addOption gave the button, so values()[id] gives
            // back the enum value. For example, the status button with id 2 gives OVERDUE and thus
            // "overdue".
            data.putExtra("type", Types.values()[typeGroup.checkedRadioButtonId].type)
            data.putExtra("status", Status.values()[statusGroup.checkedRadioButtonId].status)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun addOption(group: RadioGroup, id: Int, label: Int, checked: Boolean) {
        val button = RadioButton(this)
        // The id must equal the ordinal, because the apply button indexes values() with it.
        button.id = id
        button.setText(label)
        group.addView(button)
        if (checked) {
            group.check(id)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
