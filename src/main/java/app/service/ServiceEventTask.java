/*
 * Runnable that sends an event parcel and its name to the measurement service, gets back a byte
 * bundle, and hands the bytes to the callback through the host's utilities. With no service bound
 * it logs an error and returns. On RemoteException it logs the error. In both cases the finally
 * block still calls the callback with null.
 */
package app.service;

import android.os.RemoteException;

public final class ServiceEventTask implements Runnable {
    public final String eventName;
    public final measurement.BundleCallback callback;
    public final EventParcel hub;
    public final ServiceClient owner;

    public ServiceEventTask(ServiceClient owner, EventParcel hub, String eventName, measurement.BundleCallback callback) {
        this.owner = owner;
        this.hub = hub;
        this.eventName = eventName;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte[] bytes = null;
        try {
            try {
                ServiceClient client = this.owner;
                MeasurementService service = client.service;
                if (service == null) {
                    client.host.getLogger().error.log("Discarding data. Failed to send event to service to bundle");
                    return;
                }
                bytes = service.sendEventForBundle(hub, eventName);
                // The idle timer is reset only after a send that returned without throwing.
                this.owner.resetIdleTimer();
            } catch (RemoteException e) {
                this.owner.host.getLogger().error.logWithValue("Failed to send event to the service to bundle", e);
            }
        } finally {
            // The callback always gets the result, also null when sending failed.
            this.owner.host.getUtils().sendBytes(this.callback, bytes);
        }
    }
}
