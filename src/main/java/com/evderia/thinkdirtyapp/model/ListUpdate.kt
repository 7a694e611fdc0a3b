package com.evderia.thinkdirtyapp.model

/**
 * Ids added to and removed from a list; both start empty.
 */
class ListUpdate {
    var addedList: List<Long> = ArrayList()
    var removedList: List<Long> = ArrayList()
}
