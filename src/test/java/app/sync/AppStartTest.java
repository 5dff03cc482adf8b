/*
 * Checks under Robolectric that the app object comes up as MatkitApplication.instance with working
 * preferences, that the configured start screen builds into a live StartActivity, and how
 * RestartActivityRunnable acts on an ActivityHolder for each kind number. Kinds 1 and 2 are
 * expected to start StartActivity with a "from" extra and finish the current activity, while kind
 * 0 only clears the holder's flag.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.matkit.MatkitApplication;
import com.matkit.StartActivity;
import com.matkit.base.util.CommonUtils;

import java.util.Collections;

import model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hostCreatesApplicationAndStartActivityLaunches() {
        // Robolectric creates a fresh application for each test, so the static instance must
        // already point at that same object before anything else runs.
        assertSame(RuntimeEnvironment.getApplication(), MatkitApplication.instance);
        MatkitApplication.instance.preferences.edit().putString("email", "a@shop.test").commit();
        assertEquals("a@shop.test", MatkitApplication.instance.preferences.getString("email", ""));

        // The start screen is looked up by name rather than named directly, so the instanceof
        // check proves the lookup resolves to StartActivity.
        Class start = CommonUtils.findActivityClass(CommonUtils.getStartActivityName(), true);
        Activity activity = (Activity) Robolectric.buildActivity(start).setup().get();
        assertTrue(activity instanceof StartActivity);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void restartStartsTheStartActivityFromOrderOrReviewThenFinishes() {
        ActivityHolder holder = new ActivityHolder();
        holder.activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        holder.flag = true;

        new RestartActivityRunnable(holder, 1).run();
        Intent next = shadowOf(holder.activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("order", next.getStringExtra("from"));
        assertTrue(holder.activity.isFinishing());

        // A user profile is stored before kind 2 runs, and afterwards the flag is still true,
        // unlike kind 0, which clears it.
        DataStore.saveList(Collections.singletonList(new UserProfile("a@shop.test")));
        new RestartActivityRunnable(holder, 2).run();
        assertEquals("review", shadowOf(holder.activity).getNextStartedActivity().getStringExtra("from"));
        assertTrue(holder.flag);
    }

    @Test
    public void kindZeroOnlyClearsTheFlag() {
        ActivityHolder holder = new ActivityHolder();
        holder.activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        holder.flag = true;

        new RestartActivityRunnable(holder, 0).run();
        assertFalse(holder.flag);
        assertNull(shadowOf(holder.activity).getNextStartedActivity());
        assertFalse(holder.activity.isFinishing());
    }
}
