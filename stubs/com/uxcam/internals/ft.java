// Stand-in for an internal value of the session-recording SDK, handed to fs.a().
package com.uxcam.internals;

public final class ft {
}
