/*
 * Reports a playback position that, once started, advances with elapsed real time: baseUs plus the
 * time since baseElapsedMs, scaled by the playback rate. Changing the position or the rate
 * re-bases these values so that later reads continue from the current point.
 */
package media;

import android.os.SystemClock;

public final class PlaybackPositionClock implements PlaybackClock {
    public final ClockSource clock;
    public boolean started;
    public long baseUs;
    public long baseElapsedMs;
    public PlaybackRate playbackParameters;

    public PlaybackPositionClock(ClockSource clock) {
        this.clock = clock;
        playbackParameters = PlaybackRate.DEFAULT;
    }

    @Override
    public final long getPositionUs() {
        long positionUs = baseUs;
        if (started) {
            long elapsedSinceBaseMs = SystemClock.elapsedRealtime() - baseElapsedMs;
            if (playbackParameters.speed == 1.0f) {
                positionUs += PlatformUtil.msToUs(elapsedSinceBaseMs);
            } else {
                // For any speed other than 1, elapsed milliseconds are multiplied by scaledSpeed;
                // for example, 100 ms with a scaledSpeed of 2000 adds 200000 to baseUs.
                positionUs += (elapsedSinceBaseMs * playbackParameters.scaledSpeed);
            }
        }
        return positionUs;
    }

    public final void setPositionUs(long positionUs) {
        this.baseUs = positionUs;
        // Before start only baseUs changes, because start() takes the elapsed-time base itself.
        if (started) {
            this.baseElapsedMs = SystemClock.elapsedRealtime();
        }
    }

    public final void start() {
        // Repeated calls keep the first baseElapsedMs, so the position does not jump back.
        if (!started) {
            baseElapsedMs = SystemClock.elapsedRealtime();
            started = true;
        }
    }

    @Override
    public final void setPlaybackRate(PlaybackRate playbackParameters) {
        if (started) {
            // Folds the time elapsed at the old rate into baseUs before switching, so the new rate
            // applies only from this point; otherwise the whole span since the base would be
            // rescaled.
            setPositionUs(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    @Override
    public final PlaybackRate getPlaybackRate() {
        return playbackParameters;
    }
}
