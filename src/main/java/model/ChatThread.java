/*
 * Mutable chat thread whose status is a String and whose messages list can be null.
 */
package model;

import java.util.ArrayList;

public class ChatThread {

    public String id;
    public String visitorId;
    public String itemId;
    public String createDate;
    public String status;
    public ArrayList<ChatMessage> messages;
}
