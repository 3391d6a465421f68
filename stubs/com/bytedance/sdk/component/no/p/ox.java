// Stand-in for Pangle SDK: com.bytedance.sdk.component.no.p.ox, the handler of a dynamic ad
// template's render request.
package com.bytedance.sdk.component.no.p;

import com.bytedance.sdk.component.no.dq.dq_2;

public interface ox {
    void dq(dq_2 request);
}
