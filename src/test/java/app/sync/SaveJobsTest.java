/*
 * Checks the jobs that write results into the n0_2 store before handing them on. Each job must
 * call its ResultCallback exactly once, with success and the very object it saved, and that object
 * must already be stored when the callback runs. The main-thread variants must do nothing until
 * the main looper is idled, then save and report the same way.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.realm.n0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ResultCallback;
import model.Blog;
import model.Page;
import model.Product;
import model.ProductRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveJobsTest {

    /**
     * Two distinct lists, so a check can tell whether the loaded result or the fallback list got
     * saved.
     */
    private final ArrayList<Object> given = new ArrayList<>(Arrays.asList(new Blog("Given", null)));
    private final ArrayList<Object> loaded = new ArrayList<>(Arrays.asList(new Blog("Loaded", null)));

    /** Runs a job and checks that the callback got (true, expected) with expected already stored. */
    private static void assertSavedThenReported(Runnable job, Recorder recorder, Object expected) {
        job.run();
        assertEquals(1, recorder.calls);
        assertTrue(recorder.success);
        assertSame(expected, recorder.results[0]);
        // This reads Recorder's snapshot taken inside onResult, which is what proves the save
        // happened before the report.
        assertTrue(recorder.storedAtCall.containsAll(itemsOf(expected)));
    }

    /** Hands a result to a main-thread callback: nothing happens until the main looper runs. */
    private static void assertSavedOnMainLooper(ResultCallback callback, Recorder recorder, Object expected,
                                                boolean success, Object... results) {
        callback.onResult(success, results);
        assertEquals(0, recorder.calls);
        // Checked against the live store before idling, so an early save is caught as well as an
        // early callback.
        assertFalse(n0_2.b0().where(Object.class).containsAll(itemsOf(expected)));
        assertSavedThenReported(() -> shadowOf(Looper.getMainLooper()).idle(), recorder, expected);
    }

    private static List<?> itemsOf(Object saved) {
        // A single saved object is wrapped so that containsAll works for lists and lone items
        // alike.
        return saved instanceof List ? (List<?>) saved : Arrays.asList(saved);
    }

    @Test
    public void actionRunnableSavesProductPageAndListThenReports() {
        Product product = new Product("Hat", null);
        Recorder r1 = new Recorder();
        assertSavedThenReported(new ActionRunnable(product, r1), r1, product);
        Page page = new Page("About", null);
        Recorder r2 = new Recorder();
        assertSavedThenReported(new ActionRunnable(page, r2), r2, page);
        ArrayList<Product> products = new ArrayList<>(Arrays.asList(new Product("Shoes", null), product));
        Recorder r3 = new Recorder();
        assertSavedThenReported(new ActionRunnable(products, r3), r3, products);
        // The store keeps insertion order and keeps each object once, so Hat, saved first, comes
        // before Shoes even though the list had Shoes first.
        assertEquals(Arrays.asList(product, products.get(0)), DataStore.findProducts());
    }

    @Test
    public void listDispatchSavesTheResultOnSuccessAndTheGivenListOnFailure() {
        // Each kind runs for both outcomes; on failure the results array is empty, so only the
        // list given at construction can be saved.
        for (int kind = 0; kind < 3; kind++) {
            Recorder ok = new Recorder();
            assertSavedThenReported(new ListDispatchRunnable(true, new Object[] {loaded}, ok, given, kind), ok, loaded);
            Recorder failed = new Recorder();
            assertSavedThenReported(new ListDispatchRunnable(false, new Object[0], failed, given, kind), failed, given);
        }
    }

    @Test
    public void persistRunnablesSaveThenReport() {
        Recorder r1 = new Recorder();
        assertSavedThenReported(new ListPersistRunnable(given, r1), r1, given);
        ProductRecord record = new ProductRecord();
        Recorder r2 = new Recorder();
        assertSavedThenReported(new ProductPersistRunnable(record, r2), r2, record);
    }

    @Test
    public void mainThreadCallbacksSaveOnlyOnceTheMainLooperRuns() {
        Recorder r1 = new Recorder();
        assertSavedOnMainLooper(new MainThreadListCallback(r1, given), r1, loaded, true, loaded);
        ProductRecord record = new ProductRecord();
        Recorder r2 = new Recorder();
        // With success false and no results, the product callback is still expected to save and
        // report the record it was built with.
        assertSavedOnMainLooper(new MainThreadProductCallback(r2, record), r2, record, false);
        Page page = new Page("About", null);
        Recorder r3 = new Recorder();
        assertSavedOnMainLooper(new MainThreadPageCallback(r3, new Page("Old", null)), r3, page, true, page);
        Recorder r4 = new Recorder();
        assertSavedOnMainLooper(new MainThreadArrayListCallback(r4, given), r4, given, false);
    }
}
