/* Stand-in for a Google Mobile Ads internal (com.google.android.gms:play-services-ads, which the registry does not serve):
 * only the members app.service.JsonStreamConverter, ParserUtils and UndeliveredElementCallbacks call. */
package ads;

/** An action on one object. */
public interface ObjectAction {
    void perform(Object target);
}
