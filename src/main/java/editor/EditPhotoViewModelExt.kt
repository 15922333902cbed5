package editor

import android.graphics.Bitmap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// The names the editor screen's observer (ObserveDataCoroutine) reads the view model's flows by.

/** The photo being edited: the original first, then each erase result. */
val EditPhotoViewModel.bitmapEditing: StateFlow<Bitmap?> get() = editedImage

/** The ids of the objects erased so far. */
val EditPhotoViewModel.maskDeleteIds: Flow<Set<String>> get() = removedIdsFlow

/** Save is enabled once something was erased. */
val EditPhotoViewModel.buttonEnabled: StateFlow<Boolean> get() = eraseDone

