/*
 * Writes a translation reply into one Product. Parsed entries of type "product" set, by entry key,
 * the name, the description, a variant type's value or a variant option's value. The product is
 * changed in place and forwarded with true. On failure it is forwarded unchanged.
 */
package app.sync;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import common.ResultCallback;
import dto.TranslationEntry;
import model.Product;

// ─────────────────────────────────────────────────────────────────────────────
// ProductTranslationCallback — นำคำแปลไปใส่ใน product (ชื่อ, รายละเอียด, variant)
// ─────────────────────────────────────────────────────────────────────────────
public class ProductTranslationCallback implements ResultCallback {

    public final ArrayList translations;
    public final Product product;
    public final ResultCallback callback;

    public ProductTranslationCallback(ArrayList translations, Product product, ResultCallback callback) {
        this.translations = translations;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        if (success) {
            ArrayList<TranslationEntry> result = TranslationApi.parse(
                    (JSONObject) results[0], translations
            );

            for (TranslationEntry entry : result) {
                if (entry.type.equals("product")) {
                    if (entry.key.equals("keyName")) {
                        product.setName(entry.translation);
                    } else if (entry.key.equals("keyDesc")) {
                        product.setDescription(entry.translation);
                    } else if (entry.key.equals("keyVariantType")) {
                        // For keyVariantType, subIndex picks the variant type. For keyVariantInfo
                        // below, subIndex picks the variant and optionIndex picks the option, so
                        // subIndex 1 with optionIndex 0 sets the first option of the second
                        // variant. Both indexes must still be valid for the product's lists, or
                        // get throws.
                        product.getVariantTypes().get(entry.subIndex).setValue(entry.translation);
                    } else if (entry.key.equals("keyVariantInfo")) {
                        product.getVariants().get(entry.subIndex).getOptions().get(entry.optionIndex)
                                .setValue(entry.translation);
                    }
                }
            }
            callback.onResult(true, product);
        } else {
            callback.onResult(true, product);
        }
    }
}
