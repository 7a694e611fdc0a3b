/*
 * Carries the reply to a user submission: a submission count, a list of BadgeResponse entries, a
 * UserSubmission object and a status string, each mapped by Gson from its snake_case JSON key. No
 * field has a default, so any key missing from the JSON leaves its getter returning null.
 */
package com.evderia.thinkdirtyapp.model.rest.users;

import com.google.gson.annotations.SerializedName;
import com.evderia.thinkdirtyapp.model.rest.badge.BadgeResponse;

import java.util.List;

public class TdUserSubmissionResponse {
    /**
     * A boxed Integer, so an absent count reads as null rather than 0, and unboxing it without a
     * null check throws.
     */
    @SerializedName("submissions_count")
    private Integer submissionsCount;

    @SerializedName("new_badges")
    private List<BadgeResponse> newBadges;

    @SerializedName("user_submission")
    private UserSubmission userSubmission;

    @SerializedName("status")
    private String status;

    public Integer getSubmissionsCount() {
        return submissionsCount;
    }

    public void setSubmissionsCount(Integer submissionsCount) {
        this.submissionsCount = submissionsCount;
    }

    public List<BadgeResponse> getNewBadges() {
        return newBadges;
    }

    public void setNewBadges(List<BadgeResponse> newBadges) {
        this.newBadges = newBadges;
    }

    public UserSubmission getUserSubmission() {
        return userSubmission;
    }

    public void setUserSubmission(UserSubmission userSubmission) {
        this.userSubmission = userSubmission;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
