/*
 * Holds an AddListParams object that Gson writes under the JSON key "list".
 */
package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName

class AddList {
    @SerializedName("list")
    var addListParams: AddListParams = AddListParams()
}
