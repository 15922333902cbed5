/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.ServiceEventTask calls. */
package app.service;

/** The measurement service's remote interface. */
public interface MeasurementService {
    byte[] sendEventForBundle(EventParcel event, String appId) throws android.os.RemoteException;
}
