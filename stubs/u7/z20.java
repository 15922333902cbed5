/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.ads.signals.UriListCallback and UriListObserver call. */
package u7;

import android.os.RemoteException;
import java.util.List;

/** The remote callback that receives rewritten impression or click URLs, or an error message. */
public interface z20 {
    void K1(List uris) throws RemoteException;

    void r(String message) throws RemoteException;
}
