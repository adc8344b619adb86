package com.syberix.qifan.ui.composables.homefragments.discover.comment

class CommentItemType(private val items: List<Any>) : (Int) -> Any? {
    // No content type is given for any item
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
