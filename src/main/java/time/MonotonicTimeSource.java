/*
 * Time source fixed to nanosecond units, with one shared instance; its marks come from the base
 * class's markNow.
 */
package time;

public final class MonotonicTimeSource extends TimeSourceBase {
   public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

   public MonotonicTimeSource() {
      super(kotlin.time.DurationUnit.NANOSECONDS);
   }

   @Override
   public String toString() {
      return "TimeSource(System.nanoTime())";
   }
}
