/*
 * Serialises a request packet into one byte array through ByteUtils: app key, module name, app id
 * and a device info string, then a four-byte big-endian timestamp in seconds, a length field and
 * the payload. The constructor and setPayload check their inputs first, so buildPacket can rely on
 * a non-empty app id, while the payload may still be unset.
 */
package app.collect;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public final class PacketBuilder {

   public final String appKey;
   public final String moduleName;
   public final Context context;
   public final String appId;
   public String payload;

   /**
    * Accepts app ids of 1 to 256 characters; a null, empty or 257-character id throws
    * CoreException before any field is set.
    */
   public PacketBuilder(Context context, String appKey, String moduleName, String appId) throws CoreException {
      if(TextUtils.isEmpty(appId) || appId.length() > 256) {
         throw new CoreException("无效的参数 - IllegalArgumentException");
      }
      // Keeps only the application context, so the builder holds no Activity.
      this.context = context.getApplicationContext();
      this.appKey = appKey;
      this.moduleName = moduleName;
      this.appId = appId;
   }

   public final void setPayload(String payload) throws CoreException {
      // The payload must be 1 to 65536 characters; a rejected value leaves the earlier payload in
      // place.
      if(TextUtils.isEmpty(payload) || payload.length() > 65536) {
         throw new CoreException("无效的参数 - IllegalArgumentException");
      }
      this.payload = payload;
   }

   public final byte[] buildPacket() {
      byte[] result = new byte[0];
      ByteArrayOutputStream stream = null;

      try {
         stream = new ByteArrayOutputStream();
         ByteUtils.writeString(stream, this.appKey);
         ByteUtils.writeString(stream, this.moduleName);
         ByteUtils.writeString(stream, this.appId);
         ByteUtils.writeString(stream, String.valueOf(DeviceInfo.getInfo(this.context)));
         int seconds = 0;

         try {
            seconds = (int)(System.currentTimeMillis() / 1000L);
         } catch (Throwable ignored) {
            ;
         }

         // current time in seconds, big-endian
         byte[] timeBytes = new byte[]{(byte)(seconds >> 24 & 255), (byte)(seconds >> 16 & 255), (byte)(seconds >> 8 & 255), (byte)(seconds & 255)};
         stream.write(timeBytes);
         int payloadLength = 0;
         byte[] bytes;
         if(TextUtils.isEmpty(this.payload)) {
            bytes = new byte[2];
            bytes[0] = 0;
            bytes[1] = 0;
         } else {
            bytes = ByteUtils.stringToBytes(this.payload);
            if(bytes != null) {
               payloadLength = bytes.length;
               // The length field counts encoded bytes, not characters of the string.
               bytes = ByteUtils.lengthToBytes(payloadLength);
            } else {
               bytes = new byte[2];
               bytes[0] = 0;
               bytes[1] = 0;
            }
         }

         stream.write(bytes);
         // No payload writes no bytes after the zero length.
         ByteUtils.writeString(stream, this.payload);
         result = stream.toByteArray();
      } catch (Throwable e) {
         ErrorLogger.log("se", "tds", e);
      } finally {
         if(stream != null) {
            try {
               stream.close();
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }
      }

      return result;
   }
}
