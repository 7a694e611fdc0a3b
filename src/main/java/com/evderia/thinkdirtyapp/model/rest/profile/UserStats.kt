package com.evderia.thinkdirtyapp.model.rest.profile

import com.google.gson.annotations.SerializedName

/**
 * Body of the profile stats request: the sections wanted, each answered by one
 * UserSectionsResponse.
 */
class UserStats(@SerializedName("user_sections") var userSections: List<UserSection> = listOf())
