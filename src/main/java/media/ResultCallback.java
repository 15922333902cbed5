/*
 * Callback that receives an OperationResult together with an untyped companion object.
 */
package media;

public interface ResultCallback {
    void onResult(OperationResult result, Object obj);
}
