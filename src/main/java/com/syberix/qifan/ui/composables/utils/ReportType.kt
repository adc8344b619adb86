package com.syberix.qifan.ui.composables.utils

/**
 * What a report is about; type is the product_type the report page is opened with.
 */
enum class ReportType(val type: Int) {
    MOMENT(1),
    COMMENT(2)
}
