/*
 * Gson model of a beauty box with its display copy, shop link, images, colours, hero images and
 * products, each field bound to a snake_case JSON key. fromCursor rebuilds it from a database row.
 * Plain strings come from same-named columns, and the id comes from "_id". The two list columns
 * hold JSON text, which is parsed back into typed lists. Getters return whatever was set,
 * including null for the two lists when nothing was assigned.
 */
package com.evderia.thinkdirtyapp.model.rest.beautyboxes;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;
import com.evderia.thinkdirtyapp.util.Db;

import java.util.List;

public class V4_BeautyBoxProducts
{
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("header_copy")
    private String headerCopy;
    @SerializedName("details_copy")
    private String detailsCopy;
    @SerializedName("shop_button_copy")
    private String shopButtonCopy;
    @SerializedName("shop_url")
    private String shopUrl;
    @SerializedName("call_to_action_text")
    private String callToActionText;
    @SerializedName("shelf_image_url")
    private String shelfImageUrl;
    @SerializedName("transition_image_url")
    private String transitionImageUrl;
    @SerializedName("transition_copy")
    private String transitionCopy;
    @SerializedName("hex_code")
    private String hexCode;
    @SerializedName("name_hex_code")
    private String nameHexCode;
    /**
     * Stays null, not empty, when the JSON has no such key, so callers must check before
     * iterating.
     */
    @SerializedName("beauty_box_hero_images")
    private List<BeautyBoxHeroImage> beautyBoxHeroImages = null;
    /**
     * Maps the JSON key "beauty_box_products" onto a field of a differently named type,
     * V4_Product.
     */
    @SerializedName("beauty_box_products")
    private List<V4_Product> v4BeautyBoxProducts = null;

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

    public String getHeaderCopy()
    {
        return headerCopy;
    }

    public void setHeaderCopy(String headerCopy)
    {
        this.headerCopy = headerCopy;
    }

    public String getDetailsCopy()
    {
        return detailsCopy;
    }

    public void setDetailsCopy(String detailsCopy)
    {
        this.detailsCopy = detailsCopy;
    }

    public String getShopButtonCopy()
    {
        return shopButtonCopy;
    }

    public void setShopButtonCopy(String shopButtonCopy)
    {
        this.shopButtonCopy = shopButtonCopy;
    }

    public String getShopUrl()
    {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl)
    {
        this.shopUrl = shopUrl;
    }

    public String getCallToActionText()
    {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText)
    {
        this.callToActionText = callToActionText;
    }

    public String getShelfImageUrl()
    {
        return shelfImageUrl;
    }

    public void setShelfImageUrl(String shelfImageUrl)
    {
        this.shelfImageUrl = shelfImageUrl;
    }

    public String getTransitionImageUrl()
    {
        return transitionImageUrl;
    }

    public void setTransitionImageUrl(String transitionImageUrl)
    {
        this.transitionImageUrl = transitionImageUrl;
    }

    public String getTransitionCopy()
    {
        return transitionCopy;
    }

    public void setTransitionCopy(String transitionCopy)
    {
        this.transitionCopy = transitionCopy;
    }

    public String getHexCode()
    {
        return hexCode;
    }

    public void setHexCode(String hexCode)
    {
        this.hexCode = hexCode;
    }

    public String getNameHexCode()
    {
        return nameHexCode;
    }

    public void setNameHexCode(String nameHexCode)
    {
        this.nameHexCode = nameHexCode;
    }

    public List<BeautyBoxHeroImage> getBeautyBoxHeroImages()
    {
        return beautyBoxHeroImages;
    }

    public void setBeautyBoxHeroImages(List<BeautyBoxHeroImage> beautyBoxHeroImages)
    {
        this.beautyBoxHeroImages = beautyBoxHeroImages;
    }

    public List<V4_Product> getV4BeautyBoxProducts()
    {
        return v4BeautyBoxProducts;
    }

    public void setV4BeautyBoxProducts(List<V4_Product> v4BeautyBoxProducts)
    {
        this.v4BeautyBoxProducts = v4BeautyBoxProducts;
    }

    /**
     * Runs the same steps for every field: read by column name, then set. Adding a field means
     * updating the column name, the setter call and the table schema together.
     */
    @SuppressWarnings("Duplicates")
    public static V4_BeautyBoxProducts fromCursor(Cursor cv)
    {
        V4_BeautyBoxProducts group = new V4_BeautyBoxProducts();

        // The row's primary key column is "_id", not the "id" JSON key.
        long id = Db.getLong(cv, "_id");
        String name = Db.getString(cv, "name");
        String headerCopy = Db.getString(cv, "header_copy");
        String detailsCopy = Db.getString(cv, "details_copy");
        String shopButtonCopy = Db.getString(cv, "shop_button_copy");
        String shopUrl = Db.getString(cv, "shop_url");
        String callToActionText = Db.getString(cv, "call_to_action_text");
        String shelfImageUrl = Db.getString(cv, "shelf_image_url");
        String transitionImageUrl = Db.getString(cv, "transition_image_url");
        String transitionCopy = Db.getString(cv, "transition_copy");
        String hexCode = Db.getString(cv, "hex_code");
        String nameHexCode = Db.getString(cv, "name_hex_code");
        // A fresh default Gson is built on each call, because this static method has no shared
        // instance available.
        Gson gson = new GsonBuilder().create();
        // The anonymous TypeToken subclass keeps the element type, here BeautyBoxHeroImage, so
        // Gson builds typed objects. A NULL column gives a null list.
        List<BeautyBoxHeroImage> heroImages = gson.fromJson(Db.getString(cv, "beauty_box_hero_images"), new TypeToken<List<BeautyBoxHeroImage>>()
        {
        }.getType());
        // Products are parsed the same way into V4_Product objects. If the stored text is not
        // valid JSON for that type, Gson throws and no object is returned.
        List<V4_Product> products = gson.fromJson(Db.getString(cv, "beauty_box_products"), new TypeToken<List<V4_Product>>()
        {
        }.getType());

        group.setId(id);
        group.setName(name);
        group.setHeaderCopy(headerCopy);
        group.setDetailsCopy(detailsCopy);
        group.setShopButtonCopy(shopButtonCopy);
        group.setShopUrl(shopUrl);
        group.setCallToActionText(callToActionText);
        group.setShelfImageUrl(shelfImageUrl);
        group.setTransitionImageUrl(transitionImageUrl);
        group.setTransitionCopy(transitionCopy);
        group.setHexCode(hexCode);
        group.setNameHexCode(nameHexCode);
        group.setBeautyBoxHeroImages(heroImages);
        group.setV4BeautyBoxProducts(products);

        return group;
    }
}
