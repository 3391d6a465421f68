// Stand-in for Pangle / GroMore SDK bridge protocol: com.bykv.vk.openvk.api.proto.ValueSet.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
