/*
 * Dispatches geofence messages to one shared a_2 instance on the looper the handler is bound to. A
 * handler built with mode 0 treats msg.what 0 to 13 as commands. Each command passes the message's
 * Bundle, or nothing, to one a_2 method. Any other mode treats what 1000 to 1002 as operation
 * results carrying an error code or a GeoFence. Every branch swallows Throwables, so a failing
 * call drops the message and the sender never hears of it.
 */
package app.collect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.loc.a_2;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocationClientOption;

import java.util.ArrayList;

public final class GeoFenceHandler extends Handler {

   // 0: geofence commands, any other value: results of geofence operations
   public final int mode;
   public final a_2 geoFenceManager;

   /**
    * The no-argument Handler constructor binds to the calling thread's Looper, which must exist;
    * mode is fixed at 1, the results branch.
    */
   public GeoFenceHandler(a_2 geoFenceManager) {
      super();
      this.mode = 1;
      this.geoFenceManager = geoFenceManager;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch(this.mode) {
      case 0:
         try {
            // Every inner case returns; if one only broke out of this switch, control would fall
            // into the outer default and the same message would also be read as a result.
            switch(msg.what) {
            case 0:
               this.geoFenceManager.q(msg.getData());
               return;
            case 1:
               this.geoFenceManager.x(msg.getData());
               return;
            case 2:
               // msg.what 2, 3 and 4 all go to p with what minus one as the first argument, so
               // what 3 passes 2.
               this.geoFenceManager.p(1, msg.getData());
               return;
            case 3:
               this.geoFenceManager.p(2, msg.getData());
               return;
            case 4:
               this.geoFenceManager.p(3, msg.getData());
               return;
            case 5:
               this.geoFenceManager.y();
               return;
            case 6:
               this.geoFenceManager.k(this.geoFenceManager.s);
               return;
            case 7: {
               // The a_2 option object is edited in place before it is handed over, so the
               // one-shot settings stay on it for later starts; nothing runs when r is null.
               a_2 manager = this.geoFenceManager;
               try {
                  if(manager.r != null) {
                     manager.E();
                     AMapLocationClientOption option = manager.u;
                     option.setOnceLocation(true);
                     option.setNeedAddress(false);
                     option.setOnceLocationLatest(true);
                     manager.r.setLocationOption(option);
                     manager.r.startLocation();
                  }
               } catch (Throwable e) {
                  SdkLog.logException("GeoFenceManager", "doStartOnceLocation", e);
               }
               return;
            }
            case 8:
               this.geoFenceManager.C(msg.getData());
               return;
            case 9:
               this.geoFenceManager.i(msg.getData());
               return;
            case 10:
               this.geoFenceManager.v();
               return;
            case 11: {
               a_2 manager = this.geoFenceManager;
               Bundle data = msg.getData();
               if(manager.g != null) {
                  // The fence under key "fc" is removed if present. With two fences listed,
                  // removing one leaves size 1 and D runs; removing the last one calls v instead.
                  GeoFence fence = (GeoFence)data.getParcelable("fc");
                  if(manager.g.contains(fence)) {
                     manager.g.remove(fence);
                  }

                  if(manager.g.size() > 0) {
                     manager.D();
                  } else {
                     manager.v();
                  }
               }

               return;
            }
            case 12:
               this.geoFenceManager.A(msg.getData());
               return;
            case 13:
               this.geoFenceManager.z();
               return;
            default:
               return;
            }
         } catch (Throwable ignored) {
            return;
         }
      default:
         try {
            Bundle data = msg.getData();
            int what = msg.what;
            a_2 geoFenceManager = this.geoFenceManager;
            switch(what) {
            case 1000:
               try {
                  // A null or empty Bundle ends this case without any call.
                  if(data == null || data.isEmpty()) {
                     break;
                  }

                  int errorCode = data.getInt("errorCode");
                  ArrayList<GeoFence> resultList = data.getParcelableArrayList("resultList");
                  if(resultList == null) {
                     resultList = new ArrayList<>();
                  }

                  String customId = data.getString("customId");
                  // Only errorCode 0 leads to a follow-up call; any other code is read and
                  // dropped.
                  if(errorCode == 0) {
                     geoFenceManager.D();
                  }
               } catch (Throwable e) {
                  SdkLog.logException("GeoFenceManager", "resultAddGeoFenceFinished", e);
               }
               break;
            case 1001:
               try {
                  geoFenceManager.r((GeoFence)data.getParcelable("geoFence"));
               } catch (Throwable e) {
                  e.printStackTrace();
               }
               break;
            case 1002:
               try {
                  // A missing "location_errorcode" key gives 0 from getInt.
                  geoFenceManager.w(data.getInt("location_errorcode"));
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }
         } catch (Throwable ignored) {
            ;
         }
      }

   }

   /**
    * An explicit Looper lets the handler run on a background HandlerThread, and the caller picks
    * the command branch (0) or the result branch.
    */
   public GeoFenceHandler(a_2 geoFenceManager, Looper looper, int mode) {
      super(looper);
      this.mode = mode;
      this.geoFenceManager = geoFenceManager;
   }
}
