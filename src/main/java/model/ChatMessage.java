/*
 * Mutable flat copy of a chat message; every field, type included, is a plain String that starts
 * as null.
 */
package model;

public class ChatMessage {

    public String id;
    public String chatId;
    public String text;
    public String senderId;
    public String type;
    public String createDate;
    public String fileName;
    public String fileUrl;
    public String deviceId;
    public String imageUrl;
    public String productId;
    public String productName;
    public String productImage;
    public String senderName;
    public String agentName;
}
