/*
 * Receiver of one log event made of a string, an int, a throwable, bytes and a map.
 */
package app.service;

import java.util.Map;

public interface LogSink {
    void logEvent(String s1, int val1, Throwable tr2, byte[] b, Map map);
}
