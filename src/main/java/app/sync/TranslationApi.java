/*
 * Flattens categories or a product into TranslationEntry records, each remembering where its text
 * came from. It posts their texts as one JSON array on a background thread and maps the reply
 * array back onto the same entries by position. Callers build the entries, call send or post, call
 * parse on the reply in the callback, then call applyEntries on the list their index fields refer
 * to. The reply is matched only by position, so the entries list must not be reordered between
 * send and parse.
 */
package app.sync;

import android.text.TextUtils;
import android.util.Log;

import com.matkit.MatkitApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.ResultCallback;
import dto.TranslationEntry;
import model.Category;
import model.Content;
import model.Product;
import model.Variant;
import model.VariantOption;

/**
 * Builds translation entries, sends their texts to a translation server and writes the replies
 * back. The request is {"texts": [...]} and the reply {"translations": [...]}, in the same order.
 */
public final class TranslationApi {

    private static final String TAG = "TranslationApi";

    private TranslationApi() {
    }

    // ── building ──────────────────────────────────────────────────────────
    public static ArrayList<TranslationEntry> buildEntries(List<Category> categories) {
        ArrayList<TranslationEntry> entries = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            add(entries, "category", "keyName", categories.get(i).getName(), i, 0, 0);
        }
        return entries;
    }

    /**
     * index is the product's position in the list applyEntries will later write into. For a
     * product with one variant holding two options, the options become keyVariantInfo entries
     * (index, 0, 0) and (index, 0, 1).
     */
    public static ArrayList<TranslationEntry> buildProductEntries(Product product, int index) {
        ArrayList<TranslationEntry> entries = new ArrayList<>();
        add(entries, "product", "keyName", product.getName(), index, 0, 0);
        add(entries, "product", "keyDesc", product.getDescription(), index, 0, 0);
        for (int j = 0; j < product.getVariantTypes().size(); j++) {
            add(entries, "product", "keyVariantType", product.getVariantTypes().get(j).getValue(), index, j, 0);
        }
        for (int j = 0; j < product.getVariants().size(); j++) {
            List<VariantOption> options = product.getVariants().get(j).getOptions();
            for (int k = 0; k < options.size(); k++) {
                add(entries, "product", "keyVariantInfo", options.get(k).getValue(), index, j, k);
            }
        }
        return entries;
    }

    /** Empty texts are not sent. */
    private static void add(List<TranslationEntry> entries, String type, String key, String text,
                            int index, int subIndex, int optionIndex) {
        // TextUtils.isEmpty treats null like an empty string, so null names and descriptions are
        // left out too.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TranslationEntry e = new TranslationEntry();
        e.type = type;
        e.key = key;
        e.text = text;
        e.index = index;
        e.subIndex = subIndex;
        e.optionIndex = optionIndex;
        entries.add(e);
    }

    // ── sending ───────────────────────────────────────────────────────────
    /** The cloud translation server's address, from the "translation_server_url" setting. */
    public static String getServerUrl() {
        // Needs MatkitApplication.onCreate to have run, since instance and preferences are set
        // there.
        return MatkitApplication.instance.preferences.getString("translation_server_url", "");
    }

    /** Sends to the legacy service; the "legacy_translation_url" setting takes the place of url. */
    public static void post(String url, ArrayList<TranslationEntry> entries, ResultCallback callback) {
        send(MatkitApplication.instance.preferences.getString("legacy_translation_url", url), entries, callback);
    }

    /**
     * Posts the entries' texts to url off the main thread, then calls back (true, the reply's
     * JSONObject), or (false) when the request or the reply fails.
     */
    public static void send(final String url, final ArrayList<TranslationEntry> entries, final ResultCallback callback) {
        // A new thread for each call, and the callback runs on it rather than on the main thread,
        // so UI work in the callback has to be moved to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply;
                try {
                    // Only the text fields are sent, in entry order, which is what parse relies
                    // on.
                    JSONArray texts = new JSONArray();
                    for (TranslationEntry e : entries) {
                        texts.put(e.text);
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(new JSONObject().put("texts", texts).toString().getBytes(StandardCharsets.UTF_8));
                    }
                    try (InputStream in = connection.getInputStream()) {
                        // The \A delimiter makes next() return the whole stream as one token; an
                        // empty body makes it throw NoSuchElementException, which the
                        // RuntimeException catch below handles.
                        reply = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    }
                } catch (IOException | JSONException | RuntimeException e) {
                    Log.w(TAG, "Translation request to " + url + " failed", e);
                    callback.onResult(false);
                    return;
                }
                // Called outside the try, so an exception thrown by the callback itself is not
                // reported as a failed request.
                callback.onResult(true, reply);
            }
        }).start();
    }

    // ── reading the reply ─────────────────────────────────────────────────
    /** Sets each sent entry's translation from the reply; returns the entries that got one. */
    public static ArrayList<TranslationEntry> parse(JSONObject reply, ArrayList sent) {
        ArrayList<TranslationEntry> translated = new ArrayList<>();
        JSONArray translations = reply.optJSONArray("translations");
        // Pairs reply position i with sent position i and stops at the shorter of the two, so
        // extra items on either side are ignored. A missing array gives an empty result.
        for (int i = 0; translations != null && i < translations.length() && i < sent.size(); i++) {
            // A JSON null leaves that entry's translation unchanged and keeps the entry out of the
            // result: ["Hola", null] for two entries returns only the first.
            if (!translations.isNull(i)) {
                TranslationEntry entry = (TranslationEntry) sent.get(i);
                entry.translation = translations.optString(i);
                translated.add(entry);
            }
        }
        return translated;
    }

    public static void applyTranslations(List list, ArrayList<TranslationEntry> entries) {
        applyEntries(list, entries);
    }

    /** Writes each entry into list.get(entry.index) by its key. */
    public static void applyEntries(List list, ArrayList<TranslationEntry> entries) {
        for (TranslationEntry entry : entries) {
            // Each index must be valid for list and the item must be a Content, or get or the cast
            // throws; the variant keys also need a Product.
            Content item = (Content) list.get(entry.index);
            // Keys are compared exactly, and an unknown key leaves the item unchanged.
            if (entry.key.equals("keyName")) {
                item.setName(entry.translation);
            } else if (entry.key.equals("keyDesc")) {
                item.setDescription(entry.translation);
            } else if (entry.key.equals("keyVariantType")) {
                ((Product) item).getVariantTypes().get(entry.subIndex).setValue(entry.translation);
            } else if (entry.key.equals("keyVariantInfo")) {
                Variant variant = ((Product) item).getVariants().get(entry.subIndex);
                variant.getOptions().get(entry.optionIndex).setValue(entry.translation);
            }
        }
    }
}
