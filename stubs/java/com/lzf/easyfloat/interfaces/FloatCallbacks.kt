// Stand-in for EasyFloat's FloatCallbacks (not served): the callbacks the app registers on a float.
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {

    class Builder {
        internal var dragEnd: ((View) -> Unit)? = null

        /** Called with the float's view when a drag of it ends (after it settled at a side). */
        fun dragEnd(action: (View) -> Unit) {
            dragEnd = action
        }
    }
}
