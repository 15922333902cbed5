/*
 * Firebase component factory that wraps another component's factory in an Android trace section;
 * TracingComponentRegistrar installs it for each named component.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// Runs the wrapped component's factory inside a trace section named after the component.
public final class TracedComponent implements ComponentFactory {
   public final String traceName;
   public final Component<?> component;

   public TracedComponent(String traceName, Component component) {
      this.traceName = traceName;
      this.component = component;
   }

   @Override
   public Object create(ComponentContainer container) {
      String traceName = this.traceName;

      Object instance;
      try {
         Trace.beginSection(traceName);
         instance = this.component.getFactory().create(container);
      } finally {
         Trace.endSection();
      }

      return instance;
   }
}
