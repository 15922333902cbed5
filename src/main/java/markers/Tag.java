/*
 * Marker interface with an empty nested default implementation.
 */
package markers;

public interface Tag {
   public static class DefaultTag implements Tag {
   }
}
