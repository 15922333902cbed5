/*
 * Groups several helpers behind one class: coroutine continuation forwarders, a lazily created
 * shared Coil ImageLoader and an OkHttp multipart builder for files. It also implements several
 * interfaces: a Glide encoder that writes a GIF drawable's raw bytes to a file, empty
 * animation-listener callbacks, and small adapter methods for the u7 and hc_2 types. Three static
 * instances exist, and getImageLoader uses LOCK as its monitor.
 */
package app.imageloader;

import a8.hc_2;

import android.content.Context;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.DisposableHandle;

import app.service.FlagSupplier;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import androidx.core.view.ViewPropertyAnimatorListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import u7.bt1;
import u7.io0;
import u7.qg0;
import u7.uq0;
import u7.xs1;

import com.bumptech.glide.load.engine.Resource;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

public class ImageLoaders implements ResourceEncoder, bt1, FlagSupplier, ViewPropertyAnimatorListener, uq0 {

    public static final ImageLoaders INSTANCE = new ImageLoaders();
    public static final ImageLoaders LOCK = new ImageLoaders();
    public static final ImageLoaders SECOND_INSTANCE = new ImageLoaders();

    public static final qg0 FACTORY = new qg0(1);

    /**
     * getImageLoader assigns this under LOCK the first time it finds it null and returns the same
     * loader to every later caller.
     */
    public static ImageLoader sharedLoader;

    public static final void disposeOnCancellation(CancellableContinuation continuation, DisposableHandle handle) {
        // Forwards to kotlinx.coroutines, which disposes the handle if the continuation is
        // cancelled.
        CancellableContinuationKt.disposeOnCancellation(continuation, handle);
    }

    /**
     * A continuation of type DispatchedContinuation may already carry a reusable continuation; it is reused only when
     * resetStateReusable() holds, otherwise a new one is made with mode 2.
     */
    public static final CancellableContinuationImpl getOrCreateCancellableContinuation(Continuation continuation) {
        return CancellableContinuationKt.getOrCreateCancellableContinuation(continuation);
    }

    // Lazily creates the shared loader, preferring one supplied by the application.
    public static final ImageLoader getImageLoader(Context context) {
        // The unlocked read returns quickly once a loader exists. The re-read under LOCK stops two
        // threads that both saw null from building two loaders.
        ImageLoader imageLoader = sharedLoader;
        if (imageLoader == null) {
            synchronized (LOCK) {
                imageLoader = sharedLoader;
                if (imageLoader == null) {
                    imageLoader = null;
                    // Only the application context is checked for ImageLoaderFactory, so an
                    // Activity implementing it is ignored. The fallback builder, however, receives
                    // the original context.
                    Object applicationContext = context.getApplicationContext();
                    // An application context that implements ImageLoaderFactory may supply the loader; if it
                    // returns null, a default one is built from the context.
                    ImageLoaderFactory factory = applicationContext instanceof ImageLoaderFactory ? (ImageLoaderFactory) applicationContext : null;
                    if (factory != null) {
                        imageLoader = factory.newImageLoader();
                    }
                    if (imageLoader == null) {
                        imageLoader = new ImageLoader.Builder(context).build();
                    }
                    sharedLoader = imageLoader;
                }
            }
        }
        return imageLoader;
    }

    public static final MultipartBody.Part createFileBody(File file, String partName) {
        String name = file.getName();
        MediaType mediaType = MediaType.get("image/*");
        return MultipartBody.Part.createFormData(partName, name, RequestBody.create(file, mediaType));
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE makes Glide cache the original data rather than transformed output, which matches
        // encode writing the GIF's raw buffer.
        return EncodeStrategy.SOURCE;
    }

    // Writes the drawable's backing buffer to the file; reports whether it succeeded.
    @Override
    public boolean encode(Object resource, File file, Options options) {
        // resource must be a Glide Resource wrapping a GifDrawable, or the cast throws
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((Resource) resource).get();
        boolean written = false;
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing the file does not
            // move the drawable's buffer position.
            ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
            written = true;
        } catch (IOException e) {
            // A failed write is reported through the return value.
        }
        return written;
    }

    /**
     * The animation callbacks (start, end and cancel) do nothing.
     */
    @Override
    public void onAnimationStart(View view) {}

    /**
     * Casts target to io0 and calls u(); a target of any other type throws ClassCastException.
     */
    @Override
    public void d(Object target) {
        ((io0) target).u();
    }

    @Override
    public Iterator f(e3.j_2 splitter, CharSequence sequence) {
        // Returns a new xs1 on each call, carrying this instance, the splitter and the sequence.
        return new xs1(this, splitter, sequence);
    }

    @Override
    public void onAnimationEnd(View view) {}

    @Override
    public void onAnimationCancel(View view) {}

    @Override
    public Object get() {
        // Reads through hc_2's static z field on every call; nothing is cached here.
        return hc_2.z.zza().a();
    }
}
