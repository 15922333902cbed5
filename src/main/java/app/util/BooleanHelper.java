package app.util;

import app.service.NetworkUtilsKt;

/** Boolean helpers for Java callers. */
public final class BooleanHelper {
    private BooleanHelper() {}

    /** True only for Boolean.TRUE; null counts as false. */
    public static boolean isTrue(Boolean value) {
        return NetworkUtilsKt.isTrue(value);
    }
}
