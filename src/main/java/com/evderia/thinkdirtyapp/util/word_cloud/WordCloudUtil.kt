/*
 * Lays out a word cloud of ingredient circles inside a view of the given width and height.
 * getWordCloudList drives it: getDiameters sizes each circle, getQuadrants and getAngle pick a
 * direction, a band rule picks a distance, and getCoordinates turns these into a circle center.
 * trimWordCloudList then drops circles once their total area grows too large. The first ingredient
 * sits at the view center and sets the scale for all the others.
 */
package com.evderia.thinkdirtyapp.util.word_cloud

import com.evderia.thinkdirtyapp.model.rest.profile.TopIngredients
import com.evderia.thinkdirtyapp.model.view.word_cloud.Coordinates
import com.evderia.thinkdirtyapp.model.view.word_cloud.WordCloudVM
import com.evderia.thinkdirtyapp.util.search.SearchUtil
import kotlin.math.cos
import kotlin.math.sin

object WordCloudUtil {
    // The first ingredient gets 35% of the smaller side, the rest scale by product count
    fun getDiameters(width: Int, height: Int, ingredients: List<TopIngredients>): List<Int>{
        val diameters = mutableListOf<Int>()
        val minDimension = if(width < height) width.toDouble() else height.toDouble()

        val d = 0.35 * minDimension
        val i = d.toInt()
        // Reads the first element, so the list must hold at least one ingredient; that count is
        // what every later count is divided by.
        val largestCount = ingredients[0].productsCount

        diameters.add(i)

        for(n in 1..ingredients.lastIndex)
            // With a 400x600 view d is 140, so an ingredient with 50 products against a leading
            // 100 gets (50 * 140) / 100 = 70.
            diameters.add(((ingredients[n].productsCount * d) / largestCount).toInt())

        return diameters
    }

    fun getQuadrants(count: Int): List<Int>{
        val c = 1..4
        // Batches from SearchUtil.shuffle over 1 to 4 are appended count / 4 + 1 times, so count 9
        // gives three batches.
        val rangeTimes = count / 4
        val quadrants = mutableListOf<Int>()

        if(count == 0) return quadrants

        for (n in 1..(rangeTimes + 1)) {
            quadrants.addAll(SearchUtil.shuffle(c.first, c.last))
        }

        return quadrants
    }

    fun getAngle(): Double{
        // Kept strictly between 0 and 90 degrees so the cosine and sine offsets in getCoordinates
        // are never negative and the quadrant alone sets their signs.
        return (2..88).random().toDouble()
    }

    fun getWordCloudList(width: Int, height: Int, ingredients: List<TopIngredients>): List<WordCloudVM>{
        val wordCloud = mutableListOf<WordCloudVM>()
        val diameters = getDiameters(width, height, ingredients)
        // The main circle takes no quadrant, so one fewer is needed than there are diameters.
        val quadrants = getQuadrants(diameters.size - 1)
        val mainCircleRadius = diameters[0] / 2

        // The radius is 0 when the smaller side is 5 pixels or less: 0.35 * 5 truncates to 1, and
        // 1 / 2 is 0.
        if(mainCircleRadius == 0) return wordCloud

        if((ingredients.size == diameters.size) and ingredients.isNotEmpty()){
            for(n in ingredients.indices){
                val diameter = diameters[n]
                var r = 0
                var q = 0
                var a = 0.0
                var coordinates: Coordinates

                when{
                    // The main circle sits at the view center, with r, q and a left at 0.
                    n == 0 -> coordinates = Coordinates(width / 2, height / 2)
                    else -> {
                        // Distance depends on index. Entries 1 to 8 have (n - 1) / 4 of at most 1,
                        // so they range from a quarter of their own diameter plus the main radius
                        // up to their full diameter plus it; with a main radius of 70 and a
                        // diameter of 70 that is 87 until 140. Entries 9 to 12 start at 1.5 times
                        // the main radius, and later entries start at twice it; both run up to
                        // half the smaller side.
                        q = quadrants[n - 1]
                        a = getAngle()

                        // Later circles are pushed further away from the center
                        r = when {
                            (n - 1) / 4 <= 1 -> {
                                (((diameter / 2) / 2 + mainCircleRadius) until (maxOf(diameter, 1) + mainCircleRadius)).random()
                            }

                            (n - 1) / 4 <= 2 -> {
                                (((1.5 * mainCircleRadius).toInt()) until ((if(width < height) width / 2 else height / 2))).random()
                            }

                            else -> {
                                ((2 * mainCircleRadius)until ((if(width < height) width / 2 else height / 2))).random()
                            }
                        }

                        coordinates = getCoordinates(Coordinates(width / 2, height / 2), q, r, a)
                    }
                }

                // Half the diameter becomes the circle's radius, stored alongside the chosen
                // distance, quadrant and angle.
                val wc = WordCloudVM(
                    coordinates,
                    diameter / 2,
                    r,
                    q, a, ingredients[n]
                )

                wordCloud.add(wc)
            }
        }

        // Items are added in ingredient order, so trimming removes entries from the end of the
        // list.
        return trimWordCloudList(wordCloud, width, height)
    }

    fun getCoordinates(centerCoordinates: Coordinates,
                       quadrant: Int,
                       hyp: Int,
                       angle: Double): Coordinates{
        val rX: Int
        val rY: Int

        // With hyp 100 and angle 60, x is 50 and y is 86, because 86.6 truncates.
        val x = (hyp * cos(Math.toRadians(angle))).toInt()
        val y = (hyp * sin(Math.toRadians(angle))).toInt()

        // Quadrants 1 and 4 add x and quadrants 2 and 3 subtract it; quadrants 1 and 2 subtract y.
        // From center (200, 300), quadrant 2 gives (150, 214). Any other quadrant returns the raw
        // offsets without the center.
        when(quadrant){
            1 -> {
                rX = centerCoordinates.x + x
                rY = centerCoordinates.y - y
            }

            2 -> {
                rX = centerCoordinates.x - x
                rY = centerCoordinates.y - y
            }

            3 -> {
                rX = centerCoordinates.x - x
                rY = centerCoordinates.y + y
            }

            4 -> {
                rX = centerCoordinates.x + x
                rY = centerCoordinates.y + y
            }

            else -> return Coordinates(x, y)
        }

        return Coordinates(rX, rY)
    }

    // Keeps circles only while their combined area stays below half of the view area
    fun trimWordCloudList(wordClouds: List<WordCloudVM>,
                          width: Int,
                          height: Int): List<WordCloudVM>{
        val maxSize = width * height
        var size = 0.0
        val trimmedWordClouds = mutableListOf<WordCloudVM>()

        for(wCVM in wordClouds){
            size += Math.PI * wCVM.radius * wCVM.radius

            // The running total only grows, so once it reaches half the view area no later circle
            // is kept. A 400x600 view has a limit of 120000, and a main circle of radius 70 alone
            // adds about 15394.
            if((size / maxSize) < 0.5)
                trimmedWordClouds.add(wCVM)
        }

        return trimmedWordClouds
    }

    fun getTextSize(initialRadius: Int, radius: Int): Float{
        // Scales 14 linearly with radius: a radius of 35 against an initial radius of 70 gives 7f.
        return (radius * 14f) / initialRadius
    }
}
