/*
 * Maps user data between the REST response, the VMUser view model and ContentValues rows.
 * fromTdUserResponse builds a VMUser from a response, and toCVs turns a VMUser into column values
 * for storage.
 */
package com.evderia.thinkdirtyapp.model.view.mappers;

import android.content.ContentValues;

import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.model.view.VMUser;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import javax.inject.Inject;

public class VMUserMapper {
    private UserPrefs userPrefs;

    @Inject
    public VMUserMapper(UserPrefs userPrefs) {
        this.userPrefs = userPrefs;
    }

    /**
     * Both mapping methods are static and need no instance of this class.
     */
    public static VMUser fromTdUserResponse(UserResponse userResponse) {
        VMUser tdUser = new VMUser();
        tdUser.setUsername(userResponse.getUsername());
        tdUser.setEmail(userResponse.getEmail());
        tdUser.setFirstName(userResponse.getFirstName());
        tdUser.setLastName(userResponse.getLastName());
        tdUser.setBio(userResponse.getBio());
        tdUser.setPhone(userResponse.getPhone());
        tdUser.setPic(userResponse.getPic());
        tdUser.setPicUrl(userResponse.getPicUrl());
        tdUser.setSex(userResponse.getSex());
        // The response token is stored as the user's authentication token.
        tdUser.setAuthenticationToken(userResponse.getToken());
        // Only the number of badges is kept, not the badges themselves, and the list must not be
        // null.
        tdUser.setBadges(userResponse.getBadges().size());
        tdUser.setId(userResponse.getId());
        tdUser.setScansCount(userResponse.getScansCount());
        tdUser.setLikeCount(userResponse.getLikeCount());
        tdUser.setListCount(userResponse.getListCount());

        return tdUser;
    }

    /**
     * Writes only the identity, profile and token fields; the badge, scan, like and list counts
     * are not written.
     */
    public static ContentValues toCVs(VMUser tdUser) {
        ContentValues tdUserCVs = new ContentValues();

        // The id goes under "_id", and the other keys are snake_case column names such as
        // "pic_url".
        tdUserCVs.put("_id", tdUser.getId());
        tdUserCVs.put("first_name", tdUser.getFirstName());
        tdUserCVs.put("last_name", tdUser.getLastName());
        tdUserCVs.put("username", tdUser.getUsername());
        tdUserCVs.put("email", tdUser.getEmail());
        tdUserCVs.put("phone", tdUser.getPhone());
        tdUserCVs.put("bio", tdUser.getBio());
        tdUserCVs.put("sex", tdUser.getSex());
        tdUserCVs.put("pic", tdUser.getPic());
        tdUserCVs.put("pic_url", tdUser.getPicUrl());
        tdUserCVs.put("token", tdUser.getAuthenticationToken());
        return tdUserCVs;
    }
}
