/*
 * Shows a two-line chart of per-day values for assignments, with a date picker that limits the
 * requested range and a dismissible alert banner. onCreateView registers with EventBus, inflates
 * the chart and fires the chart request, plus the alert request while shouldShowAlert is true.
 * Results come back as EventBus events, which hide the progress view and feed setData, or fill the
 * banner text. Changing or clearing the date and each later onResume call reloadAssignmentsChart,
 * which sends the request again with the current endDate. Registration is dropped in onPause and
 * restored in onResume, so events arrive only while the fragment is resumed.
 */
package de.selvivo.android.app.presentation

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.adjust.sdk.Util
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.textfield.TextInputLayout

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartNotificationResponse
import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartResponse
import de.selvivo.android.app.core.data.studyplanner.Item
import de.selvivo.android.module.home.events.RefreshChartEvent
import de.selvivo.android.service.api.ApiService
import de.selvivo.android.service.api.events.AssignmentsChartNotificationEvent
import de.selvivo.android.service.api.events.AssignmentsChartResponseEvent

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudyPlannerChart : Fragment(),
        DatePickerDialog.OnDateSetListener {

    /**
     * False until the first onResume, which runs right after onCreateView has already sent the
     * request, so that call skips a duplicate reload.
     */
    private var isInitialized: Boolean = false

    private lateinit var chart: LineChart

    private var notificationResponse: AssignmentsChartNotificationResponse? = null

    private var response: AssignmentsChartResponse? = null

    /**
     * Captured once when the fragment is created; it seeds the date picker's initial selection.
     */
    private val currentDate: Date = Calendar.getInstance().time

    /**
     * Either empty or a ready-made query fragment "&end_day=N", passed unchanged to ApiService on
     * every chart request.
     */
    private var endDate: String = ""


    /**
     * Sets only styling and axis options; the data and the value formatters are attached later in
     * setData, once the response arrives.
     */
    private fun initChart(rootView: View) {

        chart = rootView.findViewById(R.id.chart1)
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)

        val xAxis = chart.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.isGranularityEnabled = true

        val leftAxis = chart.axisLeft
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false
        // The left axis starts just above zero rather than at zero.
        leftAxis.axisMinimum = 0.1f
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)
        leftAxis.isGranularityEnabled = true
        chart.animateX(1500)

        val l = chart.legend
        l.isEnabled = false
    }

    /**
     * Builds two series over the same x positions: set1 plots each item's seq and set2 its
     * avg_all, both keyed by the item's day.
     */
    private fun setData(itemsChart: List<Item>) {

        // Y values are treated as seconds, so 3725 labels as "1 h 02 min " (trailing space
        // included).
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return convertSeconds(value.toInt())
            }
        }
        // X values are day offsets from now, so a value of 2 labels as the day after tomorrow in
        // "dd.MM" form.
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return SimpleDateFormat("dd.MM", Locale.US).format(addDay(value.toInt()))
            }
        }

        val values = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()

        val size = itemsChart.size

        for (i in 0 until size) {

            itemsChart[i].seq

            values.add(Entry(itemsChart[i].day.toFloat(), itemsChart[i].seq.toFloat()))

            itemsChart[i].avg_all

            values2.add(Entry(itemsChart[i].day.toFloat(), itemsChart[i].avg_all.toFloat()))
        }

        // With no items the empty-state text is shown, but the chart is still given the two empty
        // series below.
        if (values.size == 0) {


            requireView().findViewById<TextView>(R.id.chart_empty_state)?.visibility = View.VISIBLE
        } else {

            requireView().findViewById<TextView>(R.id.chart_empty_state)?.visibility = View.GONE
        }


        val set1: LineDataSet
        val set2: LineDataSet

        set1 = LineDataSet(values, "DataSet 1")
        set2 = LineDataSet(values2, "DataSet 2")

        set1.setDrawIcons(false)
        set2.setDrawIcons(false)

        set1.color = resources.getColor(R.color.chart_due_date)
        set1.setCircleColor(resources.getColor(R.color.chart_due_date))
        set2.color = resources.getColor(R.color.chart_balanced)
        set2.setCircleColor(resources.getColor(R.color.chart_balanced))

        set1.lineWidth = 4f
        set1.circleRadius = 5f
        set1.circleHoleRadius = 3f
        set2.lineWidth = 3f
        set2.circleRadius = 4f
        set2.circleHoleRadius = 2f
        set1.formLineWidth = 2f
        set1.formSize = 3f

        set1.setDrawValues(false)

        set2.formLineWidth = 2f
        set2.formSize = 15f

        set2.setDrawValues(false)

        set1.enableDashedHighlightLine(10f, 5f, 0f)
        set2.enableDashedHighlightLine(10f, 5f, 0f)

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)
        dataSets.add(set2)

        val data = LineData(dataSets)

        chart.data = data
        chart.invalidate()
    }

    private fun setOnClickListeners() {


        requireView().findViewById<ImageView>(R.id.ignoreBtn)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Stored in the companion object, so once dismissed the banner stays hidden for
                // every later instance of this fragment in the same process.
                shouldShowAlert = false

                requireView().findViewById<LinearLayout>(R.id.chartAlert)?.visibility = View.GONE
            }
        })

        requireView().findViewById<ImageView>(R.id.infoBtn)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popupMessage()
            }
        })
    }

    /**
     * Date.year counts from 1900 and Date.month is zero-based, which matches what DatePickerDialog
     * expects for month.
     */
    private fun setUpCalendar() {


        val year = currentDate.year + 1900
        val month = currentDate.month
        val day = currentDate.date

        val dpd = DatePickerDialog(requireContext(), this, year, month, day)


        val datePicker = dpd.datePicker

        // Dates before the current moment cannot be picked, so onDateSet only ever sees today or
        // later.
        datePicker.minDate = Date().time

        val textInputLayout: TextInputLayout = requireView().findViewById(R.id.btnDate)
        textInputLayout.editText!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dpd.show()
            }
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpCalendar()
        setOnClickListeners()

        // The banner is visible by default in the layout, so it must be hidden here if it was
        // dismissed earlier.
        if (!shouldShowAlert) {
            requireView().findViewById<LinearLayout>(R.id.chartAlert)?.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread, so the view updates below are made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssignmentsChartNotificationReceived(event: AssignmentsChartNotificationEvent) {

        notificationResponse = event.response
        requireView().findViewById<LinearLayout>(R.id.chartAlert)?.visibility = View.VISIBLE


        // The text depends on which lists are present: both give the two-part message, one gives
        // the single-part message, none hides the banner.
        if (event.response.assignments != null && event.response.selfAssignments != null) {

            // The count is passed twice, once to pick the plural form and once as the value
            // inserted into that form.
            val assignemntsQuantity = resources.getQuantityString(R.plurals.assignments_chart_alert_assignments, event.response.assignments!!.ids.size, event.response.assignments!!.ids.size)
            val personalQuantity = resources.getQuantityString(R.plurals.assignments_chart_alert_personal_assignments, event.response.selfAssignments!!.ids.size, event.response.selfAssignments!!.ids.size)

            requireView().findViewById<TextView>(R.id.chartAlertText)?.text =
                    String.format(
                            Locale.US,
                            resources.getString(R.string.assignments_chart_alert),
                            assignemntsQuantity,
                            personalQuantity)

        } else if (event.response.assignments != null && event.response.assignments!!.ids != null) {

            val assignemntsQuantity = resources.getQuantityString(R.plurals.assignments_chart_alert_assignments, event.response.assignments!!.ids.size, event.response.assignments!!.ids.size)

            requireView().findViewById<TextView>(R.id.chartAlertText)?.text =
                    String.format(
                            Locale.US,
                            resources.getString(R.string.assignments_chart_alert_one),
                            assignemntsQuantity)

        } else if (event.response.selfAssignments != null && event.response.selfAssignments!!.ids != null) {

            val personalQuantity = resources.getQuantityString(R.plurals.assignments_chart_alert_personal_assignments, event.response.selfAssignments!!.ids.size, event.response.selfAssignments!!.ids.size)

            requireView().findViewById<TextView>(R.id.chartAlertText)?.text =
                    String.format(
                            Locale.US,
                            resources.getString(R.string.assignments_chart_alert_one),
                            personalQuantity)
        } else {
            requireView().findViewById<LinearLayout>(R.id.chartAlert)?.visibility = View.GONE
        }
    }

    /**
     * Always hides the progress view, even when the response is null and the chart is left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssignmentsChartReceived(event: AssignmentsChartResponseEvent) {
        requireView().findViewById<View>(R.id.progressBarView)?.visibility = View.GONE

        response = event.response
        if (event.response != null) {
            setData(event.response!!.items)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_chart, container, false)

        (context?.applicationContext as SelvivoApplication).component().inject(this)

        // Registered here rather than in onResume so that responses to the requests sent just
        // below are not missed.
        EventBus.getDefault().register(this)

        ApiService.startActionGetAssignmentsChart(requireContext(), timeOffset, taskType, endDate)

        if (shouldShowAlert) {
            ApiService.startActionGetAssignmentsChartNotification(context)
        }

        initChart(rootView)

        return rootView
    }

    /**
     * DatePickerDialog passes a zero-based month, hence month + 1 in the shown text; day and month
     * are not zero-padded.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        val startCalendar = Calendar.getInstance()
        // Keeps the current time of day and changes only the date, so the difference from
        // startCalendar is close to whole days.
        val newCalendar = Calendar.getInstance()
        newCalendar.set(year, month, dayOfMonth)


        requireView().findViewById<TextInputLayout>(R.id.btnDate).editText!!.setText(
                String.format(Locale.US, "%d-%d-%d", year, (month + 1), dayOfMonth))

        // Picking tomorrow gives a difference just over 24 hours, which truncates to 1, producing
        // "&end_day=1"; picking today gives 0.
        endDate = "&end_day=" + getDifferenceDays(startCalendar, newCalendar)

        if (!Util.equalString(endDate, "")) {
            requireView().findViewById<TextInputLayout>(R.id.btnDate).endIconMode = TextInputLayout.END_ICON_CUSTOM

            requireView().findViewById<TextInputLayout>(R.id.btnDate).endIconDrawable = resources.getDrawable(R.drawable.ic_close_black_24dp)

            // The clear icon resets endDate to empty, empties the field and removes the icon, then
            // reloads with no end day.
            requireView().findViewById<TextInputLayout>(R.id.btnDate).setEndIconOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    endDate = ""
                    requireView().findViewById<TextInputLayout>(R.id.btnDate).editText!!.text.clear()
                    requireView().findViewById<TextInputLayout>(R.id.btnDate).endIconMode = TextInputLayout.END_ICON_NONE
                    reloadAssignmentsChart()
                }

            })
        }
        reloadAssignmentsChart()
    }

    override fun onPause() {
        super.onPause()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Without a threadMode this runs on the thread that posted the event.
     */
    @Subscribe
    fun onRefreshChart(event: RefreshChartEvent) {
        reloadAssignmentsChart()
    }

    override fun onResume() {
        super.onResume()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (!isInitialized) {
            isInitialized = true
            return
        }


        // Any return to the fragment after the first resume refetches the chart with the current
        // filter.
        reloadAssignmentsChart()
    }

    fun popupMessage() {

        val builder = AlertDialog.Builder(context)

        builder.setMessage(getString(R.string.assignments_chart_info_body))
        builder.setTitle(getString(R.string.assignments_chart_info_title))

        builder.setNegativeButton(getString(R.string.assignments_chart_info_button)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.create().show()
    }

    /**
     * Shows the progress view until onAssignmentsChartReceived hides it again.
     */
    fun reloadAssignmentsChart() {
        requireView().findViewById<View>(R.id.progressBarView)?.visibility = View.VISIBLE
        ApiService.startActionGetAssignmentsChart(context, timeOffset, taskType, endDate)
    }

    /**
     * These values are shared by every instance and persist for the life of the process.
     */
    companion object {


        var taskType: Int = 3

        /**
         * Computed once, when the companion object is initialized, from the zone offset at that
         * moment.
         */
        val timeOffset: Int = getOffsetHours(TimeZone.getDefault())

        var shouldShowAlert: Boolean = true

        /**
         * Adds whole calendar days to the current moment, keeping the time of day; negative values
         * go back in time.
         */
        fun addDay(day: Int): Date {
            val date = Date()
            val c = Calendar.getInstance()
            c.setTime(date)
            c.add(Calendar.DATE, day)
            return c.getTime()
        }

        /**
         * Seconds are never printed and values under a minute give an empty string; for example
         * 600 gives "10 min " and 3720 gives "1 h 02 ".
         */
        fun convertSeconds(timeInSeconds: Int): String {
            val hours = timeInSeconds / 3600
            val minutes = timeInSeconds % 3600 / 60
            val seconds = timeInSeconds % 60
            var result = ""
            result += if (hours > 0) hours.toString() + " h" else ""
            result += if (hours > 0) " " else ""
            // A single-digit minute count after hours is padded to two digits, so 1 h 5 min reads
            // "1 h 05 min ".
            result += if (1 <= minutes && 9 >= minutes && hours > 0) "0" else ""
            // When there are hours and no leftover seconds the "min" unit is left off.
            result += if (minutes > 0) if (hours > 0 && seconds == 0) minutes.toString() else minutes.toString() + " min" else ""
            result += if (minutes > 0) " " else ""

            return result
        }

        /**
         * The difference is truncated toward zero, so anything short of 24 hours counts as 0 days.
         */
        fun getDifferenceDays(d1: Calendar, d2: Calendar): Long {
            val diff = d2.timeInMillis - d1.timeInMillis
            return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        }

        /**
         * Truncates the zone offset to whole hours, converts it to minutes and flips the sign:
         * UTC+2 gives -120, and UTC+5:30 gives -300.
         */
        fun getOffsetHours(timeZone: TimeZone): Int {
            return TimeUnit.MILLISECONDS.toHours(
                    timeZone.getOffset(System.currentTimeMillis()).toLong()).toInt() * -60
        }
    }
}
