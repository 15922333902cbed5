/*
 * Holds an optional wrapped LogSessionId. The no-argument form leaves session null and passes its
 * state check only below SDK 31; the other form wraps the given id.
 */
package media;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
    public final LogSessionWrapper session;

    static {
        if (PlatformUtil.SDK_INT < 31) {
            new LogSessionHolder();
        } else {
            LogSessionWrapper unset = LogSessionWrapper.UNSET;
        }
    }

    public LogSessionHolder() {
        this.session = null;
        Checks.checkState(PlatformUtil.SDK_INT < 31);
    }

    public LogSessionHolder(LogSessionId logSessionId) {
        LogSessionWrapper wrapper = new LogSessionWrapper(logSessionId);
        this.session = wrapper;
    }
}
