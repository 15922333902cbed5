package appstate

/** Process-wide flags of the home screen; reset when home is destroyed. */
object AppFlags {
    /**
     * Process-wide. The reset is done by the home screen, not by this object.
     */
    @JvmField
    var shown = false
}
