/*
 * Base time source that keeps a duration unit and hands out marks that capture System.nanoTime
 * when they are made. Each SystemMark later subtracts its start from the current System.nanoTime
 * and converts the difference with its source's unit through Kotlin's toDuration.
 */
package time;

import kotlin.time.DurationKt;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.time.DurationUnit;

public abstract class TimeSourceBase {
   public final DurationUnit unit;

   public TimeSourceBase(DurationUnit unit) {
      this.unit = unit;
   }

   public TimeMark markNow() {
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
         // The cast makes elapsedNanos throw ClassCastException unless the source is a
         // MonotonicTimeSource, and NullPointerException if it is null.
         Objects.requireNonNull((MonotonicTimeSource)this.source);
         // A difference of two nanoTime readings stays correct even when the counter wraps,
         // whereas comparing raw readings would not.
         return DurationKt.toDuration(System.nanoTime() - this.startNanos, this.source.unit);
      }

      // The offset and the marker are not kept.
      public SystemMark(long startNanos, TimeSourceBase source, long offset, DefaultConstructorMarker marker) {
         this(startNanos, source);
      }
   }
}
