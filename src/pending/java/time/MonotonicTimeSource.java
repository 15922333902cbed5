package time;

public final class MonotonicTimeSource extends TimeSourceBase {
   /**
    * Shared instance that TimeSourceHolder always uses.
    */
   public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

   public MonotonicTimeSource() {
      super(ClockUnit.NANOSECONDS);
   }

   @Override
   public String toString() {
      return "TimeSource(System.nanoTime())";
   }
}
