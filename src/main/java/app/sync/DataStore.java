/*
 * Static helpers that hand models to n0_2.b0() for insertOrUpdate and read them back with where.
 * Each save goes item by item, so a list save is a loop of single saves rather than one batch
 * call.
 */
package app.sync;

import io.realm.n0_2;

import java.util.ArrayList;
import java.util.List;

import model.Page;
import model.Product;
import model.ProductRecord;
import model.UserProfile;

/**
 * Saves to and reads from the local object store. An object saved again is kept once.
 */
public final class DataStore {

    private DataStore() {
    }

    public static void saveProduct(Product product) {
        n0_2.b0().insertOrUpdate(product);
    }

    public static void savePage(Page page) {
        n0_2.b0().insertOrUpdate(page);
    }

    public static void saveProductRecord(ProductRecord record) {
        n0_2.b0().insertOrUpdate(record);
    }

    public static void saveProducts(ArrayList<Product> products) {
        saveList(products);
    }

    public static void saveBlogs(List blogs) {
        saveList(blogs);
    }

    public static void savePages(List pages) {
        saveList(pages);
    }

    public static void saveCategories(List categories) {
        saveList(categories);
    }

    /**
     * Items of any type pass through unchecked. An empty list saves nothing, and a null list
     * throws NullPointerException at the for-each.
     */
    public static void saveList(List list) {
        for (Object item : list) {
            n0_2.b0().insertOrUpdate(item);
        }
    }

    /** The products saved so far, in the order they were first saved. */
    public static List<Product> findProducts() {
        return n0_2.b0().where(Product.class);
    }

    /** The stored user, or null when there is none. */
    public static UserProfile findUser(n0_2 store) {
        // When several users are stored, the first one returned by where is the one used.
        List<UserProfile> users = store.where(UserProfile.class);
        return users.isEmpty() ? null : users.get(0);
    }
}
