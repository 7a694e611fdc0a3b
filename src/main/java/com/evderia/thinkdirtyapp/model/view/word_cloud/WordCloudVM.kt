package com.evderia.thinkdirtyapp.model.view.word_cloud

import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredients

/**
 * One circle of the word cloud: its centre and radius, where it was placed from the centre
 * circle (distance hyp, quadrant 1-4 and angle in degrees) and the ingredient it names.
 */
data class WordCloudVM(
    val coordinates: Coordinates,
    val radius: Int,
    val hyp: Int,
    val quadrant: Int,
    val angle: Double,
    val ingredient: TopIngredients
)
