/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.QueuedDelayTask calls. */
package app.service;

/** A task that is told when its delay has elapsed. There is no measurement scheduler here, so nothing schedules it. */
public abstract class ScheduledTask {
    public final ComponentContext context;

    public ScheduledTask(ComponentContext context) {
        this.context = context;
    }

    public abstract void onDelayElapsed();
}
