package time;

import durations.DurationConversions;

import java.util.Objects;

import runtime.ConstructorMarker;

public abstract class TimeSourceBase {
   public final ClockUnit unit;

   public TimeSourceBase(ClockUnit unit) {
      this.unit = unit;
   }

   public TimeMark markNow() {
      // nanoTime is only meaningful as a difference, so the mark keeps the starting reading.
      long now = System.nanoTime();
      return new SystemMark(now, this, 0L, null);
   }

   public static final class SystemMark extends TimeMark {
      public final long startNanos;
      public final TimeSourceBase source;

      private SystemMark(long startNanos, TimeSourceBase source) {
         this.startNanos = startNanos;
         this.source = source;
      }

      @Override
      public long elapsedNanos() {
         // The cast throws ClassCastException for any source other than MonotonicTimeSource.
         Objects.requireNonNull((MonotonicTimeSource)this.source);
         // Elapsed time is the nanoTime difference in the source's unit; adding negated zero
         // leaves it unchanged.
         return DurationMath.plus(DurationConversions.toDuration(System.nanoTime() - this.startNanos, this.source.unit), DurationMath.negate(0L));
      }

      // The offset and the marker are not kept.
      public SystemMark(long startNanos, TimeSourceBase source, long offset, ConstructorMarker marker) {
         this(startNanos, source);
      }
   }
}
