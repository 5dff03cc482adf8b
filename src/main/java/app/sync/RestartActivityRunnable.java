/*
 * Runs one of two actions on a held activity, chosen by kind. Kind 0 clears the holder's flag. Any
 * other value starts the configured start activity and finishes the current one.
 */
package app.sync;

import android.content.Intent;

import com.matkit.base.util.CommonUtils;

import io.realm.n0_2;

// ─────────────────────────────────────────────────────────────────────────────
// RestartActivityRunnable — kind 0 ล้าง flag; นอกนั้นเปิดหน้าเริ่มต้นใหม่แล้วปิด activity เดิม
// ─────────────────────────────────────────────────────────────────────────────
public final class RestartActivityRunnable implements Runnable {

    public final ActivityHolder activityHolder;
    public final int kind;

    public RestartActivityRunnable(ActivityHolder activityHolder, int kind) {
        this.kind = kind;
        this.activityHolder = activityHolder;
    }
    @Override
    public final  void run(){
        switch (kind)
        {
            case 0:
                activityHolder.flag = false;
                break;
            default:
                String activityName = CommonUtils.getStartActivityName();
                Class activityClass = CommonUtils.findActivityClass(activityName, true);
                Intent intent = new Intent(activityHolder.activity, activityClass);
                // The "from" extra is "review" when a user record is found, and "order" otherwise.
                if (DataStore.findUser(n0_2.b0()) != null) {
                    intent.putExtra("from", "review");
                } else {
                    intent.putExtra("from", "order");
                }
                activityHolder.activity.startActivity(intent);
                // Calling finish() after startActivity closes the current screen, so pressing back
                // does not return to it.
                activityHolder.activity.finish();
        }
    }
}
