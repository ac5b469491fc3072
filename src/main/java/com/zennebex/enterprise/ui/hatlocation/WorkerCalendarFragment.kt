/*
 * Shows a month calendar and a week calendar for picking a day, together with a single-select list
 * of workers. Picking a date in either calendar goes through updateDate, which stores the date as
 * yyyy-MM-dd in currentTime and refreshes the labels. It then empties the worker list, moves the
 * other calendar to the same day and reports the date through WorkerSelectListener.onTimeChanged.
 * Workers arrive through setWorkers and marked days through setSchemeDates, and tapping a worker
 * reports it through onWorkerSelected. Clicks and touches switch which of the month layout and the
 * week layout is visible.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zennebex.commlibrary.util.DateUtils
import com.zennebex.commlibrary.util.LogUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.adapter.WorkerHeadAdapter
import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.enterprise.ui.base.BaseFragment
import com.zennebex.enterprise.util.clearData
import com.zennebex.enterprise.util.setVisible
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class WorkerCalendarFragment : BaseFragment() {

    private val workerAdapter by lazy { WorkerHeadAdapter() }
    /**
     * Null until onViewReady finds the views, so a setSchemeDates call made earlier changes
     * neither calendar.
     */
    private var monthCalendar : CalendarView? = null
    private var weekCalendar: CalendarView? = null
    private var workerSelectListener: WorkerSelectListener? = null
    /**
     * Holds the chosen day as yyyy-MM-dd, starting from today, and is the value passed to
     * onTimeChanged.
     */
    private var currentTime = DateUtils.formatNow("yyyy-MM-dd")

    override fun getLayoutId(): Int {
        return R.layout.fragment_worker_calendar
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady(view: View?) {
        super.onViewReady(view)
        monthCalendar = view?.findViewById(R.id.calendarView)
        weekCalendar = view?.findViewById(R.id.weekCalendar)
        val view = requireView()
        view.findViewById<ImageView>(R.id.img_arrow).setOnClickListener {
            onArrowClick(it)
        }

        view.findViewById<TextView>(R.id.txt_time).setOnClickListener {
            onTimeClick(it)
        }

        // onBackgroundTouch returns true, so every touch on the background is consumed and
        // switches to the week layout.
        view.findViewById<View>(R.id.view_bg).setOnTouchListener { v, _ ->
            onBackgroundTouch(v)
        }
        view.findViewById<TextView>(R.id.txt_time).text = currentTime
        view.findViewById<TextView>(R.id.txt_month).text = DateUtils.formatNow("MM") + "月"

        workerAdapter.bindToRecyclerView(view.findViewById(R.id.recycler_view))
        workerAdapter.setOnItemClickListener { adapter, v, position ->
            onWorkerItemClick(adapter, v, position)
        }

        // Picking a day in the month calendar moves the week calendar to that day but leaves the
        // month layout visible.
        monthCalendar?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                updateDate(calendar) { year: Int, month: Int, dayOfMonth: Int ->
                    weekCalendar?.scrollToCalendar(year, month, dayOfMonth, true, false)
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }
        })

        // Picking a day in the week calendar moves the month calendar to that day and also
        // switches to the week layout.
        weekCalendar?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                updateDate(calendar) { year: Int, month: Int, dayOfMonth: Int ->
                    monthCalendar?.scrollToCalendar(year, month, dayOfMonth, true, false)
                    requireView().findViewById<View>(R.id.ly_month).setVisible(false)
                    requireView().findViewById<View>(R.id.ly_week).setVisible(true)
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateDate(calendar: Calendar?, scroll: (year: Int, month: Int, day : Int) -> Unit) {
        calendar?.let {
            val currentYear = it.year.toString()
            val currentMonth = if (it.month < 10) "0" + it.month else it.month.toString()
            val currentDay = if (it.day < 10) "0" + it.day else it.day.toString()
            currentTime = "$currentYear-$currentMonth-$currentDay"
            requireView().findViewById<TextView>(R.id.txt_month).text = "${currentMonth}月"
            requireView().findViewById<TextView>(R.id.txt_time).text = currentTime
            workerAdapter.clearData()
            scroll(it.year, it.month, it.day)
            workerSelectListener?.onTimeChanged(currentTime)
        }
    }

    /**
     * Builds a separate label map for each calendar from the same list of date strings.
     */
    fun setSchemeDates(timeList: MutableList<String>) {
        monthCalendar?.setSchemeDate(getCalendarLabelMap(timeList))
        weekCalendar?.setSchemeDate(getCalendarLabelMap(timeList))
    }

    /**
     * Each string is parsed as yyyy-MM-dd and split back into year, month and day, and any entry
     * that throws is skipped. Entries are keyed by the Calendar's toString, so when two inputs
     * produce the same key, only the later one is kept.
     */
    private fun getCalendarLabelMap(timeList: MutableList<String>): MutableMap<String, Calendar> {
        val labels = mutableMapOf<String, Calendar>()
        timeList.forEach {
            try {
                val timestamp = DateUtils.parseToMillisSafe(it, "yyyy-MM-dd")
                val year = DateUtils.formatMillis(timestamp, "yyyy").toInt()
                val month = DateUtils.formatMillis(timestamp, "MM").toInt()
                val day = DateUtils.formatMillis(timestamp, "dd").toInt()
                val calendar = newSchemeCalendar(year, month, day)
                labels[calendar.toString()] = calendar
            } catch (ignore: Exception) {

            }
        }
        LogUtils.debug("getCalendarLabelMap=${labels}")
        return labels
    }

    private fun newSchemeCalendar(year: Int, month: Int, day: Int) : Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = Color.parseColor("#F16448")
        return calendar
    }

    /**
     * Switches from the week layout to the month layout; onTimeClick and onBackgroundTouch switch
     * back.
     */
    private fun onArrowClick(view: View) {
        requireView().findViewById<View>(R.id.ly_week).setVisible(false)
        requireView().findViewById<View>(R.id.ly_month).setVisible(true)
    }

    private fun onTimeClick(view: View) {
        requireView().findViewById<View>(R.id.ly_month).setVisible(false)
        requireView().findViewById<View>(R.id.ly_week).setVisible(true)
    }

    private fun onBackgroundTouch(view: View): Boolean {
        requireView().findViewById<View>(R.id.ly_month).setVisible(false)
        requireView().findViewById<View>(R.id.ly_week).setVisible(true)
        return true
    }

    /**
     * Clears every selected flag and then marks only the tapped row, so a single worker stays
     * selected. The whole list is redrawn, and the row's data is passed to the listener.
     */
    private fun onWorkerItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        workerAdapter.data
                .filter { item-> item.isSelected }
                .forEach { item -> item.isSelected = false }
        val item = workerAdapter.data[position]
        item.isSelected = true
        adapter.notifyDataSetChanged()
        workerSelectListener?.onWorkerSelected(item.data)
    }

    fun setWorkers(list: List<LocationWorkerEntity>) {
        workerAdapter.updateWorkers(list)
    }

    fun setOnWorkerSelectedListener(listener: WorkerSelectListener) {
        this.workerSelectListener = listener
    }

    companion object
}
