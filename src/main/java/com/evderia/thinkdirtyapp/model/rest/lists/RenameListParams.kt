package com.evderia.thinkdirtyapp.model.rest.lists

import com.google.gson.annotations.SerializedName

/**
 * The new name of a list; RenameList nests it under "list".
 */
data class RenameListParams(@SerializedName("name") var name: String? = null)
