/*
 * Start and finish hooks that the enhance calls attach as a request tag.
 */
package app.network;

public interface RequestCallbacks {
    void onStart();

    void onFinish();
}
