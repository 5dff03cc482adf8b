// Stand-in for an internal class of the session-recording SDK: d() keeps the name it is handed.
package com.uxcam.internals;

public final class fn {

    public String name;

    public static void d(fn target, String name) {
        target.name = name;
    }
}
