package ixvelio.app.remove.network.model

import java.io.File
import me.d0_2
import me.y
import me.z_2

data class ScanObjectModel(
    var sessionId: z_2.c_2? = null,
    var originalPreviewImage: z_2.c_2? = null,
) {

    fun setOriginalPreviewImage(processingImageFile: File) {
        this.originalPreviewImage = z_2.c_2.c(
            "original_preview_image",
            processingImageFile.name,
            d0_2(processingImageFile, y.a_2.a("image/*"))
        )
    }

    fun setSessionId(sessionId: String){
        this.sessionId = z_2.c_2.b("session_id", sessionId)
    }

}
