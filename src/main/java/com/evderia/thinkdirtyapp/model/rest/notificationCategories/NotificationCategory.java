/*
 * Describes a notification category read from JSON: Gson writes each private field straight from
 * the key in its annotation, not through the setters, and the getters and setters let other code
 * read or change the values afterwards.
 */
package com.evderia.thinkdirtyapp.model.rest.notificationCategories;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of push notification (reminders, reviews, promotions...) the user can subscribe to;
 * topicName is its messaging topic.
 */
public class NotificationCategory {

    /**
     * Boxed, so a category without an id reads back as null rather than 0.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("global_group")
    private String globalGroup;

    /**
     * A primitive boolean: when the key is missing or null it stays false.
     */
    @SerializedName("subscribed")
    private boolean subscribed;

    @SerializedName("topic_name")
    private String topicName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGlobalGroup() {
        return globalGroup;
    }

    public void setGlobalGroup(String globalGroup) {
        this.globalGroup = globalGroup;
    }

    public boolean getSubscribed() {
        return subscribed;
    }

    /**
     * Changes only this object in memory; nothing in this class sends the new value anywhere.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
