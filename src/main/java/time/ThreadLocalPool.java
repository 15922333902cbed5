package time;

public final class ThreadLocalPool {
   /**
    * Constant zero, assigned in the static block.
    */
   public static final int INITIAL_VALUE;

   static {
      INITIAL_VALUE = 0;

      // The thread locals are created but not kept anywhere.
      ThreadLocal[] threadPool = new ThreadLocal[4];
      for (int i = 0; i < threadPool.length; ++i) {
         threadPool[i] = new ThreadLocal();
      }

   }
}
