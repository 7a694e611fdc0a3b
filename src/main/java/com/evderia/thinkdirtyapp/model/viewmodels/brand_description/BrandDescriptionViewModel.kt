/*
 * Keeps one Brand in a ViewModel so it survives configuration changes, and every observer of brand
 * receives each Brand set here.
 */
package com.evderia.thinkdirtyapp.model.viewmodels.brand_description

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evderia.thinkdirtyapp.model.rest.brand.Brand

class BrandDescriptionViewModel : ViewModel() {
    private var _mutableBrand:MutableLiveData<Brand> = MutableLiveData()
    val brand: MutableLiveData<Brand>
        get() = _mutableBrand

    fun setBrand(brand: Brand)
    {
        this.brand.value = brand
    }
}
