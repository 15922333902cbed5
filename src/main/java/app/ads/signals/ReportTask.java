/*
 * Runnable that hands one source and two queues to a QueueReporter. It reports the first queue
 * under the tag "to" and then the second under "of". Both calls run in that order on whichever
 * thread runs the task.
 */
package app.ads.signals;

import java.util.ArrayDeque;

import u7.tz0;

public final class ReportTask implements Runnable {
    public final QueueReporter reporter;
    public final tz0 source;
    public final ArrayDeque firstQueue;
    public final ArrayDeque secondQueue;

    public ReportTask(QueueReporter reporter, tz0 source, ArrayDeque firstQueue, ArrayDeque secondQueue) {
        this.reporter = reporter;
        this.source = source;
        this.firstQueue = firstQueue;
        this.secondQueue = secondQueue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.reporter.report(this.source, this.firstQueue, "to");
        this.reporter.report(this.source, this.secondQueue, "of");
    }
}
