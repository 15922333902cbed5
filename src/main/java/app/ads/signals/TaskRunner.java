/*
 * Runs one of three small jobs as a Runnable, chosen by the type code, with value and payload cast
 * per branch. Type 0 puts a script engine back on the owner's queue. Type 1 sets a ServiceState
 * flag. Any other type runs a Callable and completes a TaskCompletionSource with its outcome.
 */
package app.ads.signals;

import app.service.ServiceState;

import java.util.Objects;
import java.util.concurrent.Callable;

import core.FutureValues;
import core.FutureDeque;
import core.FutureValue;
import core.ScriptEngine;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Object value;
    public final Object payload;

    public TaskRunner(Object value, Object payload, int type) {
        this.type = type;
        this.value = value;
        this.payload = payload;
    }

	public TaskRunner(ServiceState payload, Boolean value) {
		this.type = 1;
		this.payload = payload;
		this.value = value;
	}
    
    @Override public final void run() {
        switch (type) {
            case 0 : {
                NativeAdsService owner = (NativeAdsService) this.value;
                ScriptEngine[] assets = (ScriptEngine[]) payload;
                Objects.requireNonNull(owner);
                ScriptEngine asset = assets[0];
                // A null engine leaves the queue unchanged; otherwise the engine goes to the
                // front, wrapped as an already-completed future, while holding the queue's lock.
                if (asset != null) {
                    FutureDeque queue = owner.assetQueue;
                    FutureValue future = FutureValues.immediate(asset);
                    synchronized (queue) {
                        queue.deque.addFirst(future);
                    }
                }
                return;
            }
			case 1 : {
				((ServiceState) payload).setEnabled((Boolean) value, true);
				return;
			}
            default : {
                // Checked and runtime exceptions are passed on as they are, while other Throwables
                // such as Errors are wrapped in a RuntimeException first.
                try {
                    ((com.google.android.gms.tasks.TaskCompletionSource) this.value).setResult(((Callable) payload).call());
                } catch (Exception e) {
                    ((com.google.android.gms.tasks.TaskCompletionSource) this.value).setException(e);
                } catch (Throwable th) {
                    ((com.google.android.gms.tasks.TaskCompletionSource) this.value).setException(new RuntimeException(th));
                }
            }
        }
    }
}
