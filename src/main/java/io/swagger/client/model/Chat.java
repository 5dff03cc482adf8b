/*
 * Read-only chat model: Gson fills the private fields from JSON keys of the same names, and the
 * class exposes only getters.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A chat as /api/chats gives it; Gson fills it from the JSON.
 */
public class Chat {

    public enum StatusEnum {
        @SerializedName("open") OPEN("open"),
        @SerializedName("closed") CLOSED("closed");

        /**
         * The same lowercase string the JSON uses, returned by getValue.
         */
        private final String value;

        StatusEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private String id;
    private String visitorId;
    private String createDate;
    private List<Message> messages;
    private StatusEnum status;
    private String itemId;

    public String getId() {
        return id;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public String getItemId() {
        return itemId;
    }
}
