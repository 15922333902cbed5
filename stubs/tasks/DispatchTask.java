/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members media.HostMessageHandler calls. */
package tasks;

/** Runs the message handling of a handler on the host's executor; the stand-in handler has nothing to do. */
public class DispatchTask implements Runnable {
    public final Object handler;
    public final int type;

    public DispatchTask(Object handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void run() {
    }
}
