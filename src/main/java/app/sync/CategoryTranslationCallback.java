/*
 * Finishes a legacy-mode category translation. It logs how long the request took since startTime,
 * then hands the reply to TranslatedListCallback, which writes the translations into the filtered
 * categories. Those are the same objects held in targets, so the caller's callback gets the full
 * targets list, with the matched names replaced.
 */
package app.sync;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import common.ResultCallback;
import model.Category;

// ─────────────────────────────────────────────────────────────────────────────
// CategoryTranslationCallback — legacy: แปลเฉพาะ category ที่กรองแล้ว แต่ส่ง targets ทั้งหมดกลับ
// ─────────────────────────────────────────────────────────────────────────────
public class CategoryTranslationCallback implements ResultCallback {

    /**
     * The entries that were sent; their index fields point into filtered, not into targets.
     */
    public final ArrayList translations;
    public final ArrayList<Category> filtered;
    public final List<Category> targets;
    /**
     * Wall-clock milliseconds taken before the request; used only for the duration log line.
     */
    public final long startTime;
    public final ResultCallback callback;

    public CategoryTranslationCallback(ArrayList translations, ArrayList<Category> filtered, List<Category> targets,
                                       long startTime, ResultCallback callback) {
        this.translations = translations;
        this.filtered = filtered;
        this.targets = targets;
        this.startTime = startTime;
        this.callback = callback;
    }

    /**
     * TranslatedListCallback writes the translations into filtered by entry.index; its categories
     * are the same objects as in targets, so the whole targets list is passed on, translated where
     * it matched. Failure still reports true, with the untouched targets.
     */
    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        Log.d("CategoryTranslation", "Translation took " + (System.currentTimeMillis() - startTime) + " ms");
        new TranslatedListCallback(translations, filtered, (ok, translated) -> callback.onResult(true, targets))
                .onResult(success, results);
    }
}
