/*
 * Turns a Long id into a Hashids string and back through one shared salted Hashids instance;
 * encoding a null id throws.
 */
package com.evderia.thinkdirtyapp.util.hashId

import org.hashids.Hashids

object TdHashId {

    private val hashids = Hashids("thinkdirtyapp_hash_long")

    @JvmStatic
    fun encodeHashLong(id: Long?): String = hashids.encode(
            id!!
    )

    @JvmStatic
    fun decodeHashLong(id: String): LongArray = hashids.decode(
            id
    )
}
