/*
 * Assembles the app's Retrofit from the Android Context, an OkHttpClient, and the Gson converter
 * and coroutine call adapter bound in AppModuleConfig. The base URL comes from a string resource.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;


import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = ModuleExtKt.androidContext(scope);
        // No OkHttpClient binding is made in this module, so one must be resolvable in the same
        // Koin application when Retrofit is first requested, or get throws.
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        GsonConverterFactory gsonConverterFactory = (GsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
        // As a singleton definition this runs once, so Retrofit keeps the converter and adapter
        // obtained here.
        CoroutineCallAdapterFactory coroutineCallAdapterFactory = (CoroutineCallAdapterFactory) scope.get(Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gsonConverterFactory, "gSonConverterFactory");
        Intrinsics.checkNotNullParameter(coroutineCallAdapterFactory, "coroutineCallAdapterFactory");
        // Retrofit's baseUrl throws unless the resource holds an HTTP or HTTPS URL whose path ends
        // in a slash, for example a path of /api/ rather than /api.
        String baseUrl = context.getString(ixvelio.app.remove.R.string.base_endpoint);

        return new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(coroutineCallAdapterFactory).build();
    }
}
