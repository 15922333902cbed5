/*
 * Scheduled task that, once its delay has elapsed, logs a warning through the owning client's host
 * logger that tasks have been queued too long.
 */
package app.service;

public final class QueuedDelayTask extends ScheduledTask {
    public final ServiceClient owner;

    public QueuedDelayTask(ServiceClient owner, ComponentContext executor){
        super(executor);
        this.owner=owner;
    }

    @Override
    public final void onDelayElapsed(){
        owner.host.getLogger().warning.log("Tasks have been queued for a long time");
    }
}
