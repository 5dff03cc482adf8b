// Stand-in for the local object database (Realm), which has no JVM build: an in-memory store
// that keeps the objects saved into it, each once, and finds them by class.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class n0_2 {

    private static n0_2 open;

    private final LinkedHashSet<Object> objects = new LinkedHashSet<>();

    /** Opens the app's store; this stand-in keeps it in memory, so it starts empty. */
    public static void init(Context context) {
        open = new n0_2();
    }

    /** The open store. */
    public static n0_2 b0() {
        return open;
    }

    /**
     * Unlike Realm, which throws outside a write transaction, this stub stores any object at once.
     */
    public synchronized void insertOrUpdate(Object object) {
        objects.add(object);
    }

    public synchronized <T> List<T> where(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object object : objects) {
            if (type.isInstance(object)) {
                found.add(type.cast(object));
            }
        }
        return found;
    }
}
