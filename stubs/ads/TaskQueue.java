/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.LayoutAttrs calls. */
package ads;

import java.util.ArrayDeque;

/** A queue of SDK tasks of one kind. */
public class TaskQueue {
    public final int kind;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public TaskQueue(int kind) {
        this.kind = kind;
    }
}
