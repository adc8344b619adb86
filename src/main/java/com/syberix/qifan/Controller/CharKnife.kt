/*
 * Builds styled CharSequence values by wrapping a string in a SpannableStringBuilder and attaching
 * foreground and optionally background color spans over a computed range.
 */
package com.syberix.qifan.Controller

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

object CharKnife {
    fun getTagChar(temp: String, backgroundColor: Int, foregroundColor: Int, padding: Int): CharSequence? {
        val paddingStr = StringBuilder()
        for (i in 0 until  padding) {
            paddingStr.append(" ")
        }
        val finalTemp = paddingStr.toString() + temp + paddingStr.toString()

        val ssb = SpannableStringBuilder(finalTemp)
        val backgroundColorSpan = BackgroundColorSpan(backgroundColor)
        // The span covers the whole padded string: for temp "AB" and padding 2 the text is "  AB
        // " and the range is 0 until 2 + 2*2 = 6.
        ssb.setSpan(backgroundColorSpan,0,temp.length + padding*2, SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan = ForegroundColorSpan(foregroundColor)
        ssb.setSpan(foregroundColorSpan,0,temp.length + padding*2,SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb
    }

    fun setCharColor(strTemp: String, textColor: Int, start: Int, end: Int): CharSequence {
        val ssb = SpannableStringBuilder(strTemp)
        val foregroundColorSpan = ForegroundColorSpan(textColor)
        // start and end are passed through unchecked and must lie within strTemp, because setSpan
        // rejects out-of-range indices.
        ssb.setSpan(foregroundColorSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }
}
