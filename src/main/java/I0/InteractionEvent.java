package I0;

import org.json.JSONObject;

/**
 * One interaction event of a dynamic ad view: its type, the view controller it came from and any
 * extra data.
 */
public final class InteractionEvent {
    public int type;
    public Object source;
    public JSONObject extra;
}
