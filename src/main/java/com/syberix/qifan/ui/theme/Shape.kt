/*
 * Material shape set with cut corners for small and medium components and rounded corners for
 * large ones, plus a fixed bar height.
 */
package com.syberix.qifan.ui.theme

import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val FanerShapes = Shapes(
    small = CutCornerShape(8.dp),
    medium = CutCornerShape(24.dp),
    large = RoundedCornerShape(8.dp)
)

val statusBarHeight = 44.dp
