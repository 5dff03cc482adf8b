/*
 * Packs one of seven deferred jobs into a single Runnable. Each constructor fixes kind and stores
 * its two arguments in first and second. run() switches on kind, casts the pair back and does the
 * job. Kind 0 shows an info alert. Kinds 1 to 3 save a product, a page or a product list through
 * DataStore and then report success with the saved value. Kind 4 applies a category filter to a
 * fragment, and kinds 5 and 6 pass their pair to static calls on fn and fs. Only the constructors
 * set the final fields, so the casts in run() always match the stored types.
 */
package app.sync;

import android.content.Context;
import android.view.View;

import com.matkit.base.util.MatkitAlertDialogBuilder;
import com.uxcam.internals.fn;
import com.uxcam.internals.fs;
import com.uxcam.internals.ft;

import java.util.ArrayList;

import common.ResultCallback;
import listener.CategoryFragmentHolder;
import model.AlertInfo;
import model.CategoryFilter;
import model.Page;
import model.Product;
import res.Colors;
import res.Drawables;
import res.Strings;

// ─────────────────────────────────────────────────────────────────────────────
// ActionRunnable — Runnable เดียวสำหรับหลายงาน เลือกตาม kind ที่ constructor กำหนด
// ─────────────────────────────────────────────────────────────────────────────
public final class ActionRunnable implements Runnable
{
    /**
     * Selects the branch in run(). Values 0 to 6 come from the constructors, and run() sends every
     * value other than 0 to 5 to its last branch.
     */
    public final int kind;

    /**
     * Hold the constructor's arguments, first parameter in first and second parameter in second.
     * run() casts them back according to kind.
     */
    public final Object first;
    public final Object second;

    public ActionRunnable(Context context, AlertInfo alertInfo)
    {
        this.kind = 0;
        this.first = context;
        this.second = alertInfo;
    }

    public ActionRunnable(Product p, ResultCallback callback)
    {
        this.kind = 1;
        this.first = p;
        this.second = callback;
    }



    public ActionRunnable(Page page, ResultCallback callback)
    {
        this.kind = 2;
        this.first = page;
        this.second = callback;
    }

    public ActionRunnable(ArrayList<Product> list, ResultCallback callback)
    {
        this.kind = 3;
        this.first = list;
        this.second = callback;
    }

    public ActionRunnable(CategoryFragmentHolder outer, CategoryFilter filter)
    {
        this.kind = 4;
        this.first = outer;
        this.second = filter;
    }

    public ActionRunnable(fn sub, String category)
    {
        this.kind = 5;
        this.first = sub;
        this.second = category;
    }

    public ActionRunnable(fs subActivity, ft subscription)
    {
        this.kind = 6;
        this.first = subActivity;
        this.second = subscription;
    }

    @Override
    public final void run()
    {

        switch (this.kind) {
            case 0:
                Context context = (Context)this.first;
                AlertInfo alertInfo = (AlertInfo)this.second;
                int dismissDelay = -1;
                // The title is the localized info heading in upper case, and the body is the
                // AlertInfo message. The info drawable and dismissDelay follow the two null
                // arguments in the builder's parameter order.
                MatkitAlertDialogBuilder alertDialog = new MatkitAlertDialogBuilder(
                        context, context.getString(Strings.alert_title_info).toUpperCase(), alertInfo.getMessage(), null, null,
                        Drawables.alert_info, dismissDelay
                );

                // The OK button's text, colour and click handler are all set on the dialog only
                // after show() has been called.
                alertDialog.show();
                alertDialog.getOkButton().setText(
                        context.getString(Strings.button_title_ok).toUpperCase()
                );
                alertDialog.getOkButton().setBackgroundColor(
                        context.getResources().getColor(Colors.alert_info)
                );
                alertDialog.getOkButton().setOnClickListener(
                        new com.google.android.exoplayer2.ui.DismissDialogListener(alertDialog)
                );
                // The OK button is always shown.
                alertDialog.getOkButton().setVisibility(View.VISIBLE);

                return;

            case 1:
                Product product = (Product)this.first;
                ResultCallback productCallback = (ResultCallback)this.second;
                // The save comes before the callback, so the callback is reached only after
                // DataStore.saveProduct returns, and it receives the same object that was saved.
                DataStore.saveProduct(product);
                productCallback.onResult(true, product);
                return;


            case 2:
                Page page = (Page)this.first;
                ResultCallback pageCallback = (ResultCallback)this.second;
                DataStore.savePage(page);
                pageCallback.onResult(true, page);
                return;

            case 3:
                ArrayList<Product> products = (ArrayList<Product>)this.first;
                ResultCallback productsCallback = (ResultCallback)this.second;
                DataStore.saveProducts(products);
                productsCallback.onResult(true, products);
                return;

            case 4:
                CategoryFragmentHolder outerFragment = (CategoryFragmentHolder)this.first;
                CategoryFilter filter = (CategoryFilter)this.second;

                // The filter is stored before the branch, so both a re-display and a fresh load
                // see the new filter.
                outerFragment.fragment.filter = filter;

                // When data is already present, the current items are shown again in view mode 1
                // instead of being reloaded. Otherwise loadData fetches them. refresh runs in both
                // cases.
                if (outerFragment.fragment.hasData()) {
                    outerFragment.fragment.viewMode = 1;
                    outerFragment.fragment.showItems(
                            outerFragment.fragment.items,
                            true
                    );

                } else {
                    outerFragment.fragment.loadData();
                }

                outerFragment.fragment.refresh();
                return;

            case 5:
                fn sub = (fn)this.first;
                String category = (String)this.second;

                fn.d(
                        sub,
                        category
                );
                return;

            // Kind 6 lands here, and so does any kind that the cases above do not match.
            default:
                fs subActivity = (fs)this.first;
                ft subscription = (ft)this.second;

                fs.a(
                        subActivity,
                        subscription
                );


        }
    }
}
