/*
 * Carries the generic type List<ImageAd> so that Gson can deserialize brand image lists.
 */
package com.evderia.thinkdirtyapp.model.db.brand

import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.model.rest.brand.ImageAd

internal class BrandImagesTypeToken : TypeToken<List<ImageAd>>()
