/*
 * Carries the List<String> type so Gson can parse a JSON array of names.
 */
package com.evderia.thinkdirtyapp.ui.ingredient.product

import com.google.gson.reflect.TypeToken

class NoMasterIngredientNamesTypeToken : TypeToken<List<String>>()
