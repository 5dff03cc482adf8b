/*
 * Robolectric tests that drive ActionRunnable with three kinds of argument: an alert on an
 * activity, a category filter on a fragment, and values passed to fn and fs objects. Each test
 * checks what a run leaves behind: the shown dialog and its widgets, the fragment's filter,
 * viewMode and list, or the fields set on fn and fs.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.matkit.CategoryFragment;
import com.matkit.R;
import com.matkit.StartActivity;
import com.matkit.base.util.MatkitAlertDialogBuilder;
import com.uxcam.internals.fn;
import com.uxcam.internals.fs;
import com.uxcam.internals.ft;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import listener.CategoryFragmentHolder;
import model.AlertInfo;
import model.CategoryFilter;
import model.Product;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableScreenTest {

    /**
     * A fully set-up StartActivity gives the dialog a window and the fragments a container in
     * android.R.id.content.
     */
    private final Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

    @Test
    public void infoAlertShowsAndItsOkButtonDismissesIt() {
        new ActionRunnable(activity, new AlertInfo("Your order is on its way")).run();

        MatkitAlertDialogBuilder dialog = (MatkitAlertDialogBuilder) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // AlertInfo holds only the message, so the title, icon, label and colour checked here come
        // from ActionRunnable's own choices.
        assertEquals("INFO", ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());
        assertEquals("Your order is on its way", ((TextView) dialog.findViewById(R.id.alert_message)).getText().toString());
        ImageView icon = dialog.findViewById(R.id.alert_icon);
        assertEquals(R.drawable.alert_info, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Button ok = dialog.getOkButton();
        assertEquals("OK", ok.getText().toString());
        assertEquals(activity.getColor(R.color.alert_info), ((ColorDrawable) ok.getBackground()).getColor());
        assertEquals(View.VISIBLE, ok.getVisibility());

        // performClick runs the button's listener synchronously, so the dialog is already closed
        // by the next line.
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    private CategoryFragment shownFragment() {
        CategoryFragment fragment = new CategoryFragment();
        // commitNow attaches the fragment at once, so onCreateView has run and getView and the
        // adapter exist when this returns.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void categoryFilterShowsTheItemsAgainOrLoadsTheStoredProducts() {
        CategoryFragment loaded = shownFragment();
        ArrayList<Product> items = new ArrayList<>(Arrays.asList(new Product("Shoes", null), new Product("Hat", null)));
        // Two items are shown first, so this fragment counts as loaded when the filter arrives.
        loaded.showItems(items, true);
        CategoryFilter filter = new CategoryFilter();
        new ActionRunnable(new CategoryFragmentHolder(loaded), filter).run();
        assertSame(filter, loaded.filter);
        // viewMode 1 marks the loaded case, and the items stay the same two.
        assertEquals(1, loaded.viewMode);
        assertEquals(items, loaded.items);
        assertEquals(2, ((ListView) loaded.getView()).getAdapter().getCount());

        // Saving a product before the second fragment exists shows that the empty case reads the
        // store: its list then shows Boots.
        DataStore.saveProducts(new ArrayList<>(Arrays.asList(new Product("Boots", null))));
        CategoryFragment empty = shownFragment();
        new ActionRunnable(new CategoryFragmentHolder(empty), filter).run();
        assertSame(filter, empty.filter);
        // The empty fragment keeps viewMode 0 and takes its items from the store instead.
        assertEquals(0, empty.viewMode);
        ListView list = (ListView) empty.getView();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Boots", list.getAdapter().getItem(0).toString());
    }

    @Test
    public void recordingActionsHandTheirValuesOn() {
        fn screen = new fn();
        // The string passed with fn ends up in its name field.
        new ActionRunnable(screen, "Checkout").run();
        assertEquals("Checkout", screen.name);
        fs subscription = new fs();
        ft state = new ft();
        // fs keeps the very ft instance passed in, checked by identity.
        new ActionRunnable(subscription, state).run();
        assertSame(state, subscription.state);
    }
}
