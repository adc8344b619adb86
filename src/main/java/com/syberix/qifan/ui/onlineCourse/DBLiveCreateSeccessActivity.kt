/*
 * Shows a success screen for a live course. The enter button sends the launching intent's
 * DBLiveCourseBean extra back to the caller with RESULT_OK and finishes.
 */
package com.syberix.qifan.ui.onlineCourse

import android.content.Intent
import android.graphics.Color

import com.syberix.qifan.databinding.ActivityDbliveCreateSuccessBinding
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean
import com.syberix.qifan.util.base.FanerBaseActivity

class DBLiveCreateSeccessActivity : FanerBaseActivity() {

    private val binding by lazy {
        ActivityDbliveCreateSuccessBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }


    override fun initPrepareMethod() {
        // Only the "更新课程" type changes the label; any other or missing type leaves it as inflated.
        if("更新课程" == intent.getStringExtra("type")){
            binding.tvTag.text = "更新课程成功"
        }
        title = ""
        binding.funbtEnter.setBackgroundColor(Color.parseColor("#C02C38"))

    }

    override fun initDoMethod() {
        binding.funbtEnter.setOnClickListener {
            // The cast throws if the extra is missing or is not a DBLiveCourseBean.
            val dbLiveCourseBean = intent.getSerializableExtra("DBLiveCourseBean") as DBLiveCourseBean
            val resultIntent = Intent()
            resultIntent.putExtra("DBLiveCourseBean", dbLiveCourseBean)
            setResult(RESULT_OK, resultIntent)

            finish()
        }
    }


}
