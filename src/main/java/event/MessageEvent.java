/*
 * Immutable event carrying one string that tells listeners what changed.
 */
package event;

/**
 * Posted on the event bus to tell listeners what changed, such as "update" for the chats.
 */
public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
