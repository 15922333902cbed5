/*
 * Runs one of three unrelated jobs as a Callable, chosen by the type code given at construction.
 * The three Object slots are cast differently for each job. Type 0 adds view signals to a list of
 * impression Uris. Type 1 waits on three futures and combines their results into AdComponents. Any
 * other type checks the service connection and the worker thread.
 */
package app.ads.signals;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.service.ServiceChecks;
import app.service.ServiceRegistry;
import app.service.ServiceCall;
import app.service.WorkerScheduler;
import app.service.ServiceRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONObject;

import core.AdRenderer;
import core.AdLog;
import core.FutureValue;
import core.AdComponents;
import core.AdResponse;
import core.ViewSignalSource;

public final class ImpressionTask implements Callable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ImpressionTask(Object first, Object second, Object third, int type) {
		this.type = type;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Fixes type to 2, so call() takes the default branch, and the ServiceCall goes into third,
	 * the only slot that branch reads.
	 */
	public ImpressionTask(ServiceCall third, ServiceRequest first, String second) {
        this.type = 2;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override 
	public final Object call() throws Exception {
        switch (type) {
            case 0: {
                NativeAdsService owner = (NativeAdsService) this.first;
                List uris = (List) this.second;
                com.google.android.gms.dynamic.IObjectWrapper viewWrapper = (com.google.android.gms.dynamic.IObjectWrapper) this.third;
                ViewSignalSource helper = owner.signalAppender.signalSource;
                String signal;
                // Without a signal source the signal stays empty, so the method throws below
                // instead of returning the URLs unchanged.
                if (helper != null) {
                    signal = helper.getSignals(owner.context, (View) com.google.android.gms.dynamic.ObjectWrapper.unwrap(viewWrapper), null);
                } else {
                    signal = "";
                }
                if (!TextUtils.isEmpty(signal)) {
                    ArrayList list = new ArrayList();
                    // Order is kept and each Uri yields exactly one output entry: ms is set to the
                    // signal only when isGoogleUrl accepts the Uri, and other Uris are logged and
                    // passed through unchanged.
                    for (Uri uri : (List<Uri>) uris) {
                        if (!owner.isGoogleUrl(uri)) {
                            AdLog.log("Not a Google URL: ".concat(String.valueOf(uri)));
                            list.add(uri);
                            continue;
                        }
                        list.add(NativeAdsService.appendParameter(uri, "ms", signal));
                    }
                    // The result can be empty only when the input list was empty, since every
                    // input adds one entry.
                    if (!list.isEmpty()) {
                        return list;
                    }
                    throw new Exception("Empty impression URLs result.");
                }
                throw new Exception("Failed to get view signals.");

            }
            case 1: {
                // Each get() blocks in turn and rethrows that future's failure, so AdComponents is
                // built only after all three have succeeded.
                Future first = (FutureValue) this.first;
                Future second = (FutureValue) this.second;
                Future third = (FutureValue) this.third;
                return new AdComponents((AdResponse) first.get(), (JSONObject) second.get(), (AdRenderer) third.get());
            }
            default: {
				((ServiceCall) this.third).service.ensureConnected();
				WorkerScheduler session = ((ServiceCall) this.third).service.scheduler;
				ServiceRegistry.ensureInitialized(session);
				session.assertOnWorker();
				ServiceChecks.verify();
				throw null;
            }
        }
    }
}
