/*
 * Holds a status line whose fields change meaning with how it is used. The type-1 constructor
 * stores a Protocol and reason text, which toString renders. write instead reads protocol as a
 * header map and payload as a list of buffers, and sends them to a PacketWriter.
 */
package app.collect

import anet.channel.bytes.ByteArray
import okhttp3.Protocol
import packet.PacketWriter
import sink.PacketSink
import java.io.Serializable

class HttpStatusLine {
    val type: Int
    var statusCode: Int = 0
    /**
     * Untyped because what it holds depends on the use; see toString and write.
     */
    var protocol: Any? = null
    var payload: Serializable? = null
    constructor(type: Int) {this.type = type}
    constructor(protocol: Protocol, statusCode: Int, payload: String): this (1) {
        this.protocol = protocol
        this.statusCode = statusCode
        this.payload = payload
    }

    // Writes the headers, then each buffer with an index starting at 1; returns the next index
    fun write(writer: PacketSink, streamId: Int): Int {
        val packetWriter = writer as PacketWriter
        packetWriter.payloadHeaders(statusCode, protocol as Map<String, String>)
        // Buffer indices start at 1: two buffers get 1 and 2 and the method returns 3; an empty
        // list returns 1.
        var next = 1
        for (data in (payload as ArrayList<ByteArray>)) {
            packetWriter.payloadBuffer(next++, streamId, data)
        }
        return next
    }

    override fun toString(): String {
        return when (type) {
            // Any protocol other than HTTP_1_0 prints as HTTP/1.1, so HTTP_2 with 404 and "Not
            // Found" gives "HTTP/1.1 404 Not Found".
            1 -> {
                "${(protocol as Protocol).let {if (it == Protocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1"}} ${statusCode} ${payload as String}"
            }
            else -> super.toString()
        }
    }
}
