/*
 * Sets Material 3 corner rounding: 4 dp for small and medium shapes, square corners for large
 * ones.
 */
package com.dalvatec.list2array.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
