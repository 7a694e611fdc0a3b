/*
 * Mutable badge display record: position, threshold, texts, thumbnail URL, and an earned flag
 * defaulting to false.
 */
package com.evderia.thinkdirtyapp.model.view.badge

data class VMBadge(var id: Long,
                   var position: Int,
                   var threshold: Int,
                   var name: String,
                   var description: String,
                   var thumbUrl: String,
                   var earned: Boolean = false)
