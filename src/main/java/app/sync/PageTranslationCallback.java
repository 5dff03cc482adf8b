/*
 * Writes a translation reply into a single Page. Parsed entries of type "page" set the page's name
 * for keyName and its description for keyDesc, and then the same Page object is forwarded. The
 * entry index is not checked, since translatePage sends only one page, at index 0. On failure the
 * page is forwarded unchanged, still with true.
 */
package app.sync;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import common.ResultCallback;
import dto.TranslationEntry;
import model.Page;

// ─────────────────────────────────────────────────────────────────────────────
// PageTranslationCallback — ใช้ใน translatePage
// ─────────────────────────────────────────────────────────────────────────────
public class PageTranslationCallback implements ResultCallback {

    public final ArrayList translations;
    public final Page page;
    public final ResultCallback callback;

    public PageTranslationCallback(ArrayList translations, Page page, ResultCallback callback) {
        this.translations = translations;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        if (success) {
            ArrayList<TranslationEntry> result = TranslationApi.parse(
                    (JSONObject) results[0], translations
            );

            for (TranslationEntry entry : result) {
                // Entries of another type, or with any other key, are ignored.
                if (entry.type.equals("page")) {
                    if (entry.key.equals("keyName")) {
                        page.setName(entry.translation);
                    } else if (entry.key.equals("keyDesc")) {
                        page.setDescription(entry.translation);
                    }
                }
            }
            callback.onResult(true, page);
        } else {
            callback.onResult(true, page);
        }
    }
}
