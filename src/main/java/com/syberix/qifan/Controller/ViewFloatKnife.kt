/*
 * Shows, hides and dismisses a draggable floating card that announces a one-to-one lesson and
 * opens its detail screen when tapped. showFloatView with a course walks the live activities and
 * calls showActivityFloat for each one whose class name contains "FragmentManagerActivity".
 * showActivityFloat first drops lessons that are over or start more than eleven minutes away, then
 * dismisses the old float and builds the new one after a 250 ms delay. The cancel callback of a
 * countdown, started while the layout is built, dismisses the float two seconds later. The
 * overload that takes only isShow toggles the existing float without rebuilding it.
 */
package com.syberix.qifan.Controller

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.syberix.qifan.R
import com.syberix.qifan.databean.CourseDataBean
import com.syberix.qifan.ui.one2one.O2oRoleDetailActivity
import com.syberix.qifan.util.LucasUtil
import kotlinx.coroutines.GlobalScope

object ViewFloatKnife {

    fun showActivityFloat(courseDataBean: CourseDataBean, activity: Activity) {

        LogUtils.d("showActivityFloat  courseDataBean" + courseDataBean.name)
        // For label 2 both the start and end times come from nextCourse. All times here are in
        // seconds, since they are multiplied by 1000 before formatting.
        if (courseDataBean.label == 2) {
            if (courseDataBean.nextCourse.deadline < courseDataBean.now) return
            // 60 * 11 is 660 s. A lesson starting 700 s after now clears the current user's cached
            // course and shows nothing, while one starting 600 s away goes on.
            if (courseDataBean.nextCourse.start_time - courseDataBean.now > 60 * 11) {
                CacheKnife.removeCourse(LucasUtil.getUserId())
                return
            }
        } else if (courseDataBean.label == 1) {
            if (courseDataBean.deadline < courseDataBean.now) return
            // For label 1 the end time comes from the course itself, while the start check reads
            // nextCourse.
            if (courseDataBean.nextCourse.start_time != null && courseDataBean.nextCourse.start_time - courseDataBean.now > 60 * 11) {
                CacheKnife.removeCourse(LucasUtil.getUserId())
                return
            }
        }

        // Removes the earlier untagged float so the untagged one built below replaces it.
        EasyFloat.dismiss(null, true)

        ThreadUtils.runOnUiThreadDelayed({

            // The vertical offset from the start edge is 2200 on tablets and 2000 on other
            // devices.
            val y = if (DeviceUtils.isTablet()){
                2000 + 200
            }else{
                2000
            }



            EasyFloat.with(activity)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setImmersionStatusBar(true)
                    .setGravity(Gravity.START, 0, y)
                    // 设置浮窗布局方式、ViewGroup、资源id、布局view
                    .setLayout(R.layout.view_flaot_course) {
                        // A tap opens the lesson detail screen, passing the whole course and
                        // needFresh = true.
                        ViewKnife.setRadius(it.findViewById<TextView>(R.id.tv_go_class), 36f)
                        it.findViewById<TextView>(R.id.tv_go_class).setOnClickListener {
                            val intent = Intent(Utils.getApp(), O2oRoleDetailActivity::class.java)
                            intent.putExtra("OneToOneDataBean", courseDataBean)
                            intent.putExtra("needFresh", true)
                            ActivityUtils.startActivity(intent)
                        }

                        val tv = it.findViewById<TextView>(R.id.tv_intro)
                        // Shows the other party. If the current user is not the consumer, the
                        // consumer's username is used, otherwise the author's name. A 7-letter
                        // name becomes its first 5 letters plus "...", while a 6-letter name stays
                        // whole.
                        val name =
                                if (!courseDataBean.consumer.id.equals(LucasUtil.getUserId())) {
                                    if (courseDataBean.consumer.username!!.length > 6)
                                        courseDataBean.consumer.username!!.substring(0, 5) + "..."
                                    else
                                        courseDataBean.consumer.username!!
                                } else {
                                    if (courseDataBean.author.name!!.length > 6)
                                        courseDataBean.author.name!!.substring(0, 5) + "..."
                                    else
                                        courseDataBean.author.name!!
                                }

                        if (courseDataBean.label == 1)
                            // Seconds times 1000 give milliseconds, so the text reads like "name |
                            // 09:00-09:30".
                            tv.text = name + " | " + TimeUtils.millis2String(courseDataBean.start_time * 1000, "HH:mm") + "-" + TimeUtils.millis2String(courseDataBean.deadline * 1000, "HH:mm")
                        else
                            tv.text = name + " | " + TimeUtils.millis2String(courseDataBean.nextCourse.start_time * 1000, "HH:mm") + "-" + TimeUtils.millis2String(courseDataBean.nextCourse.deadline * 1000, "HH:mm")
                        it.findViewById<TextView>(R.id.tv_count).text = "一对一课堂"
                        val deadline = if (courseDataBean.label == 1)
                            courseDataBean.deadline
                        else
                            courseDataBean.nextCourse.deadline
                        // The seconds left until the chosen deadline, truncated to Int, set the
                        // length of the countdown.
                        val sub = (deadline - courseDataBean.now).toInt()
                        XUtils.countDownCoroutines(sub, GlobalScope, onTick = {
                        }, onFinish = {
                        },onCancel = {
                            LogUtils.e("悬浮窗的onTick  onFinish")
                            ThreadUtils.runOnUiThreadDelayed({
                                // Waits two seconds after the cancel callback before removing the
                                // float.
                                EasyFloat.dismiss(null, true)
                            }, (2 * 1000).toLong())

                        })
                    }
                    // 设置浮窗标签，用于区分多个浮窗
                    .setTag(null)
                    // 仅在当前Activity显示
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .registerCallback {
                        dragEnd {
                            val location = IntArray(2)
                            val recClass = it.findViewById<RelativeLayout>(R.id.re_class)
                            recClass.getLocationOnScreen(location)

                            // Reads the card's on-screen x after a drag. Any x above 10 px gets
                            // corners_left, otherwise corners_right, so the background follows the
                            // side the card settled on.
                            recClass.setBackgroundResource(if (location[0] > 10) R.drawable.corners_left else R.drawable.corners_right)
                        }

                    }
                    // 显示浮窗
                    .show()

        }, 250)

    }

    /**
     * isShow = false dismisses the float entirely, unlike the other overload, which only hides it.
     */
    fun showFloatView(courseDataBean: CourseDataBean,isShow:Boolean = true) {
        if (isShow) {
            for (activity in ActivityUtils.getActivityList()) {
                // Only live activities whose class name matches get the float, and it is limited
                // to the current activity by ShowPattern.CURRENT_ACTIVITY.
                if (activity.localClassName.contains("FragmentManagerActivity") && ActivityUtils.isActivityAlive(activity)) {
                    showActivityFloat(courseDataBean, activity)
                }
            }
        } else {
            EasyFloat.dismiss(null, true)
        }
    }

    /**
     * Show and hide keep the existing float and its countdown; only dismiss removes it.
     */
    fun showFloatView(isShow:Boolean = true) {
        if (isShow) {
            EasyFloat.show(null)
        } else {
            EasyFloat.hide(null)
        }
    }
}
