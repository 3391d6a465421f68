// Stand-in for Pangle SDK: com.bytedance.adsdk.ugeno.ox.dq, the node a UGeno template widget is
// built for. No ad is ever filled, so it carries nothing.
package com.bytedance.adsdk.ugeno.ox;

public class dq {
}
