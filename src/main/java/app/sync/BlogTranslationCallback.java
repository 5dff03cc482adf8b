/*
 * Receives the translation service's reply for a list of blogs and parses it against the entries
 * that were sent. Each translated name or description is written back into the blog at the entry's
 * index, and then the same list is forwarded. The list is changed in place and is always forwarded
 * with true, so after a failed request the caller receives the blogs with their untranslated text.
 */
package app.sync;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import common.ResultCallback;
import dto.TranslationEntry;
import model.Blog;

// ─────────────────────────────────────────────────────────────────────────────
// BlogTranslationCallback — ใช้ใน translateBlogs
// ─────────────────────────────────────────────────────────────────────────────
public class BlogTranslationCallback implements ResultCallback {

    public final ArrayList translations;
    public final List targets;
    public final ResultCallback callback;

    public BlogTranslationCallback(ArrayList translations, List targets, ResultCallback callback) {
        this.translations = translations;
        this.targets = targets;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        if (success) {
            ArrayList<TranslationEntry> result = TranslationApi.parse(
                    (JSONObject) results[0], translations
            );

            for (TranslationEntry entry : result) {
                // Entries of other types or keys are ignored. entry.index is the position assigned
                // in translateBlogs, so it must still point to the same blog in targets when the
                // reply arrives.
                if (entry.type.equals("blog")) {
                    if (entry.key.equals("keyName")) {
                        ((Blog) targets.get(entry.index)).setName(entry.translation);
                    } else if (entry.key.equals("keyDesc")) {
                        ((Blog) targets.get(entry.index)).setDescription(entry.translation);
                    }
                }
            }
            callback.onResult(true, targets);
        } else {
            callback.onResult(true, targets);
        }
    }
}
