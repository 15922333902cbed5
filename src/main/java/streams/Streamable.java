/*
 * Contract for adding subscribers, fetching names as a Task and giving a label.
 */
package streams;

import com.google.android.gms.tasks.Task;

public interface Streamable {
   void subscribe(Subscriber subscriber);

   Task<String> fetchNames();

   String getLabel();

   public interface Subscriber {
   }
}
