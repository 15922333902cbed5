/*
 * Copies a registrar's components into a new list in the same order. Each component that has a
 * name gets a TracedComponent as its factory, so its creation shows up as a trace section named
 * after it. Unnamed components pass through unchanged.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
   @Override
   public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
      List<Component<?>> result = new ArrayList<>();
      Iterator<Component<?>> iterator = registrar.getComponents().iterator();

      while (iterator.hasNext()) {
         Component<?> component = iterator.next();
         Component<?> traced = component;
         String name = traced.getName();
         // Only named components get a traced factory.
         if (name != null) {
            // The TracedComponent keeps the original component, so it calls the original factory
            // rather than itself.
            TracedComponent factory = new TracedComponent(name, component);
            traced = traced.withFactory(factory);
         }

         result.add(traced);
      }

      return result;
   }
}
