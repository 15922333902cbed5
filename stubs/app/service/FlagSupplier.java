/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.JsonStreamConverter, LayoutAttrs, ParserUtils and UndeliveredElementCallbacks call. */
package app.service;

/** Supplies a measurement flag's default value (the same role as p1_2 and ValueSupplier, under the name get). */
public interface FlagSupplier {
    Object get();
}
