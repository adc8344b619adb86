/*
 * Keeps timeScheme, a map from weekday key to minute of the day, as the single record of the
 * choice. initPrepareMethod seeds it from the incoming schedule and paints the seven rows; the
 * checkbox and time-view listeners change it through pickTime or removal, and showDay repaints a
 * row from it after each change. Saving needs at least one entry and returns a copy of the map.
 */
package com.syberix.qifan.ui.onlineCourse

import android.content.Intent
import android.graphics.Color
import android.widget.CheckBox
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.FanerConstant
import com.syberix.qifan.databinding.ActivityDbliveCreateTimeSelectBinding
import com.syberix.qifan.ui.onlineCourse.bean.ScheduleBean
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.base.FanerBaseActivity

/**
 * 一对多小班课的上课时间安排: one row per weekday ("1" Monday … "7" Sunday, the keys of
 * FanerConstant.WeekMap). A ticked day with a chosen time (minute of the day) is one weekly
 * lesson. The "schedule" extra (JSON list of ScheduleBean) fills the rows; the result hands back
 * "time_scheme", a HashMap of day key to minute of the day.
 */
class DBcreateSelectTimeActivity : FanerBaseActivity() {

    /**
     * The first access inflates the layout and installs it as the content view, which
     * bindContentView forces.
     */
    private val binding by lazy {
        ActivityDbliveCreateTimeSelectBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    /**
     * Key "1" to "7" for row index 0 to 6; a day without a key is unticked.
     */
    private val timeScheme = HashMap<String, Int>()
    private lateinit var checkBoxes: List<CheckBox>
    private lateinit var timeViews: List<TextView>

    /**
     * Touching the lazy binding is what sets the content view.
     */
    override fun bindContentView() {
        binding
    }

    override fun initPrepareMethod() {
        setTitle("上课时间")
        // The three lists share one index, so row i uses checkBoxes[i], timeViews[i] and day key i
        // + 1.
        checkBoxes = binding.run { listOf(checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, checkbox6, checkbox7) }
        timeViews = binding.run { listOf(tvTime1, tvTime2, tvTime3, tvTime4, tvTime5, tvTime6, tvTime7) }
        val dayViews = binding.run {
            listOf(tvCourseNumberTag, tvCourseNumberTag2, tvCourseNumberTag3, tvCourseNumberTag4,
                tvCourseNumberTag5, tvCourseNumberTag6, tvCourseNumberTag7)
        }
        dayViews.forEachIndexed { i, v -> v.text = FanerConstant.WeekMap[(i + 1).toString()] }
        // A missing extra leaves every day empty; with two entries for one day, the later one
        // wins.
        intent.getStringExtra("schedule")?.let {
            val list: List<ScheduleBean>? = Gson().fromJson(it, object : TypeToken<List<ScheduleBean>>() {}.type)
            list?.forEach { bean -> timeScheme[bean.data] = bean.time }
        }
        // The rows are painted before initDoMethod attaches the check listeners, so ticking them
        // here opens no picker.
        for (i in 0 until 7) {
            showDay(i)
        }
    }

    override fun initDoMethod() {
        binding.funbtCreateCourseLive.setText("保存")
        binding.funbtCreateCourseLive.setBackgroundColor(Color.parseColor("#C02C38"))
        for (i in 0 until 7) {
            val key = (i + 1).toString()
            // Changes made by showDay set the same state the box already has, so they don't call
            // this again.
            checkBoxes[i].setOnCheckedChangeListener { _, checked ->
                if (!checked) {
                    timeScheme.remove(key)
                    showDay(i)
                } else if (!timeScheme.containsKey(key)) {
                    pickTime(i)
                }
            }
            // Tapping the time reopens the picker to change it, even on an unticked day.
            timeViews[i].setOnClickListener { pickTime(i) }
        }
        binding.funbtCreateCourseLive.setOnClickListener {
            // An empty map blocks saving with a toast, and the screen stays open.
            if (timeScheme.isEmpty()) {
                XToast.showShort("请选择上课时间")
                return@setOnClickListener
            }
            val data = Intent()
            // A copy is put in the Intent, so later changes to timeScheme don't touch the result.
            data.putExtra("time_scheme", HashMap(timeScheme))
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /** Hour and minute of the lesson on day i; the day is ticked once a time is chosen. */
    private fun pickTime(i: Int) {
        // The picker shows only the hour and minute columns; the chosen time is stored as minutes
        // since midnight, e.g. 14:30 gives 14 * 60 + 30 = 870.
        TimePickerBuilder(this) { date, _ ->
            val hm = TimeUtils.date2String(date, "HH:mm").split(":")
            timeScheme[(i + 1).toString()] = hm[0].toInt() * 60 + hm[1].toInt()
            showDay(i)
        }
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build().show()
    }

    /**
     * The row's tick follows whether the map holds its day, and the text shows the stored minute
     * split by LucasUtil's div60 and mod60, or a grey prompt when empty.
     */
    private fun showDay(i: Int) {
        val time = timeScheme[(i + 1).toString()]
        checkBoxes[i].isChecked = time != null
        timeViews[i].text = if (time == null) "请选择时间" else LucasUtil.div60(time).toString() + ":" + LucasUtil.mod60(time)
        timeViews[i].setTextColor(Color.parseColor(if (time == null) "#999999" else "#333333"))
    }
}
