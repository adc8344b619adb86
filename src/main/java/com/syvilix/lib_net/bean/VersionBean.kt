/*
 * Version record with three strings, Serializable so it can travel through Java serialization.
 */
package com.syvilix.lib_net.bean

import java.io.Serializable

data class VersionBean(
    var version: String,
    var text: String,
    var link: String
): Serializable
