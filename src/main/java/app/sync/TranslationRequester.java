/*
 * Starts translation requests for categories, products, blogs and a single page, choosing the path
 * by AppConfig mode. Legacy mode is checked first, so it wins if both modes report true. Only
 * categories have a legacy path; the other three methods report false in legacy mode. In cloud
 * mode each method builds TranslationEntry items tagged with type, key and index and sends them to
 * the configured server. It also passes the entries and the targets to a type-specific callback,
 * which maps the replies back by those tags. When neither mode is active, every method reports
 * false with an empty result array.
 */
package app.sync;

import android.text.TextUtils;

import com.matkit.MatkitApplication;
import com.matkit.base.util.CommonUtils;

import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.List;

import common.ResultCallback;
import dto.TranslationEntry;
import model.AppConfig;
import model.Blog;
import model.Category;
import model.Page;
import model.Product;

public class TranslationRequester {

    // ── translateCategories ───────────────────────────────────────────────
    public static void translateCategories(List<Category> targets, ResultCallback apiCallback) {
        if (AppConfig.isLegacyMode()) {
            // Taken before the request and passed to CategoryTranslationCallback.
            long startTime = System.currentTimeMillis();

            // Legacy translation needs the application's category list, so a null or empty list
            // ends with false before any request is made.
            if (MatkitApplication.instance.categories == null || MatkitApplication.instance.categories.size() <= 0) {
                apiCallback.onResult(false, new Object[0]);
                return;
            }

            // filter: เก็บเฉพาะ category ที่อยู่ใน menu items แล้ว
            ArrayList<Category> filtered = new ArrayList<>();
            // A target is kept when some menu item has a non-null, non-empty id and the same name,
            // compared through safeString. break stops at the first match, so each target is added
            // at most once. For example, targets A and B checked against menu items A with id 5
            // and C give a filtered list containing only A.
            for (Category cat : targets) {
                for (CategoryDto menuItem : MatkitApplication.instance.categories) {
                    if (menuItem.getId() != null
                            && !TextUtils.isEmpty(menuItem.getId().toString())
                            && CommonUtils.safeString(menuItem.getName()).equals(CommonUtils.safeString(cat.getName()))) {
                        filtered.add(cat);
                        break;
                    }
                }
            }

            ArrayList<TranslationEntry> entries = TranslationApi.buildEntries(filtered);
            // The callback receives the entries, the filtered list and the full targets list.
            TranslationApi.post(
                    "https://api.langshop.app/translate",
                    entries,
                    new CategoryTranslationCallback(entries, filtered, targets, startTime, apiCallback)
            );

        } else if (AppConfig.isCloudMode()) {
            // Cloud mode sends all targets without the menu filter.
            ArrayList<TranslationEntry> entries = TranslationApi.buildEntries(targets);
            TranslationApi.send(TranslationApi.getServerUrl(), entries, new TranslatedListCallback(entries, targets, apiCallback));

        } else {
            apiCallback.onResult(false, new Object[0]);
        }
    }

    // ── translateProducts ─────────────────────────────────────────────────
    public static void translateProducts(List<Product> targets, ResultCallback apiCallback) {
        if (AppConfig.isLegacyMode()) {
            apiCallback.onResult(false, new Object[0]);

        } else if (AppConfig.isCloudMode()) {
            ArrayList<TranslationEntry> entries = new ArrayList<>();

            // The loop position i is passed so that each product's entries carry that product's
            // index in targets.
            for (int i = 0; i < targets.size(); i++) {
                entries.addAll(TranslationApi.buildProductEntries(targets.get(i), i));
            }
            TranslationApi.send(TranslationApi.getServerUrl(), entries, new MainThreadArrayCallback(entries, targets, apiCallback));

        } else {
            apiCallback.onResult(false, new Object[0]);
        }
    }

    // ── translateBlogs ────────────────────────────────────────────────────
    public static void translateBlogs(List<Blog> targets, ResultCallback apiCallback) {
        if (AppConfig.isLegacyMode()) {
            apiCallback.onResult(false, new Object[0]);

        } else if (AppConfig.isCloudMode()) {
            ArrayList<TranslationEntry> entries = new ArrayList<>();

            for (int i = 0; i < targets.size(); i++) {
                Blog blog = targets.get(i);

                ArrayList<TranslationEntry> blogEntries = new ArrayList<>();
                // TextUtils.isEmpty skips both null and empty text. For example, a blog at
                // position 2 with a name but no description adds only one entry: index 2, key
                // keyName, type blog.
                if (!TextUtils.isEmpty(blog.getName())) {
                    TranslationEntry e = new TranslationEntry();
                    e.index = i;
                    e.key = "keyName";
                    e.type = "blog";
                    e.text = blog.getName();
                    blogEntries.add(e);
                }
                if (!TextUtils.isEmpty(blog.getDescription())) {
                    TranslationEntry e = new TranslationEntry();
                    e.index = i;
                    e.key = "keyDesc";
                    e.type = "blog";
                    e.text = blog.getDescription();
                    blogEntries.add(e);
                }
                entries.addAll(blogEntries);
            }
            TranslationApi.send(TranslationApi.getServerUrl(), entries, new BlogTranslationCallback(entries, targets, apiCallback));

        } else {
            apiCallback.onResult(false, new Object[0]);
        }
    }

    // ── translatePage ─────────────────────────────────────────────────────
    public static void translatePage(Page target, ResultCallback apiCallback) {
        if (AppConfig.isLegacyMode()) {
            apiCallback.onResult(false, new Object[0]);

        } else if (AppConfig.isCloudMode()) {
            ArrayList<TranslationEntry> entries = new ArrayList<>();

            if (!TextUtils.isEmpty(target.getName())) {
                TranslationEntry e = new TranslationEntry();
                // The index is 0 because only one page is sent, and PageTranslationCallback does
                // not read it.
                e.index = 0;
                e.key = "keyName";
                e.type = "page";
                e.text = target.getName();
                entries.add(e);
            }
            if (!TextUtils.isEmpty(target.getDescription())) {
                TranslationEntry e = new TranslationEntry();
                e.index = 0;
                e.key = "keyDesc";
                e.type = "page";
                e.text = target.getDescription();
                entries.add(e);
            }
            // The request is still sent, with an empty entries list, when the page has neither a
            // name nor a description.
            TranslationApi.send(TranslationApi.getServerUrl(), entries, new PageTranslationCallback(entries, target, apiCallback));

        } else {
            apiCallback.onResult(false, new Object[0]);
        }
    }
}
