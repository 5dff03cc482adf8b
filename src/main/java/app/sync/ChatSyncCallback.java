/*
 * Handles the result of the chat list request. On success it turns each API Chat and its messages
 * into ChatThread and ChatMessage models and replaces the application's whole chat list with the
 * new one. It then posts an "update" MessageEvent and reports success. On failure it builds a
 * diagnostic text naming the device and the visitor, reports it together with the exception, and
 * reports failure to the callback. deviceId and chatId are used only in that failure report.
 */
package app.sync;

import com.matkit.MatkitApplication;
import com.matkit.base.util.CommonUtils;

import io.realm.n0_2;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import common.ChatCallback;
import common.ErrorReporter;
import event.MessageEvent;
import model.ChatMessage;
import model.ChatThread;
import model.UserProfile;

// ─────────────────────────────────────────────────────────────────────────────
// ChatSyncCallback — แทนที่รายการแชตทั้งหมดด้วยผลจาก /api/chats แล้วแจ้ง "update"
// ─────────────────────────────────────────────────────────────────────────────
public class ChatSyncCallback implements ApiCallback<List<Chat>> {

    public final ChatCallback callback;
    public final String deviceId;
    public final String chatId;

    public ChatSyncCallback(String deviceId, String chatId, ChatCallback callback) {
        this.deviceId = deviceId;
        this.chatId = chatId;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        String visitorId;
        // The visitor is the stored user's email when a user record is found. Otherwise it is the
        // "email" preference, which defaults to an empty string.
        UserProfile userProfile = DataStore.findUser(n0_2.b0());
        if (userProfile == null) {
            visitorId = MatkitApplication.instance.preferences.getString("email", "");
        } else {
            visitorId = userProfile.getEmail();
        }
        // Only deviceId and visitorId carry real values. The other fields are written as the
        // literal text null.
        String report = "deviceId:" + deviceId + ", itemId:null, status:null, type:null, updateDate:null, visitorId:" + visitorId;
        ErrorReporter.report(report, e, "Shopney", "/api/chats", chatId);
        callback.onResult(false);
    }

    @Override
    public void onSuccess(List<Chat> result, int statusCode, Map<String, List<String>> responseHeaders) {
        // When the list is null, nothing is replaced or posted and the callback is not called.
        if (result != null) {
            ArrayList<ChatThread> threads = new ArrayList<ChatThread>();
            for (Chat ch : result) {
                ChatThread th = new ChatThread();
                th.id = ch.getId();
                th.visitorId = ch.getVisitorId();
                // A missing thread date leaves createDate unset, while a missing message date
                // further down becomes an empty string.
                if (ch.getCreateDate() != null) {
                    th.createDate = ch.getCreateDate().toString();
                }
                List<Message> messages = ch.getMessages();
                ArrayList<ChatMessage> chatMessages = new ArrayList<ChatMessage>();
                for (Message ms : messages) {
                    ChatMessage msg = new ChatMessage();
                    if (ms.getCreateDate() != null) {
                        msg.createDate = ms.getCreateDate().toString();
                    } else {
                        msg.createDate = "";
                    }
                    msg.id = ms.getId();
                    msg.chatId = ms.getChatId();
                    msg.text = ms.getText();
                    msg.senderId = ms.getSenderId();
                    // A null message type becomes an empty string rather than null.
                    msg.type = ms.getType() != null ? ms.getType().getValue() : "";
                    msg.fileName = ms.getFileName();
                    msg.fileUrl = ms.getFileUrl();
                    msg.deviceId = ms.getDeviceId();
                    msg.imageUrl = ms.getImageUrl();
                    msg.productId = ms.getProductId();
                    msg.productName = ms.getProductName();
                    msg.productImage = ms.getProductImage();
                    // The sender name goes through safeString. The agent name and the other
                    // message fields are copied exactly as received.
                    msg.senderName = CommonUtils.safeString(ms.getSenderName());
                    msg.agentName = ms.getAgentName();
                    chatMessages.add(msg);
                }
                th.messages = chatMessages;
                if (ch.getStatus() != null) {
                    th.status = ch.getStatus().getValue();
                }
                th.itemId = ch.getItemId();
                threads.add(th);
            }
            // The list is replaced before the event is posted, so subscribers that react to
            // "update" read the new threads.
            MatkitApplication.instance.chats = threads;
            EventBus.getDefault().post(new MessageEvent("update"));
            callback.onResult(true, "");
        }
    }

    /**
     * Upload and download progress are not used, so both progress methods are empty.
     */
    @Override public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {}
    @Override public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {}
}
