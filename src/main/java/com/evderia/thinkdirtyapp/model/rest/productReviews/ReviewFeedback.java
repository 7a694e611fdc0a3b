/*
 * Builds the body {"review_feedback": {"useful": true|false}}, which marks a review as useful or
 * not; the flag is fixed once the object is constructed.
 */
package com.evderia.thinkdirtyapp.model.rest.productReviews;

import com.google.gson.annotations.SerializedName;

public class ReviewFeedback {

    @SerializedName("review_feedback")
    private ReviewFeedbackParams reviewFeedbackParams;

    public ReviewFeedback(boolean useful) {
        this.reviewFeedbackParams = new ReviewFeedbackParams(useful);
    }

    public ReviewFeedbackParams getReviewFeedbackParams() {
        return reviewFeedbackParams;
    }

    public class ReviewFeedbackParams {

        @SerializedName("useful")
        private boolean useful;

        public ReviewFeedbackParams(boolean useful){
            this.useful = useful;
        }

        /**
         * Despite its name, this returns the useful flag.
         */
        public boolean getName() {
            return useful;
        }

    }

}
