/*
 * Data holder that carries one mutable VersionBean instance.
 */
package com.syvilix.lib_net.bean

data class UpdateApp398(
    var versionBean: VersionBean,
)
