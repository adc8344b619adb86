/*
 * Names four progress states; nothing here enforces the order of moves between them.
 */
package com.syberix.qifan.util

enum class Stage {
    INIT, IN_PROGRESS, DONE, FAIL
}
