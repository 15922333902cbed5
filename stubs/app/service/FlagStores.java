/* Stand-in for a play-services-measurement internal (the registry does not serve it):
 * only the members app.service.JsonStreamConverter, LayoutAttrs, ParserUtils and UndeliveredElementCallbacks call. */
package app.service;

/** The active set of measurement flags (the same one as r1_2.b). */
public final class FlagStores {
    public static final FlagStore active = r1_2.b;
}
