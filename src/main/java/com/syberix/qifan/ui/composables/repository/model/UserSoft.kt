/*
 * Pairs each user kind with an integer level: NORMAL_USER 0, TUTOR 1.
 */
package com.syberix.qifan.ui.composables.repository.model

enum class UserSoft(val level: Int){
    NORMAL_USER(0),
    TUTOR(1)
}
