package app.di2;

import android.content.Context;

import java.io.File;

import bg.Scope;
import yf.ParametersHolder;
import app.ads.ContextProvider;
import sd.TwoArgAction;
import td.ZoomInLambda;

/**
 * Supplies the directory used as the HTTP cache, under the app's cache directory.
 */
public final class HttpCacheDirFactory extends ZoomInLambda implements TwoArgAction<Scope, ParametersHolder, File> {

    public static final HttpCacheDirFactory INSTANCE = new HttpCacheDirFactory();

    public HttpCacheDirFactory() {
        super(2);
    }

    @Override
    public final File invoke(Scope factory, ParametersHolder it) {
        Context context = ContextProvider.getContext(factory);
        File baseDir = new File(context.getCacheDir(), "HttpCache");
        // The result of mkdir is ignored, so an existing directory or a failed create both return
        // the same File.
        baseDir.mkdir();

        return baseDir;
    }
}
