package com.evderia.thinkdirtyapp.model.view.word_cloud

/**
 * A point in pixels inside the word cloud container.
 */
data class Coordinates(val x: Int, val y: Int)
