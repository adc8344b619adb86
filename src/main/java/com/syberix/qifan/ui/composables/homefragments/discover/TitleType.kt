package com.syberix.qifan.ui.composables.homefragments.discover

/**
 * How a Discover tab shows its title: indicator is TabModel's title_type; TEXT tabs show the
 * title text, IMAGE tabs a picture loaded from it.
 */
enum class TitleType(val indicator: Int) {
    TEXT(0),
    IMAGE(1)
}
