package app.save

import android.net.Uri

/**
 * A picture saved to the gallery: savedImage is the gallery entry (watermarked for a non-premium
 * user), uri the unmarked picture to edit further (the same entry when no watermark was drawn).
 */
data class SaveResult(val savedImage: Uri, val uri: Uri)
