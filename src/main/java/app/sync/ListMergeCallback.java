/*
 * Parses the translation reply against the entries that were sent and lets
 * TranslationApi.applyEntries write the results into targets. It then forwards that same targets
 * list. Both paths report true, so after a failed translation the callback receives the list
 * unchanged.
 */
package app.sync;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import common.ResultCallback;
import dto.TranslationEntry;

// ─────────────────────────────────────────────────────────────────────────────
// ListMergeCallback — นำคำแปลไปใส่ใน list แล้วส่งกลับ; ถ้าแปลไม่สำเร็จส่ง list เดิมกลับ
// ─────────────────────────────────────────────────────────────────────────────
public class ListMergeCallback implements ResultCallback {

    public final List targets;
    public final ArrayList translations;
    public final ResultCallback callback;

    public ListMergeCallback(ArrayList translations, List targets, ResultCallback callback) {
        this.translations = translations;
        this.targets = targets;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        // When success is true, results[0] is cast to the reply JSONObject before parsing.
        if (success) {
            ArrayList<TranslationEntry> result = TranslationApi.parse(
                    (JSONObject) results[0], translations
            );
            TranslationApi.applyEntries(targets, result);
            callback.onResult(true, targets);
        } else {
            callback.onResult(true, targets);
        }
    }
}
