package app.cache

import com.belvovia.common.utils.Md5Utils

/**
 * The cache file name of a url: its MD5 hex, so the same url always maps to the same file and
 * the name holds no path or query characters.
 */
internal fun String.toCacheFileName(): String = Md5Utils.md5(this)
