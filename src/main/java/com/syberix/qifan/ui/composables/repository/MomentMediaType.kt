/*
 * Names the four kinds of content a moment can carry, including none.
 */
package com.syberix.qifan.ui.composables.repository

enum class MomentMediaType {
    NONE,
    VIDEO,
    PICTURE,
    TEXT
}
