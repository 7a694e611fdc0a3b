/*
 * Gson model of one beauty box entry: an id, a name, two hex-code strings and a shelf image URL.
 * Each field is bound by @SerializedName to a snake_case JSON key. fromCursor builds the same
 * object from a database row whose column names match those keys, except that the id is read from
 * "_id".
 */
package com.evderia.thinkdirtyapp.model.rest.beautyboxes;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.evderia.thinkdirtyapp.util.Db;

public class BeautyBoxesItem
{
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("name_hex_code")
    private String nameHexCode;
    @SerializedName("hex_code")
    private String hexCode;
    @SerializedName("shelf_image_url")
    private String shelfImageUrl;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getNameHexCode()
    {
        return nameHexCode;
    }

    public void setNameHexCode(String nameHexCode)
    {
        this.nameHexCode = nameHexCode;
    }

    public String getHexCode()
    {
        return hexCode;
    }

    public void setHexCode(String hexCode)
    {
        this.hexCode = hexCode;
    }

    public String getShelfImageUrl()
    {
        return shelfImageUrl;
    }

    public void setShelfImageUrl(String shelfImageUrl)
    {
        this.shelfImageUrl = shelfImageUrl;
    }

    /**
     * Reads each column by literal name, so those names must match the table's schema exactly. The
     * id comes from "_id" rather than "id", following the BaseColumns convention used for cached
     * rows.
     */
    public static BeautyBoxesItem fromCursor(Cursor cv)
    {
        BeautyBoxesItem group = new BeautyBoxesItem();

        long id = Db.getLong(cv, "_id");
        String name = Db.getString(cv, "name");
        String nameHexCode = Db.getString(cv, "name_hex_code");
        String hexCode = Db.getString(cv, "hex_code");
        String shelfImageUrl = Db.getString(cv, "shelf_image_url");

        group.setId(id);
        group.setName(name);
        group.setNameHexCode(nameHexCode);
        group.setHexCode(hexCode);
        group.setShelfImageUrl(shelfImageUrl);

        return group;
    }
}
