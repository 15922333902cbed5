/*
 * Unchecked exception with an optional message and no added behavior.
 */
package util.closing;

public class ApiException extends RuntimeException {
   public ApiException() {
   }

   public ApiException(String message) {
      super(message);
   }
}
