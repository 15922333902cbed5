/*
 * Checked throwable that carries only a message describing a processing failure.
 */
package app.remove.exception;

public final class ProcessingException extends Throwable {
    public ProcessingException(String errorMessage) {
        super(errorMessage);
    }
}
