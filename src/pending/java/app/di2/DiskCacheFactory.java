package app.di2;

import java.io.File;

import bg.Scope;
import yf.ParametersHolder;
import me.DiskCache;
import sd.TwoArgAction;
import td.ReflectionHelper;
import td.ZoomInLambda;

/**
 * Builds the disk cache on top of whatever File binding the scope resolves.
 */
public final class DiskCacheFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, DiskCache> {

    public static final DiskCacheFactory INSTANCE = new DiskCacheFactory();

    public DiskCacheFactory() {
        super(2);
    }

    @Override
    public final DiskCache invoke(Scope factory, ParametersHolder it) {
        File file = (File) factory.get(ReflectionHelper.getKClass(File.class), null, null);
        // The size limit is 10,000,000, about 10 MB if the unit is bytes.
        return new DiskCache(file, 10000000L);
    }


}
