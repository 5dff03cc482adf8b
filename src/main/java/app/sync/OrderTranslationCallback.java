/*
 * Applies a translation reply to a list of orders. After the reply is parsed against the sent
 * entries, each "order" entry with key keyName or keyVariantType selects an order by its index. It
 * then walks a fixed chain of accessors to the element at subIndex and stores the translated text
 * under the "title" field there. The orders list is changed in place and forwarded with true,
 * whether or not the request succeeded.
 */
package app.sync;

import androidx.annotation.Nullable;

import com.shopify.buy3.b_2.o6_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import common.ResultCallback;
import dto.TranslationEntry;
import q8.a_2;

// ─────────────────────────────────────────────────────────────────────────────
// OrderTranslationCallback — เขียนชื่อที่แปลแล้วลงใน field "title" ของรายการใน order
// ─────────────────────────────────────────────────────────────────────────────
public class OrderTranslationCallback implements ResultCallback {

    public final ArrayList translations;
    public final List targets;
    public final ResultCallback callback;

    public OrderTranslationCallback(ArrayList translations, List targets, ResultCallback callback) {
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
                if (entry.type.equals("order")) {
                    // keyName writes into the node reached directly at subIndex. keyVariantType
                    // takes one more step through q() before writing, so the two keys update
                    // different nodes.
                    if (entry.key.equals("keyName")) {
                        o6_2 order = (o6_2) targets.get(entry.index);
                        a_2 optionNode = order.n()
                                .p()
                                .n()
                                .get(entry.subIndex)
                                .n();

                        // The key is produced by g("title") on the same node that receives the
                        // value.
                        optionNode.h.put(
                                optionNode.g("title"),
                                entry.translation
                        );

                    } else if (entry.key.equals("keyVariantType")) {
                        o6_2 order = (o6_2) targets.get(entry.index);
                        a_2 optionNode = order.n()
                                .p()
                                .n()
                                .get(entry.subIndex)
                                .n()
                                .q();

                        optionNode.h.put(
                                optionNode.g("title"),
                                entry.translation
                        );
                    }
                }
            }
            // Entries of other types, or with other keys, are skipped without error.
            callback.onResult(true, targets);
        } else {
            callback.onResult(true, targets);
        }
    }
}
