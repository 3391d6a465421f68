// Stand-in for Pangle SDK: com.bytedance.sdk.component.no.ox.d_2, which gives a dynamic ad
// template's data source. No ad is ever filled, so every source finds nothing.
package com.bytedance.sdk.component.no.ox;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class d_2 {
    public static final d_2 INSTANCE = new d_2();

    public Source dq(int kind) {
        return new Source();
    }

    /** Finds the entries of a template's data. */
    public static class Source {
        public List<JSONObject> dq(JSONObject data, String key, Map<String, Object> extra) {
            return Collections.emptyList();
        }

        public List<JSONObject> d(JSONObject data, String key, Map<String, Object> extra) {
            return Collections.emptyList();
        }
    }
}
