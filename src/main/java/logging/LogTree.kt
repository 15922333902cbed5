package logging

import android.util.Log
import timber.log.Timber

/** The release build's log: warnings and errors only, to the system log. */
class LogTree : Timber.Tree() {
    /**
     * Verbose, debug and info are dropped.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // A null tag becomes "IxveLio", and any throwable's stack trace is appended after a
        // newline.
        Log.println(priority, tag ?: "IxveLio", if (t == null) message else "$message\n${Log.getStackTraceString(t)}")
    }
}
