/*
 * Immutable holder of the message text an alert shows.
 */
package model;

public class AlertInfo {

    private final String message;

    public AlertInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
