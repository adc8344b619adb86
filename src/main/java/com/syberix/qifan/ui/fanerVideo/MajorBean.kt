/*
 * Serializable selectable option that pairs an id and title with a mutable selection flag.
 */
package com.syberix.qifan.ui.fanerVideo

import java.io.Serializable

data class MajorBean(val id: String, val title: String,var isSelected: Boolean = false) : Serializable
