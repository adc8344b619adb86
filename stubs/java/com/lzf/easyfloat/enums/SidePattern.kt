// Stand-in for EasyFloat's SidePattern (not served): where a dragged float settles.
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** After a drag the float moves to the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
