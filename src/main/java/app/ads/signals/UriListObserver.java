/*
 * Handles a URI-list result in the same way as UriListCallback, with three differences. It selects
 * URIs with j4, gates reporting on the service's O field, and increments the service's T counter
 * at most once per list before forwarding it through K1. On failure it sends an "Internal error"
 * message through r. RemoteException from the callback is swallowed.
 */
package app.ads.signals;

import android.net.Uri;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.List;

import u7.by1;
import u7.up;
import u7.z20;

public final class UriListObserver implements by1 {
    public final NativeAdsService service;
    public final z20 callback;
    public final boolean forceReport;

    public UriListObserver(NativeAdsService service, z20 callback, boolean forceReport) {
        this.service = service;
        this.callback = callback;
        this.forceReport = forceReport;
    }

    @Override // u7.by1
    public final void e(Object obj) {
        // The argument is typed List here, not ArrayList, so any List implementation is accepted.
        List list = (List) obj;
        try {
            NativeAdsService nativeAdsService = this.service;
            // Count the batch once if any of its URIs matches.
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Uri uri = (Uri) it.next();
                if (nativeAdsService.j4(uri)) {
                    // Because of the break, a list with three matching URIs still adds one, and an
                    // empty or fully non-matching list adds zero. The increment happens before K1,
                    // so it is kept even when K1 throws.
                    nativeAdsService.T.getAndIncrement();
                    break;
                }
            }
            this.callback.K1(list);
            NativeAdsService nativeAdsService2 = this.service;
            // Gated on the service's O field or forceReport; a RemoteException from K1 skips this
            // whole block.
            if (nativeAdsService2.O || this.forceReport) {
                Iterator it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Uri uri2 = (Uri) it2.next();
                    // j4 is evaluated again for each URI. A matching URI is rebuilt by r4 with W
                    // and "1". A non-matching URI is pinged unchanged only when L5 is true.
                    if (nativeAdsService2.j4(uri2)) {
                        this.service.urlPinger.ping(NativeAdsService.r4(uri2, this.service.W, "1").toString(), null);
                    } else if (((Boolean) s6.p.d.c.a(up.L5)).booleanValue()) {
                        this.service.urlPinger.ping(uri2.toString(), null);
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
            // A null message from the throwable yields the text "Internal error: null".
            this.callback.r("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            // The remote callback is unreachable; nothing more to do.
        }
    }
}
