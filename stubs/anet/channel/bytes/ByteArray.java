// Stand-in for Alibaba's network SDK (anet.channel) byte buffer class, which is not served.
// Declared as a type only: nothing here reads or fills one.
package anet.channel.bytes;

public class ByteArray {
}
