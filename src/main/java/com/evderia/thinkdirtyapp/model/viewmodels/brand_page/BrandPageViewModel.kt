/*
 * Keeps the latest BrandResponse in LiveData so a brand page can observe it and still have it
 * after configuration changes.
 */
package com.evderia.thinkdirtyapp.model.viewmodels.brand_page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evderia.thinkdirtyapp.model.rest.brand.BrandResponse

class BrandPageViewModel: ViewModel() {
    private var _mutableBrandResponse = MutableLiveData<BrandResponse>()
    val brandResponse:MutableLiveData<BrandResponse> get()  = _mutableBrandResponse

    fun setBrandResponse(brandResponse:BrandResponse)
    {
        // Assigning value has to happen on the main thread, and it notifies active observers at
        // once.
        this._mutableBrandResponse.value = brandResponse
    }
}
