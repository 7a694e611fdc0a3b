/*
 * Holds a snapshot of five site-wide totals: products, brands, users, UPCs and scans. Gson fills
 * these from the JSON keys named in the SerializedName annotations. A lastRefreshed date is kept
 * beside them. Every field has a setter, so instances can also be built or changed by hand. equals
 * and hashCode cover all six fields, so two snapshots with equal counts but different refresh
 * times are unequal.
 */
package com.evderia.thinkdirtyapp.model.rest.stats;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TdStats {

    @SerializedName("products_count")
    private int productsCount;
    @SerializedName("brands_count")
    private int brandsCount;
    @SerializedName("users_count")
    private int usersCount;
    @SerializedName("upcs_count")
    private int upcsCount;
    @SerializedName("scans_count")
    private int scansCount;

    /**
     * Without an annotation, Gson maps this field under its own Java name. It may be null, and
     * equals and hashCode both allow for that.
     */
    private Date lastRefreshed;


    public int getProductsCount() {
        return productsCount;
    }

    public int getBrandsCount() {
        return brandsCount;
    }

    public int getUsersCount() {
        return usersCount;
    }

    public int getUpcsCount() {
        return upcsCount;
    }

    public int getScansCount() {
        return scansCount;
    }

    public Date getLastRefreshed() {
        return lastRefreshed;
    }

    public void setLastRefreshed(Date lastRefreshed) {
        this.lastRefreshed = lastRefreshed;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    public void setBrandsCount(int brandsCount) {
        this.brandsCount = brandsCount;
    }

    public void setUsersCount(int usersCount) {
        this.usersCount = usersCount;
    }

    public void setUpcsCount(int upcsCount) {
        this.upcsCount = upcsCount;
    }

    public void setScansCount(int scansCount) {
        this.scansCount = scansCount;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain TdStats.
        if (o == null || getClass() != o.getClass()) return false;

        TdStats tdStats = (TdStats) o;

        if (productsCount != tdStats.productsCount) return false;
        if (brandsCount != tdStats.brandsCount) return false;
        if (usersCount != tdStats.usersCount) return false;
        if (upcsCount != tdStats.upcsCount) return false;
        if (scansCount != tdStats.scansCount) return false;
        // A null-safe comparison: two null dates are equal, and null is never equal to a set date.
        return lastRefreshed != null ? lastRefreshed.equals(tdStats.lastRefreshed) : tdStats.lastRefreshed == null;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, and int overflow simply wraps. Example: counts 1,
        // 2, 0, 0, 0 with a null date give 1, then 33, 1023, 31713, 983103 and finally 30476193.
        int result = productsCount;
        result = 31 * result + brandsCount;
        result = 31 * result + usersCount;
        result = 31 * result + upcsCount;
        result = 31 * result + scansCount;
        result = 31 * result + (lastRefreshed != null ? lastRefreshed.hashCode() : 0);
        return result;
    }
}
