/*
 * Koin factory body that returns the HttpCache subdirectory of the app's cache directory, taking
 * the Context from the Koin application's Android context.
 */
package app.di;

import android.content.Context;

import java.io.File;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HttpCacheDirFactory extends Lambda<File> implements Function2<Scope, ParametersHolder, File> {

    public static final HttpCacheDirFactory INSTANCE = new HttpCacheDirFactory();

    public HttpCacheDirFactory() {
        super(2);
    }

    @Override
    public final File invoke(Scope factory, ParametersHolder it) {
        Context context = ModuleExtKt.androidContext(factory);
        File baseDir = new File(context.getCacheDir(), "HttpCache");
        // The boolean result is ignored, so a directory left by an earlier call is returned as it
        // is.
        baseDir.mkdir();

        return baseDir;
    }
}
