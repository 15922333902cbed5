/*
 * Shared Closeable whose close does nothing at all.
 */
package util.closing;

import java.io.Closeable;

public final class Closer implements Closeable {
   public static final Closer INSTANCE = new Closer();

   @Override
   public final void close() {
   }
}
