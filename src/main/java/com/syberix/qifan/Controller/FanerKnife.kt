/*
 * Produces styled level tags and colored labels as SpannableStringBuilder values for text views.
 * Each method builds one string, pads it with spaces, and sets a background and foreground color
 * span over the padded part so the color block extends past the text; unknown level values yield
 * an empty string. Context.isValid is a separate check for whether an activity can still be used.
 */
package com.syberix.qifan.Controller

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import com.syberix.qifan.ui.kj.bean.KCBean

object FanerKnife {
    /**
     * Prefixes the course name with a level tag; spans cover only indices 0 to 6, so the name
     * after the tag stays unstyled. A null kcBean or an unknown level_type returns an empty
     * string.
     */
    @Deprecated(message = "改采用FanerKnife.getKjLevelTag方法")
    fun getTagTextForKC(kcBean: KCBean?): CharSequence {
        return when (kcBean?.level_type) {
            0 -> {
                val temp = "  初级    " + kcBean?.name
                val ssb = SpannableStringBuilder(temp)
                val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#ECF7FF"))
                ssb.setSpan(backgroundColorSpan,0,6, SPAN_EXCLUSIVE_EXCLUSIVE)
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#0091FF"))
                ssb.setSpan(foregroundColorSpan,0,6,SPAN_EXCLUSIVE_INCLUSIVE)
                // Only this branch shrinks the tag to 10dp; the other levels keep the text view's
                // own size.
                val absoluteSizeSpan = AbsoluteSizeSpan(10,true)
                ssb.setSpan(absoluteSizeSpan,0,6, SPAN_EXCLUSIVE_INCLUSIVE)
                ssb
            }
            1 -> {
                val temp = "  中级    " + kcBean?.name
                val ssb = SpannableStringBuilder(temp)
                val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#FFF5DA"))
                ssb.setSpan(backgroundColorSpan,0,6, SPAN_EXCLUSIVE_EXCLUSIVE)
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#F7B500"))
                ssb.setSpan(foregroundColorSpan,0,6,SPAN_EXCLUSIVE_INCLUSIVE)
                ssb
            }
            2 -> {
                val temp = "  高级    " + kcBean?.name
                val ssb = SpannableStringBuilder(temp)
                val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#ECF7FF"))
                ssb.setSpan(backgroundColorSpan,0,6, SPAN_EXCLUSIVE_EXCLUSIVE)
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#0091FF"))
                ssb.setSpan(foregroundColorSpan,0,6,SPAN_EXCLUSIVE_INCLUSIVE)
                ssb
            }
            else -> ""
        }
    }


    /**
     * Returns only the tag: each label is two spaces, two characters and two spaces, so the fixed
     * end index 6 styles the entire string. Levels 0 to 2 get their own color pairs; any other
     * value returns an empty string.
     */
    fun getKjLevelTag(levelType: Int): CharSequence {
        return when (levelType) {
            0 -> {
                val temp = "  初级  "
                val ssb = SpannableStringBuilder(temp)
                val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#ECF7FF"))
                ssb.setSpan(backgroundColorSpan,0,6, SPAN_EXCLUSIVE_EXCLUSIVE)
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#0091FF"))
                ssb.setSpan(foregroundColorSpan,0,6,SPAN_EXCLUSIVE_INCLUSIVE)
                ssb
            }
            1 -> {
                val temp = "  中级  "
                val ssb = SpannableStringBuilder(temp)
                val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#FFF5DA"))
                ssb.setSpan(backgroundColorSpan,0,6, SPAN_EXCLUSIVE_EXCLUSIVE)
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#F7B500"))
                ssb.setSpan(foregroundColorSpan,0,6,SPAN_EXCLUSIVE_INCLUSIVE)
                ssb
            }
            2 -> {
                val temp = "  高级  "
                val ssb = SpannableStringBuilder(temp)
                val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#FFEDED"))
                ssb.setSpan(backgroundColorSpan,0,6, SPAN_EXCLUSIVE_EXCLUSIVE)
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#C02C38"))
                ssb.setSpan(foregroundColorSpan,0,6,SPAN_EXCLUSIVE_INCLUSIVE)
                ssb
            }
            else -> ""
        }
    }

    fun setRedTag(temp: String): CharSequence {
        // Two spaces on each side make the length temp.length + 4, so the spans cover all of it;
        // for example "new" gives a 7-character styled string.
        val finalTemp = "  ${temp}  "
        val ssb = SpannableStringBuilder(finalTemp)
        val backgroundColorSpan = BackgroundColorSpan(Color.parseColor("#FFF3F4"))
        ssb.setSpan(backgroundColorSpan,0,temp.length+4, SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#C02C38"))
        ssb.setSpan(foregroundColorSpan,0,temp.length+4,SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb
    }

    fun setRedTag2(temp:String): CharSequence {
        // One space on each side, so the span end temp.length + 2 is the full length.
        val finalTemp = " ${temp} "
        val ssb = SpannableStringBuilder(finalTemp)
        val backgroundColor = BackgroundColorSpan(Color.parseColor("#FFF3F4"))
        ssb.setSpan(backgroundColor,0,temp.length+2, SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#C02C38"))
        ssb.setSpan(foregroundColorSpan,0,temp.length+2,SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb
    }

    fun setGrayTag(temp:String): CharSequence {
        // Same single-space padding and full-length spans as setRedTag2, with gray colors instead
        // of red.
        val finalTemp = " ${temp} "
        val ssb = SpannableStringBuilder(finalTemp)
        val backgroundColor = BackgroundColorSpan(Color.parseColor("#F1F1F1"))
        ssb.setSpan(backgroundColor,0,temp.length+2, SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
        ssb.setSpan(foregroundColorSpan,0,temp.length+2,SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb
    }


    fun setCommonRedTag(temp: String, startPosition: Int, endPosition: Int): CharSequence {
        var ssb = SpannableStringBuilder(temp)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#C02C38"))
        // Only the foreground is colored, between startPosition and endPosition, which must be
        // valid indices into temp; with SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at
        // endPosition would take the color too.
        ssb.setSpan(foregroundColorSpan,startPosition,endPosition, SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb

    }


    /**
     * A FragmentActivity that is finishing or already destroyed reports false; any other Context,
     * including an Activity that is not a FragmentActivity, is treated as valid.
     */
    fun Context.isValid(): Boolean {
        return if (this is FragmentActivity) {
            !isFinishing && !isDestroyed
        } else true // not a FragmentActivity so no harm in continuing

    }
}
