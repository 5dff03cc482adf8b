// Stand-in for an internal class of the session-recording SDK: a() keeps the ft it is handed.
package com.uxcam.internals;

public final class fs {

    public ft state;

    public static void a(fs target, ft state) {
        target.state = state;
    }
}
