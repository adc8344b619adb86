package com.syberix.qifan.Controller

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object ViewKnife {
    /**
     * Rounds the view's corners to radius pixels by clipping it to a rounded outline; children
     * and background are clipped alike.
     */
    fun setRadius(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
