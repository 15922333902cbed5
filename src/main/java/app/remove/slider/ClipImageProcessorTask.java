/*
 * Loads an image file into an image view and hides the view's left part up to an edge set by a
 * seek bar. As a coroutine scope on the main dispatcher, execute loads the file through Coil,
 * applies a first clip from the bar's current progress, and signals the callback ready. It then
 * hands the bar a ClipSeekBarListener that repeats the clip on each move. View and bar are held
 * weakly and re-read before each use, and a step whose view is gone is skipped.
 */
package app.remove.slider;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.functions.Function2;
import coil.ImageLoader;
import coil.Coil;
import timber.log.Timber;
import coil.request.ImageRequest;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ClipImageProcessorTask<T> implements CoroutineScope {
    public final WeakReference<SeekBar> barRef;
    public final ClipCallback callback;
    public final int leftInset;
    public final int rightInset;
    public final int width;
    public final WeakReference<ImageView> viewRef;

    /**
     * Receives each progress value after the clip is updated, and a ready signal once execute has
     * applied the first clip.
     */
    public interface ClipCallback {
        void onProgress(int progress);

        void setReady(boolean ready);
    }

    public ClipImageProcessorTask(ImageView imageView, SeekBar seekBar, int leftInset, int rightInset, int width, ClipCallback clipCallback) {
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.width = width;
        this.callback = clipCallback;
        this.viewRef = new WeakReference<>(imageView);
        this.barRef = new WeakReference<>(seekBar);
        String message = "Preparing clip image task for image with " + leftInset + " " + rightInset + " " + width;
        Timber.tag("LogService").d(message);
    }

    // Maps the seek bar progress onto the range between the scaled image insets.
    public final int computeClipLeft(int progress) {
        // Without a bar the scale falls back to 10000, which matches the 10000 that the clip
        // callers divide by.
        SeekBar seekBar = this.barRef.get();
        int max = seekBar == null ? 10000 : seekBar.getMax();
        int left = this.leftInset;
        if (left < 0) {
            left = 0;
        }
        // The lower bound, in units of max, is the share of width left after both insets. Width
        // must be nonzero or this integer division throws ArithmeticException.
        int visible = ((this.width - left) - this.rightInset) * max;
        int total = this.width;
        int lower = visible / total;
        if (lower <= 0) {
            lower = 0;
        }
        // Progress is reversed and spread linearly from the upper bound (width minus left inset,
        // scaled) down to the lower one. With width 1000, insets 100 and 200, and max 10000, lower
        // is 7000 and upper is 9000. Progress 0 gives 9000, 5000 gives 8000, and 10000 gives 7000.
        return ((int) ((((float) (max - progress)) / ((float) max)) * ((float) ((((total - left) * max) / total) - lower)))) + lower;
    }

    public final Job execute(String path) {
        // The default-argument launch uses this task's own context, so the work runs on the
        // main thread, where the views may be touched.
        return BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClipExecution(path, (Continuation) null));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(JobKt.Job((Job) null));
    }

    @DebugMetadata(c = "ixvelio.app.remove.customview.ClipDrawableProcessorTask$execute$1", f = "ClipImageProcesserTask.kt", l = {}, m = "invokeSuspend")
    public final class ClipExecution extends SuspendLambda implements Function2<Object, Object, Object> {
        private final String path;

        public ClipExecution(String path, Continuation completion) {
            super(2, completion);
            this.path = path;
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
            return new ClipExecution(this.path, continuation);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((ClipExecution) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            ClipImageProcessorTask task = ClipImageProcessorTask.this;
            ImageView imageView = (ImageView) task.viewRef.get();
            if (imageView != null) {
                File file = new File(this.path);
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
                builder.data(file);
                builder.target(imageView);
                // enqueue returns at once and the image arrives later; the clip below depends only
                // on the view's drawing rect, not on the loaded picture.
                imageLoader.enqueue(builder.build());
            }
            SeekBar seekBar = (SeekBar) task.barRef.get();
            // A cleared bar counts as progress 5000, the midpoint of the fallback 10000 scale.
            int clipLeft = task.computeClipLeft(seekBar == null ? 5000 : seekBar.getProgress());
            Rect rect = new Rect();
            ImageView imageView2 = (ImageView) task.viewRef.get();
            if (imageView2 != null) {
                imageView2.getDrawingRect(rect);
            }
            Rect rect2 = new Rect(rect);
            // Turns the result into a left edge: with 8000 from the example and a 1000-pixel-wide
            // rect, left becomes 1000*2000/10000 = 200, so nothing left of x=200 is drawn.
            rect2.left = (rect.width() * (10000 - clipLeft)) / 10000;
            ImageView imageView3 = (ImageView) task.viewRef.get();
            if (imageView3 != null) {
                imageView3.setClipBounds(rect2);
            }
            ClipCallback clipCallback = task.callback;
            if (clipCallback != null) {
                clipCallback.setReady(true);
            }
            SeekBar seekBar2 = (SeekBar) task.barRef.get();
            if (seekBar2 != null) {
                // The listener is attached only after the first clip, so bar moves before this
                // point get no clip update from this task.
                seekBar2.setOnSeekBarChangeListener(new ClipSeekBarListener(task));
            }
            return Unit.INSTANCE;
        }
    }
}
