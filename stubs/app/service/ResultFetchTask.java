/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.ResultStoreTask calls. */
package app.service;

import java.util.concurrent.atomic.AtomicReference;

/** Fetches stored results from the measurement service into resultRef; without a service the reference is left as it is. */
public class ResultFetchTask implements Runnable {
    public final ServiceClient client;
    public final AtomicReference resultRef;
    public final String packageName;
    public final String key;
    public final AppInfo appInfo;
    public final boolean flag;

    public ResultFetchTask(ServiceClient client, AtomicReference resultRef, String packageName, String key, AppInfo appInfo, boolean flag) {
        this.client = client;
        this.resultRef = resultRef;
        this.packageName = packageName;
        this.key = key;
        this.appInfo = appInfo;
        this.flag = flag;
    }

    @Override
    public void run() {
        synchronized (resultRef) {
            resultRef.notifyAll();
        }
    }
}
