/*
 * Read-only chat message that Gson fills by matching JSON keys to the private field names. Fields
 * missing from the JSON stay null, and dates and ids are kept as raw strings.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message as /api/chats gives it; Gson fills it from the JSON.
 */
public class Message {

    public enum TypeEnum {
        @SerializedName("text") TEXT("text"),
        @SerializedName("image") IMAGE("image"),
        @SerializedName("product") PRODUCT("product");

        /**
         * The same lowercase string as the annotation, returned by getValue.
         */
        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Every field except type is a String, so ids and dates arrive unparsed.
     */
    private String createDate;
    private String id;
    private String chatId;
    private String text;
    private String senderId;
    private TypeEnum type;
    private String fileName;
    private String fileUrl;
    private String deviceId;
    private String imageUrl;
    private String productId;
    private String productName;
    private String productImage;
    private String senderName;
    private String agentName;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getChatId() {
        return chatId;
    }

    public String getText() {
        return text;
    }

    public String getSenderId() {
        return senderId;
    }

    public TypeEnum getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getAgentName() {
        return agentName;
    }
}
