/*
 * Holds one catalog entry with its label, start and deadline values, and URLs.
 */
package com.syberix.qifan.ui.usercenter.bean

data class CatalogBean(
    val deadline: Long,
    val id: String,
    val label: Int,
    val lesson: String,
    val name: String,
    val start_time: Long,
    val urls: List<String>
)
