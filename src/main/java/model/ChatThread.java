package model;

import java.util.ArrayList;

public class ChatThread {

    public String id;
    public String visitorId;
    public String itemId;
    public ArrayList<ChatMessage> messages;
}
