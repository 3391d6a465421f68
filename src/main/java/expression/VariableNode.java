/*
 * Leaf node for either a variable reference or a string literal, selected by kind. Kind 0 splits
 * name on dots and resolves the path through resolvePath, against the JSONObject stored under
 * "default_key" in params. Any other kind evaluates to name itself and formats it in single
 * quotes.
 */
package expression;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ast.ExpressionNode;
import token.Token;
import token.TokenType;
import text.StringUtil;

public final class VariableNode implements ExpressionNode {
    /**
     * 0 marks a variable reference; every other value is treated as a string literal.
     */
    public final int kind;
    public final String name;

    public VariableNode(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override public final String format() {
        switch (this.kind) {
            case 0: return this.name;
        }
        return StringUtil.concat(new StringBuilder("'"), this.name, "'");
    }

    @Override public final Token getType() {
        switch (this.kind) {
            case 0: return TokenType.VARIABLE;
        }
        return TokenType.STRING;
    }

    // Walks a dotted path, where a segment may carry an [index], through nested JSON objects or JSON strings.
    public static Object resolvePath(String[] names, int segmentIndex, JSONObject json) {
        // A null or empty path, a start index past the last segment, or a null object all give
        // null.
        if (names == null || names.length <= 0 || segmentIndex >= names.length || json == null) return null;
        String pathSegment = names[segmentIndex];
        Object value = null;
        // Only the first "[" and the first "]" are used, so segment "a[1][2]" reads key "a" and
        // index 1, and ignores "[2]".
        int leftBracketIndex = pathSegment.indexOf("[");
        int rightBracketIndex = pathSegment.indexOf("]");
        // If there are no brackets, or "]" comes before "[", the whole segment is used as a plain
        // key.
        if (leftBracketIndex < 0 || rightBracketIndex < 0 || leftBracketIndex > rightBracketIndex) {
            value = json.opt(pathSegment);
        } else {
            String arrayName = pathSegment.substring(0, leftBracketIndex);
            String indexString = pathSegment.substring(leftBracketIndex + 1, rightBracketIndex);
            try {
                // A non-numeric index such as "a[x]" prints the stack trace and gives null.
                // JSONArray.opt gives null for an index out of range, and a non-array value under
                // the key leaves value null.
                int index = Integer.parseInt(indexString);
                Object arrayObject = json.opt(arrayName);
                if (arrayObject instanceof JSONArray) {
                    value = ((JSONArray) arrayObject).opt(index);
                }
            } catch (NumberFormatException e) { e.printStackTrace(); return null; }
        }
        // The last segment's value is returned as found, whether it is a JSONArray, JSONObject,
        // primitive or JSONObject.NULL.
        if (segmentIndex == names.length - 1) return value;
        // A String in the middle of a path is parsed as a JSON object and the walk continues
        // inside it. For "user.tags[1]" with user holding the text {"tags":["x","y"]}, the second
        // step reads tags and index 1, giving "y". If the text does not parse, the raw string is
        // returned even though segments remain.
        if (value instanceof String) {
            try {
                JSONObject nested = new JSONObject((String) value);
                return resolvePath(names, segmentIndex + 1, nested);
            } catch (JSONException e) {
                e.printStackTrace();
                return value;
            }
        }
        if (value instanceof JSONObject) {
            return resolvePath(names, segmentIndex + 1, (JSONObject) value);
        }
        // Any other intermediate value, such as a JSONArray, a number or a missing key, ends the
        // walk with null.
        return null;
    }

    @Override public final String toString() {
        switch (this.kind) {
            case 0: return StringUtil.concat(new StringBuilder("VariableNode [literals="), this.name, "]");
        }
        return this.format();
    }

    @Override public final Object evaluate(Map params) {
        switch (this.kind) {
        case 0: {
            Object result = null;
            // A null or empty params map gives null without any lookup.
            if (params != null && params.size() > 0) {
                JSONObject json = (JSONObject) params.get("default_key");
                String txt = this.name;
                Object value = null;
                if (!TextUtils.isEmpty(txt)) {
                    // The regex escape makes the split on a literal dot, so "a.b" gives segments
                    // "a" and "b".
                    String[] splitList = txt.split("\\.");
                    value = resolvePath(splitList, 0, json);
                }
                // JSONObject.NULL is mapped to Java null, so a JSON null and a missing path look
                // the same to callers.
                if (value != JSONObject.NULL) {
                    result = value;
                }
            }
            return result;
        }
        }
        // Literal kinds evaluate to the raw name, without the quotes that format adds.
        return this.name;
    }
}
