/*
 * Holds the list that Gson reads from the JSON key mailchimp_lists.
 */
package com.evderia.thinkdirtyapp.model.rest.users;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MailChimpListResponse {
    @SerializedName("mailchimp_lists")
    private List<MailchimpList> mailchimpLists = new ArrayList<>();

    public List<MailchimpList> getMailchimpLists() {
        return mailchimpLists;
    }

    public void setMailchimpLists(List<MailchimpList> mailchimpLists) {
        this.mailchimpLists = mailchimpLists;
    }
}
