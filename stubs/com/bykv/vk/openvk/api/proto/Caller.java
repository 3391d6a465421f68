// Stand-in for Pangle / GroMore SDK bridge protocol: com.bykv.vk.openvk.api.proto.Caller.
package com.bykv.vk.openvk.api.proto;

public interface Caller {
    <T> T call(int type, ValueSet valueSet, Class<T> cls);
}
