/*
 * Shared paging settings: first page number 1 and 20 items per request.
 */
package com.syberix.qifan.ui.composables.repository

const val START_PAGING = 1

const val COUNT_PER_PAGE = 20
