/*
 * Confirms a successful enrolment by setting the title, colouring the button and highlighting part
 * of a fixed message. Tapping the button closes the screen.
 */
package com.syberix.qifan.ui.livecourse

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.syberix.qifan.R
import com.syberix.qifan.databinding.ActivityDblivePaySuccessBinding
import com.syberix.qifan.util.base.FanerBaseActivity

class DBLivePaySeccessActivity : FanerBaseActivity() {

    override fun bindContentView() {
        setContentView(R.layout.activity_dblive_pay_success)
    }

    override fun initPrepareMethod() {
        setTitle("报名成功")
        binding.apply {
            funbtEnter.setBackgroundColor(Color.parseColor("#C02C38"))


            val s = SpannableStringBuilder("您已成功报名示例艺术团的【课程名称名称名称….】课程。请前往起范儿APP中“我 - 我的课程 - 直播课”板块上课")
            val cusTomForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#C02C38"))
            // Colours characters 37 to 52; text later inserted at index 53 also takes the colour.
            s.setSpan(cusTomForegroundColorSpan, 37, 53, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            tvTag1.text = s
        }
    }

    override fun initDoMethod() {
        binding.apply {
            funbtEnter.setOnClickListener {
                finish()
            }
        }
    }


    /**
     * Its first access calls setContentView again, so this binding's root replaces the layout set
     * in bindContentView.
     */
    private val binding: ActivityDblivePaySuccessBinding by lazy {
        ActivityDblivePaySuccessBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
}
