/*
 * Lets a user set, change or clear the due date of a self-assigned course, topic review or lecture
 * task in a dialog, and estimates the daily study time that date implies. onCreateDialog inflates
 * the layout and calls onViewCreated itself, which binds views, injects dependencies and reads the
 * fragment arguments. Course scopes then wait for a CoursePropertiesEvent, while topic review and
 * lecture scopes render at once without properties. Saving sends either a self-assign request or a
 * due-date update through ApiService, and the dialog closes only when EventBus delivers a success
 * event. The shared calendar field holds the picked date from setup through saving.
 */
package de.selvivo.android.module.medicalcourse;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CoursePropertiesEvent;
import de.selvivo.android.service.api.events.SuccessfulAssignmentCompletedEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelfAssignmentFragment extends DialogFragment {

    private final String LOG_TAG = "SelfAssignmentFragment";

    /**
     * Course uid from the "arg_course_uid" argument; it is the target of a new self-assignment and
     * the key for requesting course properties.
     */
    private int uId;

    /**
     * Currently chosen due date. It is set from the existing due date or from now in
     * initializeViews and changed by the date picker, and it is formatted into the request on save
     * even if the user never picked a date.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Fixed when the fragment is created; it is the start of every workload estimate and the
     * cut-off for treating a due date as overdue.
     */
    private Calendar now = Calendar.getInstance();

    /**
     * Existing due date string from the arguments. A null value together with a non-positive
     * assignmentId selects the self-assign request instead of a due-date update.
     */
    private String assignmentDueDate;

    private String assignmentType;

    /**
     * Bundle.getInt yields 0 when "assignmentId" is absent, and the save handler treats that as no
     * existing assignment.
     */
    private int assignmentId;

    @BindView(R.id.due_date)
    EditText dueEditTextView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.progress)
    View progress;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @BindView(R.id.text_due_date_not_set)
    TextView textDueDateNotSet;

    @BindView(R.id.days)
    AutoCompleteTextView daysDropDownMenu;

    @BindView(R.id.action_clear_due_date)
    View clearDueDateView;

    @BindView(R.id.area_days_per_week)
    View areaDaysPerWeek;

    @BindView(R.id.area_estimated_workload)
    View areaEstimatedWorkloadView;


    @BindView(R.id.icon_estimated_workload_per_day)
    ImageView iconEstimatedWorkloadPerDay;

    @BindView(R.id.label_estimated_workload_per_day)
    TextView labelEstimatedWorkloadPerDay;

    @BindView(R.id.text_estimated_workload_per_day)
    TextView textEstimatedWorkloadPerDay;

    /**
     * Advanced by one day in initializeViews and used as the date picker's minimum, so today and
     * earlier dates can't be picked.
     */
    private Calendar tomorrow = Calendar.getInstance();

    /**
     * Stays null for topic review and lecture scopes, and for courses until their properties
     * arrive; while it is null, no workload estimate is computed.
     */
    private CourseProperties courseProperties;

    /**
     * Views must be bound and dependencies injected before init, because init and the handlers it
     * triggers use progress, preferences and the bound views. onCreateDialog calls this directly
     * with the inflated dialog view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        Log.d("http", "onViewCreated");

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscriber methods receive EventBus events only between onResume and onPause; a response
        // posted while the dialog is paused does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void onRefresh() {

    }

    /**
     * Attaches the layout only when a parent is passed; onCreateDialog passes null, so the view
     * comes back unattached and is handed to the builder.
     */
    public View onCreateDialogView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.dialog_self_assignment, viewGroup);
    }

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View titleView = getActivity().getLayoutInflater().inflate(R.layout.alert_set_due_date_assignment_title, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setCustomTitle(titleView)
                .setNegativeButton(R.string.response_cancel, (dialog, id) -> dialog.dismiss())
                .setPositiveButton(R.string.action_save, null);

        // The content view is built here and not through the normal fragment view lifecycle, so
        // onViewCreated has to be called by hand to bind, inject and start loading.
        View dialogView = onCreateDialogView(getActivity().getLayoutInflater(), null, null);
        onViewCreated(dialogView, null);

        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        // The click listener is set after showing so the dialog stays open until the request completes
        dialog.setOnShowListener(dialog1 -> {
            Button submit = (dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            submit.setOnClickListener(view -> {
                // When offline, the handler shows a toast, sends nothing and leaves the dialog
                // open.
                if (application.isConnected()) {
                    String newDate = null;
                    // An empty field, which is what the clear action leaves, sends a null date.
                    // Otherwise the date is taken from calendar, not from the field, whose display
                    // text can be in one of two formats.
                    if (!dueEditTextView.getText().toString().isEmpty()) {
                        newDate = new SimpleDateFormat(DateUtils.YYYY_MM_DD_DATE_FORMAT, Locale.US).format(calendar.getTime());
                    }
                    progress.setVisibility(View.VISIBLE);

                    Log.d("http", "assignmentDueDate:" + assignmentDueDate + "dueDate:" + newDate + "assignmentId:" + assignmentId);
                    // With no existing due date and no positive assignment id, the task is not
                    // assigned yet, so a self-assignment is created for the current user with the
                    // scope type; otherwise only the due date of assignmentId changes. Example:
                    // with dueDate absent and assignmentId 0, the self-assign call runs.
                    if (assignmentDueDate == null && assignmentId <= 0) {
                        ApiService.startActionSelfAssignCourseAction(getContext(), uId, newDate, preferences.getUserUid(), assignmentType);

                    } else {
                        ApiService.startActionUpdateDueDateToCourseAction(getContext(), assignmentId, newDate);
                    }

                } else {
                    uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_self_assign_task_when_online));
                }
            });
        });


        return dialog;
    }

    /**
     * The progress indicator shown here stays visible until onCoursePropertiesEvent hides it.
     */
    private void init() {
        progress.setVisibility(View.VISIBLE);
        getCourseProperties();

    }

    // Spreads the remaining content time over the study days available until the due date
    @SuppressLint("DefaultLocale")
    private void updateEstimatedWorkLoad(Date startDate, Date endDate, int numberOfWeekDays) {
        // Without course properties nothing is computed, and the workload views keep whatever they
        // showed before.
        if (courseProperties != null) {

            // Counts both the start day and the end day, so the result is one more than
            // DateUtils.getDifferenceDays returns.
            long duration = 1 + DateUtils.getDifferenceDays(startDate, endDate);

            // When the course counts questions, each question adds 30 to the lecture duration; the
            // final result is treated as seconds.
            long questionDuration = (courseProperties.isCalculateWithQuestions()) ? courseProperties.getQuestionsCount() * 30 : 0;
            long totalDuration = courseProperties.getLecturesDuration() + questionDuration;
            // Content progress is read as a percentage, so only the unfinished share of the total
            // remains.
            double completedPercent = (double) courseProperties.getContentProgress() / 100;
            double estimatedLoad = totalDuration * (1 - completedPercent);
            // weeks is the number of study days available: days in range times study days per week
            // over 7, rounded up. Example: 14 days at 5 per week gives ceil(10) = 10, and
            // daysPerWeek = min(14, 5) = 5, so the divisor is 10. With 36000 lecture seconds, 40
            // counted questions (1200) and 25 percent progress, 37200 * 0.75 = 27900, which gives
            // 2790 per day.
            long weeks = (long) Math.ceil((double) duration * (double) numberOfWeekDays / 7);
            double daysPerWeek = Math.min(duration, (long) numberOfWeekDays);

            double workloadPerDay = estimatedLoad / Math.max(daysPerWeek, weeks);

            updateEstimatedWorkLoadView(Math.round(workloadPerDay));

        }


    }

    /**
     * Splits the seconds into whole hours and leftover minutes and styles the workload area by
     * hours per day. Example: 2790 gives 0 hours and 46 minutes, shown as "0:46"; 3700 gives
     * "1:01", and the leftover seconds are dropped.
     */
    private void updateEstimatedWorkLoadView(long timeInSecond) {

        long seconds = timeInSecond;
        long minuteSecond = (seconds / 60) % 60;
        long hourSecond = seconds / 3600;

        String workLoadTime = String.format(Locale.US, "%d:%02d", hourSecond, minuteSecond);

        // Anything under 60 seconds comes out as 0:00, so a separate less-than-a-minute label is
        // shown in place of the formatted time.
        if (minuteSecond == 0 && hourSecond == 0) {
            labelEstimatedWorkloadPerDay.setText(R.string.label_estimated_workload_per_day_less_min);
        } else {
            labelEstimatedWorkloadPerDay.setText(String.format(Locale.US, getString(R.string.label_estimated_workload_per_day), workLoadTime));
        }

        // There are three bands by whole hours: under 8, 8 through 12, and above 12. Each band
        // sets its own icon, tint, text colour and background.
        if (hourSecond < 8) {
            iconEstimatedWorkloadPerDay.setBackgroundResource(R.drawable.ic_alarm_on_24px);
            iconEstimatedWorkloadPerDay.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.le_frog_600));
            labelEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.le_frog_600));
            textEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.le_frog_600));
            areaEstimatedWorkloadView.setBackgroundColor(getResources().getColor(R.color.le_frog_100));
        } else if (hourSecond <= 12) {
            iconEstimatedWorkloadPerDay.setBackgroundResource(R.drawable.ic_clock_alert_outline_24px);
            iconEstimatedWorkloadPerDay.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.the_bee_600));
            labelEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.the_bee_600));
            textEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.the_bee_600));
            areaEstimatedWorkloadView.setBackgroundColor(getResources().getColor(R.color.the_bee_100));
        } else {
            iconEstimatedWorkloadPerDay.setBackgroundResource(R.drawable.ic_warning_24px);
            iconEstimatedWorkloadPerDay.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.cosmopolitan_600));
            labelEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.cosmopolitan_600));
            textEstimatedWorkloadPerDay.setTextColor(getResources().getColor(R.color.cosmopolitan_600));
            areaEstimatedWorkloadView.setBackgroundColor(getResources().getColor(R.color.cosmopolitan_100));
        }
    }

    /**
     * Wires up the date picker, the days-per-week menu and the clear action, with calendar
     * starting at date. onCoursePropertiesEvent calls it in both of its branches.
     */
    private void initializeViews(Date date) {
        calendar.setTime(date);

        // The picker writes only the year, month and day into calendar, so the time of day stays,
        // and then it refreshes the labels and the estimate.
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel();
        };

        tomorrow.add(Calendar.DAY_OF_YEAR, 1);

        dueEditTextView.setOnClickListener(view -> {
            // Reads calendar at click time, so the picker reopens on the last chosen date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));

            datePickerDialog.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
            datePickerDialog.show();

        });

        String[] daysPerWeek = {"1", "2", "3", "4", "5", "6", "7"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.listitem_dropdown, daysPerWeek);

        // Defaults to 7 study days per week. Each estimate reads the menu text, so this value is
        // used until the user picks another.
        daysDropDownMenu.setText(daysPerWeek[6]);
        daysDropDownMenu.setAdapter(adapter);

        daysDropDownMenu.setOnItemClickListener((adapterView, view, i, l) -> {
            updateEstimatedWorkLoad(now.getTime(), calendar.getTime(), Integer.valueOf(daysDropDownMenu.getText().toString()));
        });

        // Clearing only empties the field and hides the estimate. calendar keeps its date, but the
        // empty field makes the save send a null due date.
        clearDueDateView.setOnClickListener(view -> {
            dueEditTextView.setText("");
            clearDueDateView.setVisibility(View.INVISIBLE);
            areaEstimatedWorkloadView.setVisibility(View.GONE);
            areaDaysPerWeek.setVisibility(View.GONE);
            textDueDateNotSet.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Reads the task from the fragment arguments and decides how properties are obtained. Course
     * scopes request them from the server and wait for a CoursePropertiesEvent. Topic review and
     * lecture scopes call the handler directly with null, so they show no workload estimate. Any
     * other scope takes neither path.
     */
    private void getCourseProperties() {
        if (getArguments() != null) {
            uId = getArguments().getInt("arg_course_uid");
            assignmentType = getArguments().getString("scope");
            assignmentDueDate = getArguments().getString("dueDate");
            assignmentId = getArguments().getInt("assignmentId");

            switch (assignmentType) {
                case "basic_course":
                case "course":
                    ApiService.startActionCoursePropertiesAction(getActivity(), uId);
                    break;
                case "topic_review":
                case "lecture":
                    onCoursePropertiesEvent(null);
                    break;

            }

        }
    }

    /**
     * Handles both the server response and the direct null call. A due date before now is marked
     * overdue and gets no estimate; a later one shows the estimate only when properties are known.
     * With no due date, the picker starts from now and the not-set text stays visible.
     */
    @Subscribe
    public void onCoursePropertiesEvent(CoursePropertiesEvent event) {
        progress.setVisibility(View.GONE);

        if (event != null) {
            this.courseProperties = event.getCourseProperties();
        }

        if (assignmentDueDate != null) {
            Date date = DateUtils.getMMDDYYYYDate(assignmentDueDate);
            dueEditTextView.setText(DateUtils.getMMDDYYYYByDate(assignmentDueDate));
            clearDueDateView.setVisibility(View.VISIBLE);
            initializeViews(date);

            if (date.before(now.getTime())) {
                textDueDateNotSet.setVisibility(View.VISIBLE);
                textDueDateNotSet.setText(R.string.text_task_is_overdue);
            } else {
                textDueDateNotSet.setVisibility(View.GONE);
                if (courseProperties != null) {
                    areaEstimatedWorkloadView.setVisibility(View.VISIBLE);
                    areaDaysPerWeek.setVisibility(View.VISIBLE);
                    updateEstimatedWorkLoad(now.getTime(), calendar.getTime(), Integer.valueOf(daysDropDownMenu.getText().toString()));
                } else {
                    areaEstimatedWorkloadView.setVisibility(View.GONE);
                    areaDaysPerWeek.setVisibility(View.GONE);
                }
            }

        } else {
            areaEstimatedWorkloadView.setVisibility(View.GONE);
            areaDaysPerWeek.setVisibility(View.GONE);
            textDueDateNotSet.setVisibility(View.VISIBLE);
            clearDueDateView.setVisibility(View.INVISIBLE);
            initializeViews(now.getTime());
        }
    }

    /**
     * Runs after each date pick. The estimate area becomes visible only when properties are known
     * and the date is not before now; it is never hidden here. The field switches to the long date
     * format of the device locale.
     */
    private void updateLabel() {

        if (!(courseProperties == null || calendar.getTime().before(now.getTime()))) {
            areaEstimatedWorkloadView.setVisibility(View.VISIBLE);
            areaDaysPerWeek.setVisibility(View.VISIBLE);
        }

        textDueDateNotSet.setVisibility(View.GONE);
        clearDueDateView.setVisibility(View.VISIBLE);
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
        dueEditTextView.setText(dateFormat.format(calendar.getTime()));

        updateEstimatedWorkLoad(now.getTime(), calendar.getTime(), Integer.valueOf(daysDropDownMenu.getText().toString()));
    }

    /**
     * On a successful save, posts UpdateAssignmentStatusEvent for other subscribers and then
     * closes the dialog.
     */
    @Subscribe
    public void onSuccessfulAssignmentCompletedEvent(SuccessfulAssignmentCompletedEvent event) {
        progress.setVisibility(View.GONE);

        EventBus.getDefault().post(new UpdateAssignmentStatusEvent());

        dismiss();
    }

    /**
     * On a delivery failure, hides the progress indicator and shows the no-connection message,
     * leaving the dialog open with its current date.
     */
    @Subscribe
    public void onNotDeliveredErrorEventEvent(NotDeliveredErrorEvent event) {
        progress.setVisibility(View.GONE);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
    }

}
