// Stand-in for Pangle / GroMore SDK bridge protocol: com.bykv.vk.openvk.api.proto.Bridge.
package com.bykv.vk.openvk.api.proto;

public interface Bridge extends Caller {
    ValueSet values();
}
