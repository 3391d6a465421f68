package app.handler;

import app.reflect.TypeCapture;

import com.baidu.mobads.sdk.api.CpuChannelResponse;

import java.util.List;

class NewsChannelListType extends TypeCapture<List<CpuChannelResponse>> {
}
