/*
 * Has the same shape as UpdateApp398 and wraps one mutable VersionBean.
 */
package com.syvilix.lib_net.bean

data class UpdateApp399(
    var versionBean: VersionBean,
)
