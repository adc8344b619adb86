/*
 * Data holder that wraps one mutable string field, tempHolder.
 */
package com.syvilix.lib_net.bean

data class Bean403(
    var tempHolder: String,
)
