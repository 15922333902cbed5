/*
 * Runnable that, on the client's worker thread, builds app info and enqueues a result-fetch task
 * carrying the result reference, package name, key and flag.
 */
package app.service;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultStoreTask implements Runnable {

    /**
     * Passed on unchanged to the fetch task, so the caller and the fetch task share the same
     * reference.
     */
    public final AtomicReference resultRef;

    public final boolean flag;

    public final String key;

    public final EventController owner;

    public final String packageName;

    public ResultStoreTask(EventController owner, AtomicReference resultRef, String packageName, String key, boolean flag){
        this.owner=owner;
        this.resultRef=resultRef;
        this.packageName=packageName;
        this.key=key;
        this.flag=flag;
    }

    @Override
    public final void run(){
        ServiceClient storageHelper = this.owner.host.getServiceClient();
        AtomicReference resultRef = this.resultRef;
        String packageName = this.packageName;
        String key = this.key;
        boolean flag = this.flag;
        // Both checks run before app info is built or anything is queued.
        storageHelper.checkOnWorkerThread();
        storageHelper.checkInitialized();
        AppInfo appInfo = storageHelper.buildAppInfo(false);
        storageHelper.enqueue(new ResultFetchTask(storageHelper, resultRef, packageName, key, appInfo, flag));
    }
}
