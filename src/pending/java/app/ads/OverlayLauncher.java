/*
 * Gathers several helpers: a JSON-to-point parser, a flag supplier, lock-state marker constants,
 * argument checks and scale computation. It also runs a coroutine block under a temporarily
 * installed thread context. launchAdOverlay either shows an overlay in place or sends its parcel
 * to an activity by intent. The class also acts as a MessageDigest factory and supplies cleanup
 * callbacks that unregister a session's event handlers or destroy an object.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import a8.na_2;
import a8.oa_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import app.service.FlagStore;
import app.service.FlagStores;
import app.service.FlagSupplier;

import he.t_2;

import ie.u_2;
import ie.w_2;

import j3.e0_2;
import j3.o_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.AbstractMap;
import java.util.HashSet;

import r6.s_2;

import kotlin.jvm.functions.Function2;

import u6.b1_2;
import u6.l1_2;

import u7.by1;
import u7.dz0;
import u7.i72;
import u7.my;
import u7.ny;
import u7.ok0;
import u7.sc0;
import u7.tv;
import u7.xr0;
import u7.y80;

public class OverlayLauncher implements FlagSupplier, e0_2, y80, by1, i72 {
    public static final OverlayLauncher INSTANCE = new OverlayLauncher();
    public static final u_2 UNLOCK_FAIL_STATE = new u_2("UNLOCK_FAIL");
    public static final u_2 LOCKED_STATE = new u_2("LOCKED");
    public static final u_2 UNLOCKED_STATE = new u_2("UNLOCKED");
    public static final ke.b_2 lockedSignal = new ke.b_2(LOCKED_STATE);
    public static final ke.b_2 unlockedSignal = new ke.b_2(UNLOCKED_STATE);
    public static final ok0 counter = new ok0(1);
    public static final dz0 jsHandler = new dz0();
    public static final OverlayLauncher SECOND_INSTANCE = new OverlayLauncher();

    /**
     * Tokens 1 and 3 both go through o_2.b. Token 7 reads two scaled numbers as x and y and skips
     * any remaining values. Any other token throws, naming it through e3.b_2.b.
     */
    @Override
    public Object a(k3.c_2 reader, float scale) throws k3.b_2 {
        int token = reader.J();
        PointF point;
        if (token == 1) {
            point = o_2.b(reader, scale);
        } else if (token == 3) {
            point = o_2.b(reader, scale);
        } else {
            if (token != 7) {
                throw new IllegalArgumentException("Cannot convert json to point. Next token is " + e3.b_2.b(token));
            }
            point = new PointF((float) reader.y() * scale, (float) reader.y() * scale);
            while (reader.t()) {
                reader.W();
            }
        }
        return point;
    }

    @Override
    public Object get() {
        FlagStore registry = FlagStores.active;
        return ((oa_2) na_2.z.y.zza()).zza();
    }

    /**
     * Bit 0 of defaultsMask overrides the locked argument to false; newSignal(true, 1) yields an
     * unlocked ke.d_2.
     */
    public static ke.c_2 newSignal(boolean locked, int defaultsMask) {
        boolean initiallyLocked = (defaultsMask & 1) != 0 ? false : locked;
        return new ke.d_2(initiallyLocked);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Type 1 takes the larger ratio and type 2 the smaller; a 100x50 source into 200x200 gives
     * ratios 2 and 4, so 4 and 2 respectively. A zero source side gives Infinity or NaN, not an
     * exception.
     */
    public static final double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, int scaleType) {
        double widthRatio = ((double) dstWidth) / srcWidth;
        double heightRatio = ((double) dstHeight) / srcHeight;
        switch (scaleType) {
            case 1:
                return Math.max(widthRatio, heightRatio);
            case 2:
                return Math.min(widthRatio, heightRatio);
            default:
                throw new c8.b_2();
        }
    }

    /**
     * Checks only the upper bound, and index equal to size passes because toIndex is exclusive.
     */
    public static final void checkToIndex(int index, int size) {
        if (index > size) {
            throw new IndexOutOfBoundsException("toIndex (" + index + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Installs the thread context for countOrElement, runs the block with a t_2 wrapper and
     * restores the previous value in finally, even if the block throws. A suspended marker result
     * is returned as is.
     */
    public static final Object runWithThreadContext(kd.f_2 context, Object receiver, Object countOrElement, Function2 block, kd.d_2 continuation) {
        Object oldValue = w_2.c(context, countOrElement);
        Object result;
        try {
            t_2 wrapper = new t_2<>(continuation, context);
            td.u_2.b(block, 2);
            result = block.invoke(receiver, wrapper);
        } finally {
            w_2.a(context, oldValue);
        }
        if (result == ld.a_2.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return result;
    }

    /**
     * Overlays of type 4 without A are handled in place. The click listener and the W callback are
     * notified first, then t6.a_2.b is called with the launcher activity when config H is set and
     * one exists, or the given context otherwise. All other overlays are parcelled into a Bundle
     * and started by intent.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlay, boolean shouldCallOnOverlayOpened) {
        if (adOverlay.I == 4 && adOverlay.A == null) {
            s6.a_2 clickListener = adOverlay.z;
            if (clickListener != null) {
                clickListener.K();
            }
            xr0 overlayCallback = adOverlay.W;
            if (overlayCallback != null) {
                overlayCallback.s();
            }
            Activity launcher = adOverlay.B.l();
            t6.f_2 overlayConfig = adOverlay.y;
            Context launchContext = overlayConfig != null && overlayConfig.H && launcher != null ? launcher : context;
            t6.a_2 overlayActions = s_2.B.a;
            t6.a_2.b(launchContext, overlayConfig, adOverlay.G, overlayConfig != null ? overlayConfig.G : null);
            return;
        }
        Intent shim = new Intent();
        shim.setClassName(context, "com.google.android.gms.ads.AdActivity");
        shim.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlay.K.B);
        shim.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlay);
        shim.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            shim.addFlags(268435456);
        }
        l1_2 activityLauncher = s_2.B.c;
        l1_2.h(context, shim);
    }

    /**
     * A null provider falls back to the platform's default provider lookup for the algorithm.
     */
    @Override
    public Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    /**
     * Unregisters every stored name and handler pair from session.y, then clears the set so a
     * repeat call finds nothing to unregister.
     */
    @Override
    public void d(Object obj) {
        my connection = (my) obj;
        b1_2.h("Ending javascript session.");
        ny session = (ny) connection;
        for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>) session.z) {
            b1_2.h("Unregistering eventhandler: ".concat(String.valueOf(((tv) entry.getValue()).toString())));
            session.y.b((String) entry.getKey(), (tv) entry.getValue());
        }
        session.z.clear();
    }

    @Override
    public void e(Object obj) {
        ((sc0) obj).destroy();
    }

    /**
     * Failures are ignored.
     */
    @Override
    public void g(Throwable th) {}
}
