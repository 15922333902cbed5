package app.imageloader;

import a8.hc_2;

import android.content.Context;
import android.view.View;

import de.q0_2;
import de.r0_2;

import app.service.p1_2;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import m0.z_2;

import me.d0_2;
import me.y;

import t3.k_2;

import u7.bt1;
import u7.io0;
import u7.qg0;
import u7.uq0;
import u7.xs1;

import v3.u_2;

/**
 * One singleton serves as the image-loader holder, a disk-cache encoder and several single-method
 * callbacks; the a, b, c, d, f, g methods implement those interfaces.
 */
public class ImageLoaders implements k_2, bt1, p1_2, z_2, uq0 {

    public static final ImageLoaders INSTANCE = new ImageLoaders();
    /**
     * Used only as the monitor for loader creation, so locking never contends with INSTANCE.
     */
    public static final ImageLoaders LOCK = new ImageLoaders();
    public static final ImageLoaders SECOND_INSTANCE = new ImageLoaders();

    public static final qg0 FACTORY = new qg0(1);

    public static h2.d_2 sharedLoader;

    public static final void addCallback(de.i_2 task, q0_2 callback) {
        task.g(new r0_2(callback));
    }

    /**
     * A continuation of type ie.e_2 may already carry a reusable builder; it is reused only when
     * F() holds, otherwise a new one is made with mode 2.
     */
    public static final de.j_2 toRequestBuilder(kd.d_2 continuation) {
        if (!(continuation instanceof ie.e_2)) {
            return new de.j_2<>(continuation, 1);
        }
        de.j_2 existing = ((ie.e_2) continuation).m();
        if (!(existing != null && existing.F())) {
            existing = null;
        }
        return existing != null ? existing : new de.j_2<>(continuation, 2);
    }

    // Lazily creates the shared loader, preferring one supplied by the application.
    public static final h2.d_2 getImageLoader(Context context) {
        h2.d_2 imageLoader = sharedLoader;
        if (imageLoader == null) {
            // Double-checked creation: the field is read again under the lock so two threads
            // racing here build only one loader.
            synchronized (LOCK) {
                imageLoader = sharedLoader;
                if (imageLoader == null) {
                    imageLoader = null;
                    Object applicationContext = context.getApplicationContext();
                    // An application context that implements h2.e_2 may supply the loader; if it
                    // returns null, a default one is built from the context.
                    h2.e_2 factory = applicationContext instanceof h2.e_2 ? (h2.e_2) applicationContext : null;
                    if (factory != null) {
                        imageLoader = factory.a();
                    }
                    if (imageLoader == null) {
                        imageLoader = new h2.d_2.a_2(context).a();
                    }
                    sharedLoader = imageLoader;
                }
            }
        }
        return imageLoader;
    }

    public static final me.z_2.c_2 createImagePart(File file, String partName) {
        String name = file.getName();
        // The part is sent with the wildcard image type, so the server sees no specific format.
        y mediaType = y.a_2.a("image/*");
        return me.z_2.c_2.c(partName, name, new d0_2(file, mediaType));
    }

    @Override
    public t3.c_2 a(t3.h_2 options) {
        // The cache entry is written from the source data rather than a transformed result.
        return t3.c_2.SOURCE;
    }

    // Writes the drawable's backing buffer to the file; reports whether it succeeded.
    @Override
    public boolean b(Object resource, File file, t3.h_2 options) {
        g4.c_2 drawable = (g4.c_2) ((u_2) resource).get();
        boolean written = false;
        try {
            // A read-only view is written, so the drawable's own buffer position and contents are
            // left untouched.
            p4.a_2.d(drawable.y.a.a.a().asReadOnlyBuffer(), file);
            written = true;
        } catch (IOException e) {
            // A failed write is reported through the return value.
        }
        return written;
    }

    @Override
    public void c(View view) {}

    @Override
    public void d(Object target) {
        ((io0) target).u();
    }

    @Override
    public Iterator f(e3.j_2 splitter, CharSequence sequence) {
        return new xs1(this, splitter, sequence);
    }

    @Override
    public void g(View view) {}

    @Override
    public Object zza_4() {
        return hc_2.z.zza().a();
    }
}
