/*
 * Holds a method name and its argument array in public fields, and toString prints both.
 */
package app.bridge;

import java.util.Arrays;

public final class MethodResult {
    public String methodName;
    public Object[] args;

    @Override
    public final String toString() {
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
