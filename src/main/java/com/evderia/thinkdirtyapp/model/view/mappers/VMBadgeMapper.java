/*
 * Turns the cursor's current row into a VMBadge, reading each column by name through the Db
 * helpers.
 */
package com.evderia.thinkdirtyapp.model.view.mappers;

import android.database.Cursor;

import com.evderia.thinkdirtyapp.model.view.VMBadge;
import com.evderia.thinkdirtyapp.util.Db;

public class VMBadgeMapper {

    /**
     * The cursor is read but never moved, so the caller positions it on a row and iterates. The
     * row must carry every column named here.
     */
    public static VMBadge fromCursor(Cursor c) {
        Integer id = Db.getInt(c, "_id");
        String name = Db.getString(c, "badge_name");
        String description = Db.getString(c, "badge_description");
        Boolean earned = Db.getBool(c, "badge_earned");
        String thumbUrl = Db.getString(c, "badge_img_url");
        Integer position = Db.getInt(c, "badge_position");

        VMBadge vmBadge = new VMBadge();
        vmBadge.setName(name);
        vmBadge.setDescription(description);
        vmBadge.setEarned(earned);
        vmBadge.setId(id);
        vmBadge.setPosition(position);
        vmBadge.setThumbUrl(thumbUrl);

        return vmBadge;
    }
}
