/*
 * Holds a RenameListParams that Gson writes under the JSON key "list".
 */
package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName

data class RenameList(@SerializedName("list") var renameListParams: RenameListParams)
