/*
 * Runs a HandlerThread looper, catching any Throwable so the thread ends quietly instead of
 * failing uncaught.
 */
package app.collect;

import android.os.HandlerThread;

public final class GeoFenceThread extends HandlerThread {

   @Override
   public final void run() {
      try {
         super.run();
      } catch (Throwable ignored) {
         return;
      }

   }

   public GeoFenceThread(String name) {
      super(name);
   }
}
