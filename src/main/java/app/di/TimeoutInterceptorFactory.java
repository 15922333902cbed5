/*
 * A Koin factory function that returns a new TimeoutInterceptor on every call. It reads neither
 * the scope nor the parameters, so it depends on no other registration.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.network.TimeoutInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TimeoutInterceptorFactory extends Lambda<TimeoutInterceptor> implements Function2<Scope, ParametersHolder, TimeoutInterceptor> {

    public static final TimeoutInterceptorFactory INSTANCE = new TimeoutInterceptorFactory();

    public TimeoutInterceptorFactory() {
        // Arity 2, matching Function2.
        super(2);
    }

    @Override
    public TimeoutInterceptor invoke(Scope scope, ParametersHolder parametersHolder) {
        return new TimeoutInterceptor();
    }

}
