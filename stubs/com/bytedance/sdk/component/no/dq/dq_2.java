// Stand-in for Pangle SDK: com.bytedance.sdk.component.no.dq.dq_2, a dynamic ad template's render
// request. No ad is ever filled, so it carries no data.
package com.bytedance.sdk.component.no.dq;

import org.json.JSONObject;

public class dq_2 {
    /** The ad data to bind. */
    public JSONObject mn() {
        return null;
    }

    /** The kind of template source. */
    public int p() {
        return 0;
    }

    /** Takes the render result. */
    public void dq(Object result) {
    }
}
