/*
 * Runs the translation requesters and their callbacks against a local TranslationServer that maps
 * single words, with both the legacy and cloud URLs in preferences pointing at it. The
 * "translation_mode" preference picks the path: categories work in legacy or cloud mode, while
 * products, blogs and pages work in cloud mode, and with no mode or the wrong one the callback
 * reports failure. Each test checks which texts were replaced and which were left alone, and that
 * the callback gets back the same object it was given. The last test stops the server and expects
 * every callback to pass its objects back untouched with success.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.matkit.MatkitApplication;
import com.shopify.buy3.b_2.o6_2;
import com.shopify.buy3.b_2.t6_2;

import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.ResultCallback;
import dto.TranslationEntry;
import model.Blog;
import model.Category;
import model.Page;
import model.Product;
import model.Variant;
import model.VariantOption;
import model.VariantType;
import q8.a_2;
import server.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

    private TranslationServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and server.url() reports the real one. Words
        // map one at a time, so "Red Hat" becomes "Rouge Chapeau".
        server = new TranslationServer("127.0.0.1", 0, Map.of(
                "Shoes", "Chaussures", "Hat", "Chapeau", "Red", "Rouge", "Warm", "Chaud",
                "Size", "Taille", "News", "Nouvelles", "About", "Apropos"));
        MatkitApplication.instance.preferences.edit()
                .putString("translation_server_url", server.url())
                .putString("legacy_translation_url", server.url())
                .commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Written with commit so the requester sees the mode at once; each test starts with fresh
     * preferences, so a test that never calls this has no mode at all.
     */
    private static void mode(String mode) {
        MatkitApplication.instance.preferences.edit().putString("translation_mode", mode).commit();
    }

    private static List<String> names(List<? extends model.Content> items) {
        List<String> names = new ArrayList<>();
        for (model.Content item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Built so that only some texts change: "XL" has no table entry and stays as it is, the first
     * variant has no options, and the second variant's options are what the checks below read.
     */
    private static Product redHat() {
        Product product = new Product("Red Hat", "Warm");
        product.getVariantTypes().add(new VariantType("XL"));
        product.getVariantTypes().add(new VariantType("Size"));
        product.getVariants().add(new Variant());
        product.getVariants().add(new Variant());
        product.getVariants().get(1).getOptions().add(new VariantOption("XL"));
        product.getVariants().get(1).getOptions().add(new VariantOption("Red"));
        return product;
    }

    private static void assertRedHatTranslated(Product product) {
        assertEquals("Rouge Chapeau", product.getName());
        assertEquals("Chaud", product.getDescription());
        assertEquals("XL", product.getVariantTypes().get(0).getValue());
        assertEquals("Taille", product.getVariantTypes().get(1).getValue());
        assertEquals("XL", product.getVariants().get(1).getOptions().get(0).getValue());
        assertEquals("Rouge", product.getVariants().get(1).getOptions().get(1).getValue());
    }

    /** The stand-in server's reply to the entries' texts. */
    private JSONObject reply(ArrayList<TranslationEntry> entries) throws Exception {
        Recorder sent = new Recorder();
        TranslationApi.send(server.url(), entries, sent);
        return (JSONObject) sent.await();
    }

    @Test
    public void legacyCategoriesSendOnlyThoseOnTheMenuAndReturnTheWholeList() throws Exception {
        mode("legacy");
        List<Category> targets = Arrays.asList(new Category("Shoes"), new Category("Hat"), new Category("Red"));
        // With MatkitApplication.instance.categories not yet set, the legacy path is expected to
        // fail with no result.
        Recorder noMenu = new Recorder();
        TranslationRequester.translateCategories(targets, noMenu);
        assertNull(noMenu.await());
        assertFalse(noMenu.success);

        // Only Shoes is both a target and on the menu with an id; Hat has a null id and Red is
        // absent. So the names become Chaussures, Hat, Red, and the whole target list is still
        // returned.
        MatkitApplication.instance.categories = Arrays.asList(
                new CategoryDto(7L, "Shoes"), new CategoryDto(null, "Hat"), new CategoryDto(8L, "Boots"));
        Recorder done = new Recorder();
        TranslationRequester.translateCategories(targets, done);
        assertSame(targets, done.await());
        assertTrue(done.success);
        assertEquals(Arrays.asList("Chaussures", "Hat", "Red"), names(targets));
    }

    @Test
    public void cloudCategoriesTranslateAllAndNoModeFails() throws Exception {
        List<Category> targets = Arrays.asList(new Category("Shoes"), new Category("Hat"));
        Recorder none = new Recorder();
        TranslationRequester.translateCategories(targets, none);
        none.await();
        assertFalse(none.success);

        mode("cloud");
        Recorder done = new Recorder();
        TranslationRequester.translateCategories(targets, done);
        assertSame(targets, done.await());
        assertEquals(Arrays.asList("Chaussures", "Chapeau"), names(targets));
    }

    @Test
    public void cloudProductsAreTranslatedOnTheMainLooper() throws Exception {
        mode("cloud");
        List<Product> targets = Arrays.asList(new Product("Shoes", null), redHat());
        Recorder done = new Recorder();
        TranslationRequester.translateProducts(targets, done);
        // Waits, for up to ten seconds, until work is queued on the paused main looper; the zero
        // call count below then shows the callback has not run before the looper is idled.
        long deadline = System.currentTimeMillis() + 10_000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(0, done.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(targets, done.await());
        assertEquals("Chaussures", targets.get(0).getName());
        assertRedHatTranslated(targets.get(1));

        // Products are expected to fail in legacy mode, even though categories work there.
        mode("legacy");
        Recorder legacy = new Recorder();
        TranslationRequester.translateProducts(targets, legacy);
        legacy.await();
        assertFalse(legacy.success);
    }

    @Test
    public void cloudBlogsAndPageTranslateNamesAndDescriptionsButSendNoEmptyText() throws Exception {
        mode("cloud");
        List<Blog> blogs = Arrays.asList(new Blog("News", null), new Blog("Hat", "Red Shoes"));
        Recorder blogsDone = new Recorder();
        TranslationRequester.translateBlogs(blogs, blogsDone);
        assertSame(blogs, blogsDone.await());
        assertEquals(Arrays.asList("Nouvelles", "Chapeau"), names(blogs));
        // A null description is not sent and stays null, while "Red Shoes" is translated word by
        // word.
        assertNull(blogs.get(0).getDescription());
        assertEquals("Rouge Chaussures", blogs.get(1).getDescription());

        Page page = new Page("About", null);
        Recorder pageDone = new Recorder();
        TranslationRequester.translatePage(page, pageDone);
        assertSame(page, pageDone.await());
        assertEquals("Apropos", page.getName());
        assertNull(page.getDescription());
    }

    @Test
    public void callbacksWriteTheServersTranslationsWhereTheirKeysSay() throws Exception {
        Product product = redHat();
        // Here the callbacks are driven by hand: the entries are built, sent to the server for a
        // reply, and that JSON reply is passed to onResult as a finished request would pass it.
        ArrayList<TranslationEntry> productEntries = TranslationApi.buildProductEntries(product, 0);
        Recorder productDone = new Recorder();
        new ProductTranslationCallback(productEntries, product, productDone).onResult(true, reply(productEntries));
        assertSame(product, productDone.await());
        assertRedHatTranslated(product);

        List<Category> list = Arrays.asList(new Category("Shoes"), new Category("Hat"));
        ArrayList<TranslationEntry> listEntries = TranslationApi.buildEntries(list);
        Recorder listDone = new Recorder();
        new ListMergeCallback(listEntries, list, listDone).onResult(true, reply(listEntries));
        assertEquals(Arrays.asList("Chaussures", "Chapeau"), names(list));

        a_2 item = new a_2();
        a_2 variant = new a_2();
        // The item keeps its variant under the key that g gives for "variant", which is where the
        // order callback is expected to find it.
        item.h.put(item.g("variant"), variant);
        o6_2 order = new o6_2();
        // The first edge holds an empty node, so subIndex 1 in the entries must select the second
        // line item.
        order.n().p().n().add(new t6_2(new a_2()));
        order.n().p().n().add(new t6_2(item));
        ArrayList<TranslationEntry> orderEntries = new ArrayList<>();
        // keyName is expected to write the item's title, and keyVariantType the title of its
        // variant node.
        orderEntries.add(orderEntry("keyName", "Hat"));
        orderEntries.add(orderEntry("keyVariantType", "Red"));
        Recorder orderDone = new Recorder();
        new OrderTranslationCallback(orderEntries, Arrays.asList(order), orderDone).onResult(true, reply(orderEntries));
        assertEquals("Chapeau", item.h.get(item.g("title")));
        assertEquals("Rouge", variant.h.get(variant.g("title")));
    }

    private static TranslationEntry orderEntry(String key, String text) {
        TranslationEntry entry = new TranslationEntry();
        entry.type = "order";
        entry.key = key;
        entry.text = text;
        entry.subIndex = 1;
        return entry;
    }

    @Test
    public void withTheServerDownEveryCallbackGetsItsObjectsUntouched() throws Exception {
        server.stop();
        List<Category> list = Arrays.asList(new Category("Shoes"));
        ArrayList<TranslationEntry> entries = TranslationApi.buildEntries(list);
        Recorder down = new Recorder();
        TranslationApi.send(server.url(), entries, down);
        down.await();
        assertFalse(down.success);

        Product product = redHat();
        Page page = new Page("About", null);
        Recorder[] r = new Recorder[8];
        for (int i = 0; i < r.length; i++) {
            r[i] = new Recorder();
        }
        List<ResultCallback> callbacks = Arrays.asList(
                new TranslatedListCallback(entries, list, r[0]),
                new ListMergeCallback(entries, list, r[1]),
                new BlogTranslationCallback(entries, list, r[2]),
                new OrderTranslationCallback(entries, list, r[3]),
                new CategoryTranslationCallback(entries, new ArrayList<>(list), list, 0, r[4]),
                new MainThreadArrayCallback(entries, list, r[5]),
                new ProductTranslationCallback(entries, product, r[6]),
                new PageTranslationCallback(entries, page, r[7]));
        for (ResultCallback callback : callbacks) {
            // Each callback gets the failed send's outcome, which is false with whatever results
            // it had.
            callback.onResult(down.success, down.results);
        }
        // The looper is idled once after all the calls, so callbacks that post to the main looper
        // also finish before the awaits.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < r.length; i++) {
            // The first six callbacks were built with the category list, so index 6 expects the
            // product and index 7 the page.
            assertSame(i < 6 ? list : i == 6 ? product : page, r[i].await());
            assertTrue(r[i].success);
        }
        assertEquals("Shoes", list.get(0).getName());
        assertEquals("Red Hat", product.getName());
        assertEquals("About", page.getName());
    }
}
