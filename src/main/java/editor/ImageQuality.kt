package editor

import image.AppConfig

/**
 * The qualities a picture can be saved at. size is the longest side a quality saves at (the remote
 * object-removal config's dimensions); a quality is offered when the picture's large copy is longer
 * than its threshold, the size of the quality below it.
 */
enum class ImageQuality {
    NORMAL, HIGH, BEST;

    val size: Int
        get() = when (this) {
            NORMAL -> AppConfig.standardDimension
            // 1920 when the config gives no high dimension.
            HIGH -> AppConfig.removeObjectConfig.highDimension ?: 1920
            BEST -> AppConfig.removeObjectConfig.proDimension ?: 3000
        }

    /**
     * HIGH's threshold is NORMAL's size, and BEST's is HIGH's size, for example 1920 with no
     * config value.
     */
    val threshold: Int get() = if (this == NORMAL) 0 else values()[ordinal - 1].size
}
