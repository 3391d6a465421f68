/*
 * Gson type token for List<CpuChannelResponse>, used to read the cached news channel JSON back
 * into typed channel objects.
 */
package app.handler;

import com.google.gson.reflect.TypeToken;

import com.baidu.mobads.sdk.api.CpuChannelResponse;

import java.util.List;

class NewsChannelListType extends TypeToken<List<CpuChannelResponse>> {
}
