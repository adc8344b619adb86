/*
 * Shows a live course passed in the intent under "dbcourse" and sends the user on to payment for
 * it. initDoMethod reads the lateinit bean, so initPrepareMethod must have run first. The binding
 * is inflated lazily and sets the content view on its first access, which happens in initDoMethod.
 */
package com.syberix.qifan.ui.livecourse

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.syberix.lib_base_code.ImageShow.XImageLoader
import com.syberix.lib_base_code.xutils.XToast
import com.syberix.qifan.R
import com.syberix.qifan.databinding.Activity123CourseBinding
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean
import com.syberix.qifan.ui.pay.FanerPayDBLiveCourseActivity
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.base.FanerBaseActivity

class DBJG123CourseActivity : FanerBaseActivity() {

    lateinit var dBLiveCourseBean: DBLiveCourseBean
    override fun initPrepareMethod() {
        // The cast throws if the extra is absent or is not a DBLiveCourseBean.
        dBLiveCourseBean = intent.getSerializableExtra("dbcourse") as DBLiveCourseBean
    }

    override fun initDoMethod() {
        // This first use of binding inflates the layout and installs it as the content view.
        binding.apply {
            setTitle(dBLiveCourseBean.name)
            xTitleNavigation?.apply {
                setRightImage(R.mipmap.dbcourseshare)
                setOnClickListener {
                    //todo 分享
                }
            }
            XImageLoader.getInstance().displayAvator(imgCover, dBLiveCourseBean.pic_url)
            tvInsName.text = dBLiveCourseBean.institution.name
            tvCourseName.text = dBLiveCourseBean.name
            // start_time is in seconds and is scaled to milliseconds, e.g. 1,700,000,000 becomes
            // 1,700,000,000,000.
            tvStartTime.text = TimeUtils.millis2String(dBLiveCourseBean.start_time.toLong() * 1000, "yyyy.MM.dd HH:mm")
            tvCourseNumberTotal.text = "共${dBLiveCourseBean.times}次课"
            tvCourseMember.text = "${dBLiveCourseBean.number}人班"
            tvRecordMember.text = "${dBLiveCourseBean.current_number}人报名"
            tvIntro.text = dBLiveCourseBean.intor
            tvPrice.text = "￥${dBLiveCourseBean.money}"
            tvRecord.setOnClickListener {
                // Blocks enrolment when the course owner is the logged-in user; only others reach
                // the payment screen.
                if (dBLiveCourseBean.user.id == LucasUtil.getUserId()) {
                    XToast.showShort("不可报名自己的课程哦～")
                } else {
                    ActivityUtils.startActivity(Intent(mContext, FanerPayDBLiveCourseActivity::class.java).apply {
                        // The payment screen receives the bean under a different key than this
                        // screen read it from.
                        putExtra("DBLiveCourseBean", dBLiveCourseBean)
                    })
                }
            }
        }
    }

    private val binding: Activity123CourseBinding by lazy { Activity123CourseBinding.inflate(layoutInflater).apply { setContentView(root) } }
}
