/*
 * Records a ChatCallback for tests: it keeps the last success flag and results, snapshots every
 * object in the open n0_2 store at the moment of the call, and opens a one-shot latch so a test
 * can wait for a callback made on another thread.
 */
package app.sync;

import static org.junit.Assert.assertTrue;

import io.realm.n0_2;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import common.ChatCallback;

/** Records what a job calls back, and what the local store held at that moment. */
class Recorder implements ChatCallback {

    private final CountDownLatch called = new CountDownLatch(1);
    volatile int calls;
    volatile boolean success;
    volatile Object[] results;
    volatile List<Object> storedAtCall;

    @Override
    public void onResult(boolean success, Object... results) {
        this.success = success;
        this.results = results;
        storedAtCall = n0_2.b0().where(Object.class);
        calls++;
        called.countDown();
    }

    /** Waits for the call and returns its first result, or null when there is none. */
    Object await() throws InterruptedException {
        // The latch counts down only once, so later calls are not waited for; results then holds
        // whatever the latest call stored.
        assertTrue("no callback", called.await(10, TimeUnit.SECONDS));
        return results.length == 0 ? null : results[0];
    }
}
