/*
 * One-method callback whose results differ in number and type from caller to caller.
 */
package common;

/**
 * Receives the outcome of a job: whether it succeeded, and what it produced.
 */
public interface ResultCallback {

    void onResult(boolean success, Object... results);
}
