/*
 * Static helpers share one class. They cover choosing an app-open ad loader from settings flags,
 * clamping and coercing numbers and ranges, and a compact open hash table. The table is stored in
 * a byte, short or int array that holds 1-based entry indices, with 0 meaning empty. Each
 * hashes[i] word keeps the upper hash bits plus a masked link to the next entry in its bucket.
 * createTable, tableSet, getTableEntry and findInHashTable must agree on that layout. Other
 * helpers build coroutine scopes, pad animator sets, binary-search a segment directory and build
 * progressions.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import a8.qa_2;

import af.f0_2;
import af.m0_2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;

import de.g1_2;

import app.service.FlagStore;
import app.service.FlagStores;
import app.service.FlagSupplier;

import ie.r_2;

import j3.e0_2;
import j3.o_2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import r6.s_2;

import s6.p;

import u6.f1_2;

import u7.cz0;
import u7.dk;
import u7.fm1;
import u7.gj1;
import u7.gm1;
import u7.li1;
import u7.ly1;
import u7.n5_2;
import u7.o70;
import u7.pi1;
import u7.pp;
import u7.r80;
import u7.rl1;
import u7.ui1;
import u7.ul1;
import u7.up;
import u7.us1;
import u7.vs1;
import u7.wi1;
import u7.xi1;
import u7.xl1;

public class AdUtilsKt implements FlagSupplier, e0_2 {
    public static final AdUtilsKt INSTANCE = new AdUtilsKt();
    public static final dk sharedLock = new dk();
    public static final cz0 sharedMonitor = new cz0();
    public static g8.e0_2 config;
    public static String[] lookupKeys;
    public static final AdUtilsKt SECOND_INSTANCE = new AdUtilsKt();

    /**
     * Reads one number through o_2.d, scales it and rounds half up to an int; for example 2.4 with
     * scale 1.5 gives 3.6 and so 4.
     */
    @Override
    public Object a(k3.c_2 reader, float scale) throws k3.b_2 {
        return Math.round(o_2.d(reader) * scale);
    }

    @Override
    public Object get() {
        FlagStore registry = FlagStores.active;
        // The cast to int drops any fraction or high bits of the value returned by H().
        return (int) qa_2.z.zza().H();
    }

    /**
     * Returns the real loader pi1 only when the X4 setting is positive and either the G4 setting
     * is off or the app settings enable app open; every other case gets the fallback wi1. The H4
     * setting picks whether settings come from e() or from the holder's field read under its lock.
     */
    public static gj1 createAppOpenLoader(Context context, rl1 adRequestInfo, gm1 adLoaderFactory) {
        pp settingsFlag = up.H4;
        p settings = p.d;
        o70 appSettings;
        if ((Boolean) settings.c.a(settingsFlag)) {
            appSettings = ((f1_2) s_2.B.g.c()).e();
        } else {
            f1_2 stateHolder = (f1_2) s_2.B.g.c();
            synchronized (stateHolder.a) {
                appSettings = stateHolder.p_2;
            }
        }
        // Missing settings count as app open disabled.
        boolean appOpenEnabled = appSettings != null && appSettings.j;
        if (((Integer) settings.c.a(up.X4)).intValue() > 0) {
            if (!(Boolean) settings.c.a(up.G4) || appOpenEnabled) {
                li1 listenerHolder = new li1();
                fm1 adLoadResult = adLoaderFactory.a(xl1.AppOpen, context, adRequestInfo, new n5_2(listenerHolder, 6));
                ly1 executor;
                // The same executor r80.a is captured once and passed to both ui1 and pi1.
                return new pi1(new xi1(new wi1()), new ui1(adLoadResult.a, executor = r80.a), adLoadResult.b,
                        ((ul1) adLoadResult.a).b.E, executor);
            }
        }
        return new wi1();
    }

    /**
     * Sizes a map so expectedSize entries stay under a 0.75 load factor; 12 gives 12 / 0.75 + 1 =
     * 17, 2 gives 3, and anything at or above 2^30 saturates to Integer.MAX_VALUE.
     */
    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) ((((float) expectedSize) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    /**
     * The bucket count must be a power of two from 2 to 2^30, or this throws. The narrowest
     * element type is picked: up to 256 gives byte[], up to 65536 gives short[], else int[]. For
     * example 512 gives short[512] and 300 throws.
     */
    public static Object createTable(int buckets) {
        if (buckets >= 2) {
            if (buckets <= 1073741824) {
                if (Integer.highestOneBit(buckets) == buckets) {
                    if (buckets <= 256) {
                        return new byte[buckets];
                    } else if (buckets <= 65536) {
                        return new short[buckets];
                    } else {
                        return new int[buckets];
                    }
                }
            }
        }
        throw new IllegalArgumentException(new StringBuilder(52).append("must be power of 2 between 2^1 and 2^30: ")
                .append(buckets).toString());
    }

    /**
     * Narrows entry to the array's element type. The value only survives when it fits the unsigned
     * range that getTableEntry reads back, 0..255 for byte and 0..65535 for short.
     */
    public static void tableSet(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /**
     * Wraps the context, given a job if it had none, in an ie.d_2 scope.
     */
    public static final de.e0_2 createScope(kd.f_2 coroutineContext) {
        kd.f_2 scopeContext = coroutineContext;
        // Adds a job when the context has none
        if (scopeContext.get(g1_2.b_2.y) == null) {
            scopeContext = scopeContext.plus(g8.g1_2.b(null, 1, null));
        }
        return new ie.d_2(scopeContext);
    }

    /**
     * Checks min before max and never validates the range, so clampFloat(5, 10, 0) returns 10; a
     * NaN value fails both tests and comes back unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Acts as a lower bound only: the result is never below minimumValue.
     */
    public static final float maxFloat(float value, float minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    /**
     * Acts as an upper bound only: the result is never above maximumValue.
     */
    public static final long minLong(long value, long maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    /**
     * Unlike clampFloat, an inverted range throws; coerceInFloat(7, 0, 5) returns 5.
     */
    public static final float coerceInFloat(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    public static final int coerceInInt(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    /**
     * Comparable ranges use their own comparison f both ways, so the value moves to g() or h()
     * only when f orders it strictly past that bound. Any other range must be a yd.e_2, where g()
     * acts as the lower and h() as the upper int bound; another type fails the cast.
     */
    public static final int coerceInRange(int value, yd.b_2 range) {
        Intrinsics.checkNotNullParameter(range, "range");
        if (range instanceof yd.a_2) {
            Comparable comparable = Integer.valueOf(value);
            yd.a_2 comparableRange = (yd.a_2) range;
            Intrinsics.checkNotNullParameter(comparable, "<this>");
            if (comparableRange.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + comparableRange + ".");
            }
            if (comparableRange.f(comparable, comparableRange.g()) && !comparableRange.f(comparableRange.g(), comparable)) {
                comparable = comparableRange.g();
            } else if (comparableRange.f(comparableRange.h(), comparable) && !comparableRange.f(comparable, comparableRange.h())) {
                comparable = comparableRange.h();
            }
            return ((Number) comparable).intValue();
        }
        yd.e_2 intRange = (yd.e_2) range;
        if (intRange.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (value < ((Number) intRange.g()).intValue()) {
            value = ((Number) intRange.g()).intValue();
        } else if (value > ((Number) intRange.h()).intValue()) {
            value = ((Number) intRange.h()).intValue();
        }
        return value;
    }

    /**
     * Same rule as coerceInInt for longs: an inverted range throws instead of picking a bound.
     */
    public static final long coerceInLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    /**
     * Wraps the caller's continuation in an r_2 sharing its context and passes that wrapper to
     * r7.a_2.m as both receiver and completion.
     */
    public static final Object runInScope(kotlin.jvm.functions.Function2 block, kd.d_2 continuation) {
        r_2 scopedContinuation = new r_2<>(continuation.getContext(), continuation);
        return r7.a_2.m(scopedContinuation, scopedContinuation, block);
    }

    /**
     * Math.hypot avoids overflow in the squared sum; (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float f5 = y2 - y1;
        float f6 = x2 - x1;
        return (float) Math.hypot(f6, f5);
    }

    /**
     * Builds a yd.c_2 progression with step -1.
     */
    public static final yd.c_2 downwardRange(int start, int endInclusive) {
        return new yd.c_2(start, endInclusive, -1);
    }

    /**
     * Turns a null lookup into an IllegalStateException naming the id, so callers never see null.
     */
    public static final Drawable getDrawableOrThrow(Context context, int resId) {
        Drawable drawable = f.a_2.b(context, resId);
        if (drawable == null) {
            String message = Intrinsics.stringPlus("Invalid resource ID: ", resId);
            throw new IllegalStateException(message.toString());
        }
        return drawable;
    }

    /**
     * fraction 0 yields start and 1 yields end; values outside 0..1 are not clamped and
     * extrapolate. For example lerp(10, 20, 0.25) = 5 + 7.5 = 12.5.
     */
    public static float lerp(float start, float end, float fraction) {
        return (fraction * end) + ((1.0f - fraction) * start);
    }

    /**
     * Finds the latest end time, delay plus duration, across the animators. It then inserts at
     * index 0 a no-change animator of that length and plays all together. The list is mutated, so
     * it must support add. For example, delays 100 and 0 with durations 200 and 250 give 300; an
     * empty list gives 0.
     */
    public static void playTogetherWithDelay(AnimatorSet animatorSet, List animators) {
        int size = animators.size();
        long j = 0L;
        int index = 0;
        while (index < size) {
            Animator animator = (Animator) animators.get(index);
            long startDelay = animator.getStartDelay();
            long endTime = animator.getDuration() + startDelay;
            j = Math.max(j, endTime);
            index = index + 1;
        }
        // Placeholder animator that makes the set last as long as the longest child
        ValueAnimator dummyAnimation = ValueAnimator.ofInt(0, 0);
        dummyAnimation.setDuration(j);
        animators.add(0, (Animator) dummyAnimation);
        animatorSet.playTogether(animators);
    }

    /**
     * Binary-searches the first D.length directory entries, which must be ascending, for position
     * + 1. It returns the matching index or else the insertion point, which is the first entry
     * greater than position. With [3,7,10], position 6 gives 1 and position 4 also gives 1.
     */
    public static final int binarySearchIndex(f0_2 byteString, int position) {
        int[] directory = byteString.E;
        int target = position + 1;
        int segmentCount = byteString.D.length;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int low = 0;
        int high = segmentCount - 1;
        int result;
        while (true) {
            if (low <= high) {
                // Addition binds tighter than >>>, so the unsigned shift halves the sum correctly
                // even if it overflows int.
                int mid = low + high >>> 1;
                int midValue = directory[mid];
                if (midValue < target) {
                    low = mid + 1;
                } else if (midValue <= target) {
                    result = mid;
                    break;
                } else {
                    high = mid - 1;
                }
            } else {
                result = (-low) - 1;
                break;
            }
        }
        // result ^ -1 equals -result - 1, turning the encoded miss back into the insertion point
        // low.
        return result < 0 ? result ^ -1 : result;
    }

    /**
     * Keeps the first and last values and the direction of the progression, replacing only the
     * step size; a progression stepping -1 with step 2 gets -2. Zero or negative steps throw.
     */
    public static final yd.c_2 stepBy(yd.c_2 progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        boolean positive = step > 0;
        Integer boxedStep = step;
        Intrinsics.checkNotNullParameter(boxedStep, "step");
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        int first = progression.y;
        int last = progression.z;
        int currentStep = progression.A;
        return new yd.c_2(first, last, currentStep > 0 ? step : -step);
    }

    public static final yd.e_2 rangeUntilInt(int start, int endExclusive) {
        // An exclusive end of Integer.MIN_VALUE cannot be decremented without wrapping, so the
        // shared constant yd.e_2.C is returned instead. (0, 5) gives yd.e_2(0, 4).
        return endExclusive <= Integer.MIN_VALUE ? yd.e_2.C : new yd.e_2(start, endExclusive - 1);
    }

    /**
     * Maps 0, 1 and 2 to 1, 2 and 3; any other index falls back to 1.
     */
    public static int valueForIndex(int index) {
        int[] iArr = new int[]{1, 2, 3};
        for (int value : iArr) {
            if ((value - 1) == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Nulls are rejected before wrapping; the sources keep primary-then-secondary order.
     */
    public static us1 mergeSources(us1 primarySource, us1 secondarySource) {
        Objects.requireNonNull(primarySource);
        Objects.requireNonNull(secondarySource);
        List sources = Arrays.asList(new us1[]{primarySource, secondarySource});
        return new vs1(sources);
    }

    /**
     * The c4 setting wins over b4; when neither is on, r80.e is returned.
     */
    public static ly1 selectConfiguredService() {
        p settings = p.d;
        if ((Boolean) settings.c.a(up.c4)) {
            return r80.c;
        }
        if ((Boolean) settings.c.a(up.b4)) {
            return r80.a;
        }
        return r80.e;
    }

    /**
     * Two nulls or the same reference give true, a null first argument with a non-null second
     * gives false, and otherwise a.equals decides.
     */
    public static boolean safeEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    /**
     * Returns true once the swap succeeds and false as soon as a read shows the field holding
     * anything other than expected.
     */
    public static boolean compareAndSetLoop(AtomicReferenceFieldUpdater updater, Object target, Object expected, Object update) {
        // Retries while the field still holds the expected value
        while (true) {
            if (updater.compareAndSet(target, expected, update)) {
                return true;
            }
            if (updater.get(target) == expected) {
                continue;
            }
            if (updater.get(target) != expected) {
                return false;
            }
        }
    }

    /**
     * Removes the entry matching key, and value too when values is non-null, from its bucket chain
     * and returns its 0-based index, or -1 when absent. entry is the bucket mask. For example,
     * with mask 7 and smeared hash 0x2B, the bucket is 3 and the prefix is 0x28. If table[3] is 2
     * and hashes[1] is 0x28, that entry matches, table[3] becomes 0, and 1 is returned.
     */
    public static int findInHashTable(Object key, Object value, int entry, Object table, int[] hashes, Object[] keys, Object[] values) {
        int n = HashSupport.smearedHash(key);
        int m = entry & n;
        int slot = getTableEntry(table, m);
        if (slot == 0) {
            return -1;
        }
        // The inverted mask selects the hash bits above the bucket index, which are compared
        // before the costlier key check.
        int hashMask = ~entry;
        int hashPrefix = n & hashMask;
        int previous = -1;
        while (true) {
            int index = slot - 1;
            int current = hashes[index];
            if ((current & hashMask) == hashPrefix && m0_2.k(key, keys[index])) {
                if (values == null || m0_2.k(value, values[index])) {
                    // Unlinks the matching entry from its bucket chain
                    int nextSlot = current & entry;
                    if (previous == -1) {
                        tableSet(table, m, nextSlot);
                    } else {
                        // Keeps the previous entry's hash prefix and points its link past the
                        // removed entry.
                        hashes[previous] = (hashes[previous] & hashMask) | (nextSlot & entry);
                    }
                    return index;
                }
            }
            slot = current & entry;
            if (slot == 0) {
                return -1;
            }
            previous = index;
        }
    }

    /**
     * Reads table slots as unsigned: a byte storing 255 reads as 255, not -1, and a short reads
     * 0..65535 via the char cast.
     */
    public static int getTableEntry(Object table, int index) {
        return table instanceof byte[] ? ((byte[]) table)[index] & 0xff : table instanceof short[] ? (char) ((short[]) table)[index] : ((int[]) table)[index];
    }
}
