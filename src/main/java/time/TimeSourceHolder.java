/*
 * Singleton holder that wraps the shared MonotonicTimeSource and passes markNow to it, so callers
 * get nanoTime-based marks through one fixed instance.
 */
package time;

import java.util.Objects;

public final class TimeSourceHolder {
   public static final TimeSourceHolder INSTANCE = new TimeSourceHolder();
   public final MonotonicTimeSource source;

   public TimeMark markNow() {
      return this.source.markNow();
   }

   @Override
   public String toString() {
      Objects.requireNonNull(MonotonicTimeSource.INSTANCE);
      return "TimeSource(System.nanoTime())";
   }

   public TimeSourceHolder() {
      this.source = MonotonicTimeSource.INSTANCE;
   }
}
