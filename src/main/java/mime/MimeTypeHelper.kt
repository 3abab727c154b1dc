package mime

import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * Mime type of a file from its extension (without the dot), as the platform's table knows it;
 * "application/octet-stream" for an unknown or empty extension.
 */
object MimeTypeHelper {
    private const val DEFAULT_MIME_TYPE = "application/octet-stream"

    @JvmStatic
    fun guessMimeTypeFromExtension(extension: String?): String {
        if (extension.isNullOrEmpty()) return DEFAULT_MIME_TYPE
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
            ?: DEFAULT_MIME_TYPE
    }
}
