package com.syvilix.lib_net.response

import java.io.Serializable

/**
 * One page of a list as the server sends it: "count" is the number of items in the whole list,
 * "results" the items of this page.
 */
data class XNetPageBean<T>(
    var count: Int,
    var results: T,
) : Serializable {
    /** The list screens read the count and the items under these names too. */
    val pageCount: Int get() = count
    val pageData: T get() = results
}
