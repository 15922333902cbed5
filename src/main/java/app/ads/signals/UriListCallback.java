/*
 * Handles an asynchronous URI-list result. On success it forwards the list to the z20 callback
 * through K1. If the service's N field or forceReport is set, it then sends a URL to
 * urlPinger.ping for each URI. On failure it passes an "Internal error" message to r. Any
 * RemoteException from the callback is swallowed.
 */
package app.ads.signals;

import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

import u7.by1;
import u7.up;
import u7.z20;

public final class UriListCallback implements by1 {
    public final NativeAdsService service;
    public final z20 callback;
    public final boolean forceReport;

    public UriListCallback(NativeAdsService service, z20 callback, boolean forceReport) {
        this.service = service;
        this.callback = callback;
        this.forceReport = forceReport;
    }

    @Override // u7.by1
    public final void e(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        try {
            this.callback.K1(arrayList);
            NativeAdsService nativeAdsService = this.service;
            // Reporting starts only after K1 returns. A RemoteException from K1 jumps to the
            // catch, so no URI is pinged.
            if (nativeAdsService.N || this.forceReport) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Uri uri = (Uri) it.next();
                    // When k4 is true, the pinged string is r4's rebuild of the URI with the
                    // service's W and "1". Other URIs are pinged unchanged only while the L5 flag
                    // is true and are otherwise skipped.
                    if (nativeAdsService.k4(uri)) {
                        this.service.urlPinger.ping(NativeAdsService.r4(uri, this.service.W, "1").toString(), null);
                    } else if (((Boolean) s6.p.d.c.a(up.L5)).booleanValue()) {
                        this.service.urlPinger.ping(uri.toString(), null);
                    }
                }
            }
        } catch (RemoteException e) {
            // The remote callback is unreachable; nothing more to do.
        }
    }

    @Override // u7.by1
    public final void g(Throwable th) {
        try {
            // getMessage() may return null; string concatenation then yields "Internal error:
            // null".
            this.callback.r("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            // The remote callback is unreachable; nothing more to do.
        }
    }
}
