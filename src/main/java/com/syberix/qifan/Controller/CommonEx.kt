/*
 * Extension helpers that create ViewBinding instances, either by reflection on the binding class's
 * static inflate(LayoutInflater) method or through a supplied inflater function, for activities
 * and fragments.
 */
package com.syberix.qifan.Controller

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 *     desc   : 常用拓展
 */
inline fun <reified T : ViewBinding> Fragment.inflate() = FragmentViewBindingDelegate(T::class.java)

inline fun<reified T: ViewBinding> inflateViewBinding(layoutInflater: LayoutInflater): T {
    val inflate = T::class.java.getMethod("inflate", LayoutInflater::class.java)
    return inflate.invoke(null, layoutInflater) as T
}

inline fun <reified T : ViewBinding> Activity.inflate(): Lazy<T> {
    // Inflation and setContentView run on the first read of the lazy value, not when the delegate
    // is created.
    return lazy {
        inflateViewBinding<T>(layoutInflater).apply {
            setContentView(root)
        }
    }
}

fun <T : ViewBinding> Activity.inflate(inflater: (LayoutInflater) -> T): Lazy<T> {
    return lazy {
        inflater(layoutInflater).apply {
            setContentView(root)
        }
    }
}
