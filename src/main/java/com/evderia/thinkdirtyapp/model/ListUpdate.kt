/*
 * Two mutable id lists, added and removed, both starting empty.
 */
package com.evderia.thinkdirtyapp.model

class ListUpdate {
    var addedList: MutableList<Long> = ArrayList()
    var removedList: MutableList<Long> = ArrayList()
}
