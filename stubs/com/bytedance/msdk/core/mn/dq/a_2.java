// Stands in for a_2, a utility class of the Pangle / GroMore ad SDK (com.bytedance.msdk), which
// can't be had here. The crash reporter's task orders itself by this priority.
package com.bytedance.msdk.core.mn.dq;

public class a_2 {
    /** The priority of a task of the given kind; every kind has the same here. */
    public static int a(int kind) {
        return 0;
    }
}
