/*
 * Turns the faces the server found into one clickable image model each, showing the crop at the
 * selected model index or else the first crop. The controller keeps the faces, the picked id and
 * whether picking is allowed. setSelectedModel, setSelectable and clear rebuild the models
 * themselves, while setAdditionalFaces and setOriginalImage only change state and leave the
 * rebuild to a later call.
 */
package ixvelio.app.remove.screen.enhance

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import enhance.viewmodel.EnhanceImageViewModel
import ixvelio.app.remove.R

/**
 * The enhance screen's faces list (Epoxy): each face the server found, as its crop for the selected
 * model. While enhancing the faces can't be picked; a tap picks a face (and a second tap drops it).
 */
class FacesController : EpoxyController() {
    private var faces: List<EnhanceImageViewModel.Face> = emptyList()
    private var originalImage: String? = null
    private var selectedModel = 0
    private var selectable = true
    /**
     * Id of the picked face, or null when none is picked; cleared when a new list lacks it or the
     * image path changes.
     */
    private var selectedFace: Int? = null

    /** The face tapped, or null when the tap dropped the selection. */
    var onFaceSelected: ((EnhanceImageViewModel.Face?) -> Unit)? = null

    fun setAdditionalFaces(faces: List<EnhanceImageViewModel.Face>) {
        this.faces = faces
        // A picked id absent from the new list is cleared, so the selection never points at a face
        // that is no longer listed.
        if (faces.none { it.id == selectedFace }) selectedFace = null
    }

    fun setOriginalImage(path: String) {
        // A new path clears the pick; setting the same path again keeps it.
        if (path != originalImage) selectedFace = null
        originalImage = path
    }

    fun setSelectedModel(model: Int) {
        selectedModel = model
        requestModelBuild()
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        requestModelBuild()
    }

    fun clear() {
        faces = emptyList()
        selectedFace = null
        requestModelBuild()
    }

    override fun buildModels() {
        // With model index 2 and a face holding one crop, getOrNull gives null and crop 0 is
        // shown; a face with no crops binds a null image. An item is enabled only when the
        // controller and the face both allow picking.
        faces.forEach { face ->
            FaceModel(face.images.getOrNull(selectedModel) ?: face.images.firstOrNull(), selectable && face.selectable, face.id == selectedFace) {
                // Toggle: tapping the picked face clears it, tapping another face replaces it.
                selectedFace = if (selectedFace == face.id) null else face.id
                // Reports the face now picked, looked up in the current list, or null after a
                // deselect.
                onFaceSelected?.invoke(faces.firstOrNull { it.id == selectedFace })
                // Rebuilds so each model's picked flag, and with it view.isSelected, follows the
                // new state.
                requestModelBuild()
            }.id(face.id).addTo(this)
        }
    }

    /** One face: its crop (base64 image) as the server sent it. */
    class FaceModel(
        private val image: String?,
        private val enabled: Boolean,
        private val picked: Boolean,
        private val onClick: () -> Unit
    ) : EpoxyModel<ImageView>() {
        override fun getDefaultLayout(): Int = R.layout.item_enhance_face

        override fun bind(view: ImageView) {
            // substringAfter returns the whole string when "base64," is absent, so both data URIs
            // and bare base64 decode; bad base64 gives null bytes and a cleared image.
            val bytes = image?.let { runCatching { Base64.decode(it.substringAfter("base64,"), Base64.DEFAULT) }.getOrNull() }
            view.setImageBitmap(bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) })
            view.isEnabled = enabled
            view.isSelected = picked
            view.alpha = if (enabled) 1f else 0.5f
            // The listener checks enabled again, so a disabled item ignores taps even with a
            // listener set.
            view.setOnClickListener { if (enabled) onClick() }
        }

        override fun unbind(view: ImageView) = view.setOnClickListener(null)

        /**
         * Comparing image, enabled and picked makes Epoxy rebind a face whose crop, state or pick
         * changed; onClick is not compared.
         */
        override fun equals(other: Any?): Boolean =
            other is FaceModel && super.equals(other) && image == other.image && enabled == other.enabled && picked == other.picked

        override fun hashCode(): Int = 31 * (31 * (31 * super.hashCode() + image.hashCode()) + enabled.hashCode()) + picked.hashCode()
    }
}
