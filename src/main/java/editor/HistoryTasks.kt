package editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Coroutine blocks the editor's buttons launch on the view model's scope (Java passes them to
// launch as the block; the second argument is the unused completion of a compiled lambda).

/** Undo: back to the result before the last erase. */
class UndoTask(private val viewModel: EditPhotoViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The block runs on whatever dispatcher the launching scope uses. scope itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.undo()
}

/** Redo: the last undone erase again. */
class RedoTask(private val viewModel: EditPhotoViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Same as UndoTask, but calls redo.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.redo()
}

/** Revert: every erase dropped, the original photo shown. */
class RevertImageRequest(private val viewModel: EditPhotoViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Same as UndoTask, but calls revert.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.revert()
}
