package app.handler;

import app.reflect.TypeCapture;

import com.baidu.mobads.sdk.api.CpuChannelResponse;

import java.util.List;

/**
 * Captures List<CpuChannelResponse> as a generic supertype, so Gson can rebuild the element type.
 */
class HomeChannelListType extends TypeCapture<List<CpuChannelResponse>> {
}
