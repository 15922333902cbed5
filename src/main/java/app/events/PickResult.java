/*
 * Five outcomes of a pick: in progress, removal done, enhancement done, cancelled or failed.
 */
package app.events;

public enum PickResult {
    ProcessingPickImage,
    ProcessPickObjectRemovalDone,
    ProcessPickEnhanceDone,
    ProcessPickCancelled,
    ProcessPickFailed,
}
