// Stand-in for EasyFloat (not served): a float built from the app's layout, added over the given
// activity's window at the given gravity and offset (kept on screen); it can be dragged, settles at a
// side per its SidePattern, then calls the app's dragEnd; dismiss/show/hide act on it by tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import kotlin.math.abs

class EasyFloat {

    companion object {
        private const val DEFAULT_TAG = "default"
        private val floats = mutableMapOf<String, View>()

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        /** Removes the float of this tag (null: the untagged one). */
        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            // The force argument is ignored here, so the float is always removed at once; this
            // stub has no exit animation, and in EasyFloat force only skips that animation.
            val view = floats.remove(tag ?: DEFAULT_TAG) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
        }

        @JvmStatic
        @JvmOverloads
        fun show(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.VISIBLE
        }

        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.GONE
        }
    }

    class Builder internal constructor(private val activity: Activity) {
        private var sidePattern: SidePattern? = null
        private var gravity = Gravity.TOP or Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var tag: String? = null
        private val callbacks = FloatCallbacks.Builder()

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        /** The float is placed over the whole window, status bar included, either way. */
        fun setImmersionStatusBar(immersionStatusBar: Boolean) = this

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setTag(tag: String?) = apply { this.tag = tag }

        /** Floats are added to the activity's own window, so they show only over it. */
        fun setShowPattern(showPattern: ShowPattern) = this

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.builder() }

        fun show() {
            val key = tag ?: DEFAULT_TAG
            dismiss(key)
            val decor = activity.window.decorView as ViewGroup
            val container = FloatContainer(activity, sidePattern, callbacks)
            val content = LayoutInflater.from(activity).inflate(layoutId, container, false)
            container.addView(content)
            decor.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            floats[key] = container
            invokeView?.invoke(content)
            container.post {
                val maxX = (decor.width - container.width).toFloat().coerceAtLeast(0f)
                val maxY = (decor.height - container.height).toFloat().coerceAtLeast(0f)
                // Only a right or bottom gravity is measured from the far edge here, and a centred
                // gravity is placed as if start or top, unlike EasyFloat, which centres the float.
                val horizontal = Gravity.getAbsoluteGravity(gravity, container.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
                container.x = (if (horizontal == Gravity.RIGHT) maxX - offsetX else offsetX.toFloat()).coerceIn(0f, maxX)
                container.y = (if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) maxY - offsetY else offsetY.toFloat()).coerceIn(0f, maxY)
            }
        }
    }

    /** Holds the float's view; a drag past the touch slop moves it instead of reaching its children. */
    @SuppressLint("ViewConstructor")
    private class FloatContainer(
        context: Context,
        private val sidePattern: SidePattern?,
        private val callbacks: FloatCallbacks.Builder
    ) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downRawX = 0f
        private var downRawY = 0f
        private var startX = 0f
        private var startY = 0f
        private var dragging = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = ev.rawX
                    downRawY = ev.rawY
                    startX = x
                    startY = y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> return abs(ev.rawX - downRawX) > touchSlop || abs(ev.rawY - downRawY) > touchSlop
            }
            return false
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val parentView = parent as? View ?: return false
            val maxX = (parentView.width - width).toFloat().coerceAtLeast(0f)
            val maxY = (parentView.height - height).toFloat().coerceAtLeast(0f)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    startX = x
                    startY = y
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    dragging = dragging || abs(event.rawX - downRawX) > touchSlop || abs(event.rawY - downRawY) > touchSlop
                    if (!dragging) return true
                    x = (startX + event.rawX - downRawX).coerceIn(0f, maxX)
                    y = (startY + event.rawY - downRawY).coerceIn(0f, maxY)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                    dragging = false
                    if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        // The float jumps straight to the nearer edge here, unlike EasyFloat,
                        // which animates it there.
                        x = if (x + width / 2f < parentView.width / 2f) 0f else maxX
                    }
                    callbacks.dragEnd?.invoke(getChildAt(0) ?: this)
                }
            }
            return true
        }
    }
}
