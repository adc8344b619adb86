// Stand-in for EasyFloat's ShowPattern (not served): where a float is shown.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Only over the activity it was built with. */
    CURRENT_ACTIVITY
}
