/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.JsonStreamConverter, LayoutAttrs, ParserUtils and UndeliveredElementCallbacks call. */
package app.service;

/** The set of measurement flags, as FlagStores names it; the one instance is r1_2.b. */
public interface FlagStore {
}
