/*
 * Downloads a remote file through Glide and keeps a copy in the creative directory from
 * DirManager, returning the URL paired with whether a cached copy is ready. cacheFile first checks
 * for an existing file at the derived path and otherwise suspends while Glide preloads the URL.
 * FileDownloadListener resumes the coroutine with the result of copying Glide's file into the
 * cache path, or with false when loading fails. One shared instance is kept in the companion.
 */
package app.cache

import android.content.Context
import android.util.Log
import com.ai.addxbase.DirManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class CacheFileUtils private constructor(val context: Context) {

    companion object {
        private var instance: CacheFileUtils? = null

        /**
         * The first call fixes the context; later calls return the same instance and ignore the
         * context passed in.
         */
        fun getInstance(context: Context): CacheFileUtils {
            if (instance == null) instance = CacheFileUtils(context)

            return instance!!
        }
    }

    /**
     * Bridges Glide's callbacks to the suspended cacheFile call; exactly one of its two methods
     * resumes the continuation.
     */
    private class FileDownloadListener(
        private val url: String, private val continuation: CancellableContinuation<Pair<String, Boolean>>,
        private val cacheFileUtils: CacheFileUtils,
        private val file: File
    ) : RequestListener<File> {

        override fun onResourceReady(
            resource: File, model: Any?, target: com.bumptech.glide.request.target.Target<File>?,
            dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            val result = cacheFileUtils.copyFile(resource, file)
            Log.d("CacheFileUtils", "file download success url = $url result = $result")

            // The continuation may already be cancelled, so it is resumed only while active; a
            // second resume would throw.
            if (continuation.isActive) {
                continuation.resume(Pair(url, result))
            }
            // Returning false lets Glide hand the file to the preload target, which clears
            // the request.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<File>?,
            isFirstResource: Boolean
        ): Boolean {
            Log.d("CacheFileUtils", "file download fail url = $url")
            if (continuation.isActive) {
                continuation.resume(Pair(url, false))
            }
            // Returning true marks the failure as handled, so the preload target's own failure
            // callback is not called.
            return true
        }
    }

    suspend fun cacheFile(url: String, type: String): Pair<String, Boolean> {
        Log.d("CacheFileUtils", "load url = $url")

        val fileName = getFileName(url, type)
        Log.d("CacheFileUtils", "fileName = $fileName")

        val file = File(fileName)
        // Any file already at the path counts as cached, so no download or copy happens.
        if (file.exists()) {
            Log.d("CacheFileUtils", "file exist url = $url")
            return Pair(url, true)
        }

        return suspendCancellableCoroutine { continuation ->
            Glide.with(context).asFile()
                .load(url).addListener(FileDownloadListener(url, continuation, this@CacheFileUtils, file)).preload()
        }
    }

    /**
     * The type argument does not affect the path; the name comes only from url.toCacheFileName().
     */
    fun getFileName(url: String, type: String): String {
        val cacheDir = DirManager.getInstance().creativePath  // 获取 cacheDir
        val fileName = url.toCacheFileName()
        return cacheDir + File.separator + fileName
    }

    /**
     * Returns true only if the source is a readable regular file, the target directory is
     * writable, and the whole stream is copied.
     */
    private fun copyFile(sourceFile: File, targetFile: File): Boolean {
        if (sourceFile.exists() && sourceFile.isFile && sourceFile.canRead()) {
            if (!targetFile.parentFile.exists()) {
                targetFile.parentFile.mkdirs()
            }
            if (targetFile.parentFile.canWrite()) {
                // Removes any earlier file at the target path before a new one is written.
                if (targetFile.exists()) {
                    targetFile.delete()
                }
                try {
                    FileInputStream(sourceFile).use { fileInputStream ->
                        FileOutputStream(targetFile).use { fileOutputStream ->
                            val byteArray = ByteArray(1024)
                            // read returns -1 at end of stream. A 2500-byte source is written as
                            // 1024, 1024 and 452 bytes, and the next read ends the loop.
                            while (true) {
                                val len = fileInputStream.read(byteArray)
                                if (len <= 0) {
                                    break
                                }
                                fileOutputStream.write(byteArray, 0, len)
                            }
                        }
                    }
                    return true
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    targetFile.delete()
                } catch (e: IOException) {
                    e.printStackTrace()
                    targetFile.delete()
                }
            }
        }

        return false
    }
}
