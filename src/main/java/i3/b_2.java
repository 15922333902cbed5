package i3;

import kotlin.jvm.internal.Intrinsics;

/** The name the decompiled code uses for kotlin's Intrinsics; hands on to the real checks. */
public final class b_2 {
    private b_2() {}

    /** Intrinsics.areEqual. */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull. */
    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.stringPlus. */
    public static String l(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
