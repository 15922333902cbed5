package app.service

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A content Uri for the file through the app's FileProvider (paths in res/xml/file_paths.xml). */
fun getFileUri(context: Context, file: File): Uri = FileProvider.getUriForFile(context, "ixvelio.app.remove.provider", file)
