package app.popup

/**
 * Which tooltip TooltipManager.showTooltip shows; callers pass the plain Int (the editor passes 2
 * after object detection). Any other value shows the removal tooltip.
 */
object TooltipType {
    /**
     * Callers pass these numbers directly, so renumbering changes which tooltip they get.
     */
    const val REMOVAL = 0
    const val BRUSH = 1
    const val OBJECT_DETECTED = 2
    const val ENHANCE_SLIDER = 3
    const val ENHANCE_IMAGE = 4
}
