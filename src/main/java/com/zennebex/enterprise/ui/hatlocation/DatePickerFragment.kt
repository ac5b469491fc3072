/*
 * Lets the user pick a single day and hands it to a caller-supplied callback. The day is held as a
 * yyyy-MM-dd string that starts as today. Tapping the time text opens a year-month-day wheel
 * dialog seeded from that string, and the dialog's callback rewrites both the string and the text.
 * The confirm button then passes the current string to the listener set through setDateListener.
 */
package com.zennebex.enterprise.ui.hatlocation

import android.view.View
import android.widget.TextView
import com.zennebex.commlibrary.util.DateUtils
import com.zennebex.enterprise.R
import com.zennebex.enterprise.ui.base.BaseFragment
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class DatePickerFragment : BaseFragment() {

    /**
     * Kept as a formatted string rather than millis, so it is parsed back each time the picker
     * opens and formatted again after each pick.
     */
    private var checkTime: String = DateUtils.formatNow("yyyy-MM-dd")

    private var dateListener: ((String) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fg_date_picker

    private fun onTimeClick(view: View) {
        showDatePicker()
    }

    private fun onConfirmClick(view: View) {
        // Does nothing until setDateListener has been called; if no day was picked, the listener
        // receives today's date.
        dateListener?.invoke(checkTime)
    }

    private fun showDatePicker() {
        val currentTime = DateUtils.parseToMillisSafe(checkTime, "yyyy-MM-dd")
        // Capping the maximum at the current time keeps future days out of the wheels, and the
        // wheels open on the day currently held in checkTime.
        val timePickerDialog =
            com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText(
                    "月"
                )
                .setDayText("日")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(currentTime)
                .setThemeColor(resources.getColor(R.color.colorPrimary))
                .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                .setWheelItemTextSize(12).setCallBack { picker, millisecond -> onDateSelected(picker, millisecond) }
                .build()
        timePickerDialog.show(childFragmentManager, DatePickerFragment::class.java.simpleName)
    }

    private fun onDateSelected(picker: com.jzxiang.pickerview.TimePickerDialog, millisecond: Long) {
        checkTime = DateUtils.formatMillis(millisecond, "yyyy-MM-dd")
        requireView().findViewById<TextView>(R.id.txt_time).text = checkTime
    }

    override fun onViewReady(contentView: View) {
        super.onViewReady(contentView)
        requireView().findViewById<TextView>(R.id.txt_time).text =
            checkTime
        requireView().findViewById<TextView>(R.id.txt_time)
            .setOnClickListener { onTimeClick(it) }

        requireView().findViewById<QMUIRoundButton>(R.id.btn_show)
            .setOnClickListener { onConfirmClick(it) }

    }

    fun setDateListener(listener: (String) -> Unit) {
        dateListener = listener
    }

    companion object
}
