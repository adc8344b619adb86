/*
 * Property delegate that binds a fragment's existing view to a ViewBinding class through its
 * static bind(View) method, caches the result and clears it when the view lifecycle is destroyed,
 * so a recreated view gets a fresh binding.
 */
package com.syberix.qifan.Controller

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(private val clazz: Class<T>) : ReadOnlyProperty<Fragment, T>{
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws if the fragment has no view yet, so the property may only be read
        // while the view exists.
        if (binding == null) {
            binding =
                (clazz.getMethod("bind", View::class.java)
                    .invoke(null, thisRef.requireView()) as T).apply {
                    // drop the binding together with the fragment's view
                    thisRef.viewLifecycleOwner.lifecycle.addObserver(object :
                        DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
        }
        return binding!!
    }
}
