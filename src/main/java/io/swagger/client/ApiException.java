/*
 * Checked exception that carries only a message, with no status or cause.
 */
package io.swagger.client;

/**
 * A failed API call.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
