/*
 * Gson model for a JSON body whose "receipt" key holds a list of receipts, each a package name,
 * purchase token and product id. Both classes compare by value through Objects.equals and
 * Objects.hash, so two payloads are equal when their receipt lists match element by element.
 */
package com.evderia.thinkdirtyapp.model.rest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReceiptPayload
{
    /**
     * Starts as an empty list, so a payload built in code serializes an empty array rather than
     * leaving the key out.
     */
    @SerializedName("receipt")
    public List<Receipt> receipts = new ArrayList<>();

    @Override
    public String toString()
    {
        return "ReceiptPayload{" +
                "receipt=" + receipts +
                '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ReceiptPayload that = (ReceiptPayload) o;
        return Objects.equals(receipts, that.receipts);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(receipts);
    }

    public static class Receipt
    {
        public String packageName;
        public String purchaseToken;
        public String productId;

        @Override
        public String toString()
        {
            return "Receipt{" +
                    "packageName='" + packageName + '\'' +
                    ", purchaseToken='" + purchaseToken + '\'' +
                    ", productId='" + productId + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Receipt receipt = (Receipt) o;

            // All three fields must match, and null equals only null.
            return Objects.equals(packageName, receipt.packageName) && Objects.equals(purchaseToken, receipt.purchaseToken) && Objects.equals(productId, receipt.productId);
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(packageName, purchaseToken, productId);
        }
    }
}
