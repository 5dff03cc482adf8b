/*
 * Handles the category translation reply in cloud mode. It parses the reply against the entries
 * built in translateCategories, has TranslationApi.applyTranslations write them into targets, and
 * forwards the same list. Both outcomes report true, so after a failure the categories keep their
 * original text.
 */
package app.sync;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import common.ResultCallback;
import dto.TranslationEntry;

// ─────────────────────────────────────────────────────────────────────────────
// TranslatedListCallback — ใช้ใน translateCategories
// ─────────────────────────────────────────────────────────────────────────────
public class TranslatedListCallback implements ResultCallback {

    public final List targets;
    public final ArrayList translations;
    public final ResultCallback callback;

    public TranslatedListCallback(ArrayList translations, List targets, ResultCallback callback) {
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
            // The targets are changed in place, so the list forwarded is the one the caller passed
            // in.
            TranslationApi.applyTranslations(targets, result);
            callback.onResult(true, targets);
        } else {
            callback.onResult(true, targets);
        }
    }
}
