/*
 * Selectable item that Gson fills from "name" or "title"; isSelected starts false.
 */
package com.syberix.qifan.ui.onlineCourse.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Institution(
    val id: String,
    @SerializedName(value = "name", alternate = ["title"])
    val name: String,
    var isSelected: Boolean = false
): Serializable
