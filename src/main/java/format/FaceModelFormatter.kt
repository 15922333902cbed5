package format

/** One (face id, model index) pair of the `face_models` analytics value, as a JSON object. */
object FaceModelFormatter : (Pair<Int, Int>) -> CharSequence {
    /**
     * For example, (2, 1) gives {"face_id":2,"model":1}.
     */
    override fun invoke(faceModel: Pair<Int, Int>): CharSequence = "{\"face_id\":${faceModel.first},\"model\":${faceModel.second}}"
}
