// Stand-in for the app's event bus class; it hands on to greenrobot's EventBus.
package sd;

import org.greenrobot.eventbus.EventBus;

public final class c_2 {

    private static final c_2 BUS = new c_2();

    /** The one bus. */
    public static c_2 b() {
        return BUS;
    }

    /** Posts the event to the subscribers of the default EventBus. */
    public void f(Object event) {
        EventBus.getDefault().post(event);
    }
}
