/*
 * Function-call node. evaluate computes each argument against the same params map and records the
 * function name and the argument values in invocation. It then looks the function up by name in
 * FunctionRegistry and invokes it with the JSONObject stored under "default_key" and the evaluated
 * arguments.
 */
package expression;

import app.bridge.MethodResult;
import token.Token;
import token.FunctionType;
import functions.FunctionRegistry;
import ast.ExpressionNode;

import java.util.Map;

import org.json.JSONObject;

public final class MethodCallNode implements ExpressionNode {
    /**
     * Replaced with a new MethodResult on every evaluate, so it describes only the most recent
     * call.
     */
    public MethodResult invocation;
    public ExpressionNode[] arguments;
    public String functionName;

    @Override public final String format() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.functionName);
        sb.append("(");
        // A comma follows every argument, including the last: name f with arguments a and b
        // formats as "f(a,b,)". A null or empty arguments array gives "f()".
        if (this.arguments != null && this.arguments.length > 0) {
            for (int i = 0; i < this.arguments.length; i++) {
                sb.append(this.arguments[i].format());
                sb.append(",");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override public final Token getType() { return FunctionType.METHOD; }

    @Override public final Object evaluate(Map params) {
        invocation = new MethodResult();
        invocation.methodName = functionName;
        // Unlike format, evaluate reads arguments.length, so arguments must be non-null here. A
        // null element leaves null in its slot, and that null is passed to the function.
        Object[] actualArgs = new Object[this.arguments.length];
        for (int i = 0; i < this.arguments.length; i++) {
            ExpressionNode arg = this.arguments[i];
            if (arg != null) {
                actualArgs[i] = arg.evaluate(params);
            }
        }
        invocation.args = actualArgs;
        // params must be non-null, and its "default_key" entry must be a JSONObject or absent, or
        // the cast throws ClassCastException.
        return FunctionRegistry.lookup(functionName).invoke((JSONObject) params.get("default_key"), actualArgs);
    }
}
