/*
 * Abstract mark that reports elapsed nanoseconds, plus a static check that rejects classes that
 * cannot be instantiated. The static current field is shared, mutable state open to any caller.
 */
package time;

import java.lang.reflect.Modifier;

public abstract class TimeMark {
   public static TimeMark current;

   /**
    * Interfaces are tested first because their modifiers also include abstract, so this order
    * gives them their own message.
    */
   public static void checkInstantiable(Class clazz) {
      int modifiers = clazz.getModifiers();
      if (Modifier.isInterface(modifiers)) {
         StringBuilder message = new StringBuilder();
         message.append("Interface can't be instantiated! Interface name: ");
         message.append(clazz.getName());
         throw new UnsupportedOperationException(message.toString());
      } else if (Modifier.isAbstract(modifiers)) {
         StringBuilder message = new StringBuilder();
         message.append("Abstract class can't be instantiated! Class name: ");
         message.append(clazz.getName());
         throw new UnsupportedOperationException(message.toString());
      }
   }

   public abstract long elapsedNanos();
}
