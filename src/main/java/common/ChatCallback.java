package common;

/**
 * The chat calls' callback: false on failure, true with a result on success.
 */
public interface ChatCallback extends ResultCallback {
}
