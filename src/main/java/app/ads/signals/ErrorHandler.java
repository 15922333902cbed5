package app.ads.signals;

import u7.rs1;

public final class ErrorHandler implements rs1 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    @Override // u7.rs1
    public final Object apply(Object obj) {
        // Every failure maps to null, so callers cannot tell an error from an absent value.
        Exception exception = (Exception) obj;
        // The failure is dropped and mapped to a null result.
        return null;
    }
}
