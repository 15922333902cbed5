package enhance.viewmodel

import events.Event

/**
 * Resets the view model's per-image state before a new image is
 * picked: clears the cache, flags and paths, sends an event on the
 * event channel and resets the state flows.
 */
internal object PickupNewImageCoroutine {
    suspend fun run(vm: EnhanceImageViewModel) {
        // Drops cached responses so results from the previous image are never reused.
        vm.responseCache.clear()

        vm.adShown = false
        vm.savedImageUri = null
        vm.isUnsaved = false

        vm.editorState = EnhanceImageViewModel.EditorState.Idle
        vm.zoomFactor = 1
        vm.modelIndex = 0

        vm.enhanceAdShown = false

        vm.eventChannel.send(Event.FaceDetectionClosed)
        // Emits three models with no extra faces, which the activity collector applies to the
        // option views.
        vm.additionalFacesState.emit(
            EnhanceImageViewModel.AdditionalFaceState(
                modelCount = 3,
                faces = emptyList()
            )
        )

        vm.currentImagePath = null
        vm.currentImageUri = null

        // Null paths are ignored by the activity collectors, so these emissions leave the shown
        // images in place.
        vm.originalPathState.emit(null)
        vm.resultPathState.emit(null)
        vm.processedPathState.emit(null)
    }
}
