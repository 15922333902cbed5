/*
 * Runnable that reads the slider's seek bar progress when run, not when created, and passes it to
 * the slider's onProgress.
 */
package app.remove.slider;

import ixvelio.app.remove.customview.BeforeAfterImageSlider;

public final class ProgressSyncTask implements Runnable {
    public final BeforeAfterImageSlider slider;

    public ProgressSyncTask(BeforeAfterImageSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void run() {
        slider.onProgress(slider.binding.seekbar.getProgress());
    }
}
