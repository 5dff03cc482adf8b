package app.sync;

import android.content.Context;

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
     * Selects the branch in run(). Each constructor fixes it to a value from 0 to 6, and first and
     * second hold that constructor's two arguments, which run() casts back.
     */
    public final int kind;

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

        // kind 6 has no case of its own and is handled by default. A new kind needs its own case;
        // otherwise it reaches default, and casting its fields to the kind-6 types throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Context context = (Context)this.first;
                AlertInfo alertInfo = (AlertInfo)this.second;
                int _dismiss_id = -1;
                MatkitAlertDialogBuilder matkitAlertDialogBuilderSubscribeInfo = new MatkitAlertDialogBuilder(
                        context, context.getString(Strings.alert_title_info).toUpperCase(), alertInfo.getMessage(), null, null,
                        Drawables.alert_info, _dismiss_id
                );

                // Label, colour, click handler and visibility of the OK button are all set after
                // show(), on the dialog already displayed.
                matkitAlertDialogBuilderSubscribeInfo.show();
                matkitAlertDialogBuilderSubscribeInfo.getOkButton().setText(
                        context.getString(Strings.button_title_ok).toUpperCase()
                );
                matkitAlertDialogBuilderSubscribeInfo.getOkButton().setBackgroundColor(
                        context.getResources().getColor(Colors.alert_info)
                );
                matkitAlertDialogBuilderSubscribeInfo.getOkButton().setOnClickListener(
                        new com.google.android.exoplayer2.ui.r_2(matkitAlertDialogBuilderSubscribeInfo)
                );
                // 0 is View.VISIBLE, so the OK button is always shown.
                matkitAlertDialogBuilderSubscribeInfo.getOkButton().setVisibility(0);

                return;

            case 1:
                Product p = (Product)this.first;
                ResultCallback languageCb = (ResultCallback)this.second;
                // Cases 1 to 3 save first and then hand the same object to the callback with true,
                // so the callback runs only after the object is stored.
                DataStore.saveProduct(p);
                languageCb.onResult(true, p);
                return;


            case 2:
                Page page = (Page)this.first;
                ResultCallback blogCallback = (ResultCallback)this.second;
                DataStore.savePage(page);
                blogCallback.onResult(true, page);
                return;

            case 3:
                ArrayList<Product> searchScreen = (ArrayList<Product>)this.first;
                ResultCallback noInternet = (ResultCallback)this.second;
                DataStore.saveProducts(searchScreen);
                noInternet.onResult(true, searchScreen);
                return;

            case 4:
                CategoryFragmentHolder outerFragment = (CategoryFragmentHolder)this.first;
                CategoryFilter filter = (CategoryFilter)this.second;

                // The filter is set before showing or loading, so both paths use it.
                outerFragment.fragment.filter = filter;

                // If data is already present, the items are shown again at once; otherwise a load
                // is started. refresh() runs in both cases.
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
                fn subActivity = (fn)this.first;
                String subscription = (String)this.second;

                fn.d(
                        subActivity,
                        subscription
                );
                return;

            default:
                fs subActivityCheckIfUserIsVerifiedRedirect = (fs)this.first;
                ft subscriptionCheckIfUserIsVerifiedRedirect = (ft)this.second;

                fs.a(
                        subActivityCheckIfUserIsVerifiedRedirect,
                        subscriptionCheckIfUserIsVerifiedRedirect
                );


        }
    }
}
