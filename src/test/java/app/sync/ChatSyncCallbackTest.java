/*
 * Drives ChatSyncCallback directly with Gson-parsed Chat objects. On success, the app's chat list
 * is expected to be replaced by ChatThread copies, an "update" MessageEvent to be posted on the
 * default EventBus after that swap, and the callback to get success with an empty-string result. A
 * null body is expected to change nothing and call nothing back. On failure, the test expects one
 * unsuccessful callback and a log line under the "Shopney" tag that ends in the best-known visitor
 * email.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.matkit.MatkitApplication;

import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import event.MessageEvent;
import model.ChatMessage;
import model.ChatThread;
import model.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class ChatSyncCallbackTest {

    /**
     * The first chat sets every message field and the second sets only ids and text, so the test
     * can check what defaults missing fields get.
     */
    private static final String CHATS = "[{\"id\":\"c1\",\"visitorId\":\"v1\",\"createDate\":\"2026-12-01T10:00:00Z\","
            + "\"status\":\"open\",\"itemId\":\"p9\",\"messages\":[{\"id\":\"m1\",\"chatId\":\"c1\",\"text\":\"Hello\","
            + "\"senderId\":\"s1\",\"type\":\"text\",\"createDate\":\"2026-12-01T10:01:00Z\",\"productId\":\"p9\","
            + "\"senderName\":\"Ann\",\"agentName\":\"Bo\"}]},"
            + "{\"id\":\"c2\",\"visitorId\":\"v2\",\"messages\":[{\"id\":\"m2\",\"chatId\":\"c2\",\"text\":\"Hi\"}]}]";

    /** Sees the bus's events, and the chats as they stand when the event comes. */
    public static class Listener {
        String event;
        /**
         * Read inside the handler because EventBus delivers on the posting thread by default, so
         * this holds the list as it stood when the event was posted.
         */
        ArrayList<ChatThread> chatsAtEvent;

        @Subscribe
        public void onEvent(MessageEvent e) {
            event = e.message;
            chatsAtEvent = MatkitApplication.instance.chats;
        }
    }

    @Test
    public void successReplacesTheChatsThenPostsUpdateAndReports() {
        List<Chat> chats = new Gson().fromJson(CHATS, new TypeToken<List<Chat>>() { }.getType());
        // A leftover thread is added first; a size of 2 afterwards shows the old contents were
        // dropped rather than appended to.
        MatkitApplication.instance.chats.add(new ChatThread());
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        Recorder recorder = new Recorder();
        try {
            new ChatSyncCallback("d1", "c1", recorder).onSuccess(chats, 200, Collections.emptyMap());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        ArrayList<ChatThread> threads = MatkitApplication.instance.chats;
        assertEquals(2, threads.size());
        assertEquals("update", listener.event);
        // The handler saw this same list object, so the new list was in place before the event
        // went out.
        assertSame(threads, listener.chatsAtEvent);
        assertTrue(recorder.success);
        assertEquals("", recorder.results[0]);

        ChatThread first = threads.get(0);
        assertEquals("c1 v1 p9", first.id + " " + first.visitorId + " " + first.itemId);
        ChatMessage full = first.messages.get(0);
        assertEquals("m1 c1 Hello s1 text 2026-12-01T10:01:00Z p9 Ann Bo", full.id + " " + full.chatId + " " + full.text
                + " " + full.senderId + " " + full.type + " " + full.createDate + " " + full.productId
                + " " + full.senderName + " " + full.agentName);
        ChatMessage bare = threads.get(1).messages.get(0);
        // Strings missing from a message come out as empty strings, not null.
        assertEquals("", bare.createDate);
        assertEquals("", bare.type);
        assertEquals("", bare.senderName);

        Recorder none = new Recorder();
        new ChatSyncCallback("d1", "c1", none).onSuccess(null, 200, Collections.emptyMap());
        assertEquals(0, none.calls);
        assertSame(threads, MatkitApplication.instance.chats);
    }

    private static String failureReport() {
        Recorder recorder = new Recorder();
        new ChatSyncCallback("d1", "c1", recorder).onFailure(new ApiException("timeout"), 0, Collections.emptyMap());
        assertEquals(1, recorder.calls);
        assertFalse(recorder.success);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Shopney");
        // Only the last line under the tag is read, since earlier calls in the same test have
        // logged too.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void failureReportsTheStoredUsersEmailElseTheSavedOne() {
        // The order matters: with nothing stored the id is empty, then the saved preference email
        // is used, and then a stored UserProfile wins over that preference.
        assertTrue(failureReport().endsWith("visitorId:"));
        MatkitApplication.instance.preferences.edit().putString("email", "saved@shop.test").commit();
        assertTrue(failureReport().endsWith("visitorId:saved@shop.test"));
        DataStore.saveList(Collections.singletonList(new UserProfile("user@shop.test")));
        assertTrue(failureReport().endsWith("visitorId:user@shop.test"));
    }
}
