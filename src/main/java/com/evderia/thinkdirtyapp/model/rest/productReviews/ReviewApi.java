/*
 * Builds the body for submitting a review. The product id is at the top level, the rating,
 * recommendation, title, body and platform are nested under "review", and the chosen tag ids go
 * under "review_tags_ids". Every value comes through the single constructor, which builds the
 * nested ReviewParams from its middle arguments.
 */
package com.evderia.thinkdirtyapp.model.rest.productReviews;

import com.google.gson.annotations.SerializedName;

public class ReviewApi {

    @SerializedName("product_id")
    private Long productID;

    @SerializedName("review")
    private ReviewParams reviewParams;

    /**
     * A primitive long array is written as a JSON array of numbers, such as [3, 8]. With Gson's
     * default settings a null array is left out of the output, while an empty array is sent as [].
     */
    @SerializedName("review_tags_ids")
    private long[] tagIds;

    public ReviewApi (Long productID, int rating, boolean recommend, String reviewTitle, String reviewBody, String platform, long[] tagIds) {
        this.productID = productID;
        this.reviewParams = new ReviewParams(rating,recommend,reviewTitle,reviewBody, platform);
        this.tagIds = tagIds ;
    }

    public ReviewParams getAddListParams() {
        return reviewParams;
    }

    /**
     * An inner, non-static class whose fields are set only in its constructor. The rating is
     * stored exactly as passed, with no range check here.
     */
    public class ReviewParams {
        @SerializedName("rating")
        private int rating;

        @SerializedName("recommended")
        private boolean recommended;

        @SerializedName("title")
        private String reviewTitle;

        @SerializedName("review")
        private String reviewBody;

        @SerializedName("platform")
        private String platform;

        public ReviewParams(int rating, boolean recommended, String reviewTitle, String reviewBody, String reviewSubmitPlatform) {
            this.rating = rating;
            this.recommended = recommended;
            this.reviewTitle = reviewTitle;
            this.reviewBody = reviewBody;
            this.platform = reviewSubmitPlatform;
        }
    }
}
