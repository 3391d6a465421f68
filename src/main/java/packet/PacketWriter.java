package packet;

import anet.channel.bytes.ByteArray;

import java.util.Map;

import sink.PacketSink;

/**
 * PacketSink that takes a status code with its headers, then numbered buffers of a stream.
 */
public interface PacketWriter extends PacketSink {
    void payloadHeaders(int statusCode, Map<String, String> headers);

    void payloadBuffer(int index, int streamId, ByteArray data);
}
