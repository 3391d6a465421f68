package functions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Functions that expressions call by name.
 */
public final class FunctionRegistry {

    public interface Function {
        Object invoke(JSONObject data, Object[] args);
    }

    public static final Map<String, Function> functions = new HashMap<>();

    /**
     * Null for a name that is not registered.
     */
    public static Function lookup(String name) {
        return functions.get(name);
    }
}
