/*
 * Koin factory body that builds an OkHttp disk Cache: it resolves the unqualified File binding
 * from the calling scope and gives that directory to the Cache.
 */
package app.di;

import java.io.File;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import okhttp3.Cache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class DiskCacheFactory extends Lambda<Cache> implements Function2<Scope, ParametersHolder, Cache> {

    public static final DiskCacheFactory INSTANCE = new DiskCacheFactory();

    public DiskCacheFactory() {
        super(2);
    }

    @Override
    public final Cache invoke(Scope factory, ParametersHolder it) {
        File file = (File) factory.get(Reflection.getOrCreateKotlinClass(File.class), null, null);
        // 10000000L is a size in bytes, about 9.5 MiB, after which OkHttp evicts cached responses.
        return new Cache(file, 10000000L);
    }


}
