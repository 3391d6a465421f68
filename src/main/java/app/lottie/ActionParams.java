package app.lottie;

import org.json.JSONArray;

/**
 * The event that a Lottie ad view sends at a frame: its name and the ad list that goes with it.
 */
public final class ActionParams {
    public String eventName;
    public JSONArray adList;
}
