/*
 * Serializable pair of institution and major lists, both holding Institution.
 */
package com.syberix.qifan.ui.onlineCourse.bean

import java.io.Serializable

data class SelectionBean(
    val institutions: List<Institution>,
    val majors: List<Institution>
): Serializable
