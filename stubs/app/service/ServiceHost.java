/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.QueuedDelayTask, ResultStoreTask and ServiceEventTask call. */
package app.service;

/** The measurement main object as its tasks see it. */
public class ServiceHost {
    public final ServiceLogger logger = new ServiceLogger();
    public final ServiceUtils utils = new ServiceUtils();
    public ServiceClient serviceClient;

    public ServiceLogger getLogger() {
        return logger;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public ServiceUtils getUtils() {
        return utils;
    }
}
