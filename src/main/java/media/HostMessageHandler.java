/*
 * Checks each incoming message with EventHost.accepts and, if it is accepted, queues a
 * DispatchTask on the host's executor.
 */
package media;

import java.util.Map;

public final class HostMessageHandler implements MessageHandler {
    public final EventHost host;

    public HostMessageHandler(EventHost host) {
        this.host = host;
    }

    @Override
    public final void handle(Object obj, Map map) {
        if (!EventHost.accepts(host, map)) {
            return;
        }
        host.executor.execute(new tasks.DispatchTask(this, 3));
    }
}
