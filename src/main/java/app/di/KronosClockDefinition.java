/*
 * Builds a KronosClock, a clock that can use network time, from the Android Context held by Koin;
 * AppModuleConfig binds it as a singleton.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;


import com.lyft.kronos.AndroidClockFactory;

public final class KronosClockDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final KronosClockDefinition INSTANCE = new KronosClockDefinition();

    public KronosClockDefinition() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        // Needs Koin to have been started with an Android context; otherwise this lookup fails.
        Context context = ModuleExtKt.androidContext(scope);
        Intrinsics.checkNotNullParameter(context, "context");
        // Only builds the clock; nothing here starts its time sync.
        return AndroidClockFactory.createKronosClock(context);
    }
}
