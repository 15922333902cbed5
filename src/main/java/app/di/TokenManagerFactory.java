/*
 * A Koin factory function that builds a TokenManager from the KronosClock registered in the
 * resolving scope and from the scope's Application. The parameters are not used.
 */
package app.di;

import android.app.Application;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import com.lyft.kronos.KronosClock;
import app.network.TokenManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class TokenManagerFactory extends Lambda<TokenManager> implements Function2<Scope, ParametersHolder, TokenManager> {

    public static final TokenManagerFactory INSTANCE = new TokenManagerFactory();

    public TokenManagerFactory() {
        super(2);
    }

    @Override
    public TokenManager invoke(Scope factory, ParametersHolder parametersHolder) {
        // This is resolved by type with no qualifier, so an unqualified KronosClock binding must
        // be reachable from this scope.
        KronosClock kronosClock = (KronosClock) factory.get(Reflection.getOrCreateKotlinClass(KronosClock.class), null, null);
        Application context = ModuleExtKt.androidApplication(factory);
        return new TokenManager(kronosClock, context);
    }

}
