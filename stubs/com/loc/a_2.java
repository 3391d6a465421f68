// Stand-in for the AMap location SDK's internal geofence manager (com.loc.a in the SDK jar, under
// the member names app.collect's handlers call). Declares those members only; they do nothing.
package com.loc;

import android.os.Bundle;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.ArrayList;

public final class a_2 {
    public ArrayList<GeoFence> g;
    public volatile boolean m;
    public volatile boolean o;
    public AMapLocationClient r;
    public volatile AMapLocation s;
    public long t;
    public AMapLocationClientOption u;
    public int v;

    public static void h(int errorCode, String message, String errorInfo, String detail) {
    }

    public void f(int what, Bundle data) {
    }

    public void g(int what, Bundle data, long delayMillis) {
    }

    public void o(int what) {
    }

    public void q(Bundle data) {
    }

    public void x(Bundle data) {
    }

    public void p(int type, Bundle data) {
    }

    public void y() {
    }

    public void k(AMapLocation location) {
    }

    public void E() {
    }

    public void C(Bundle data) {
    }

    public void i(Bundle data) {
    }

    public void v() {
    }

    public void D() {
    }

    public void A(Bundle data) {
    }

    public void z() {
    }

    public void r(GeoFence fence) {
    }

    public void w(int errorCode) {
    }
}
