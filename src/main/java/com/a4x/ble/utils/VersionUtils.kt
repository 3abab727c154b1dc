/*
 * Compares dotted numeric version strings and maps the account's node name to a short environment
 * label.
 */
package com.a4x.ble.utils

import com.ai.addxbase.AccountManager

object VersionUtils {
    /**
     * 版本号比较 比较两个版本号的大小
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 大于0，固件1版本较新； 小于0，固件2版本较新； 等于0，版本相同
     */
    fun compareVersions(version1: String, version2: String): Int {
        // 去掉类似于 1.0.0-beta 或 -alpha 的后缀
        val versionParts1 = version1.split("-", limit = 2)[0].split(".")
            .map { it.toInt() }
        // Any non-numeric part, including an empty string, makes toInt throw
        // NumberFormatException.
        val versionParts2 = version2.split("-", limit = 2)[0].split(".")
            .map { it.toInt() }

        // Missing trailing parts count as 0, so "1.2" equals "1.2.0". "1.10-beta" is newer than
        // "1.9" because 10 > 9 at index 1.
        val maxLength = maxOf(versionParts1.size, versionParts2.size)

        for (i in 0 until maxLength) {
            val v1 = if (i < versionParts1.size) versionParts1[i] else 0
            val v2 = if (i < versionParts2.size) versionParts2[i] else 0

            if (v1 != v2) {
                return v1.compareTo(v2)
            }
        }

        return 0
    }

    fun getEnv(): String {
        // A null node or any unlisted name yields an empty string, and test-us and test-eu both
        // become test.
        val node = AccountManager.getInstance().node ?: return ""
        return when (node) {
            "prod-us" -> "us"
            "prod-eu" -> "eu"
            "test-us" -> "test"
            "test-eu" -> "test"
            "staging-us" -> "staging-us"
            "staging-eu" -> "staging-eu"
            "staging" -> "staging"
            "pre-us" -> "pre-us"
            "pre-eu" -> "pre-eu"
            "prod" -> "cn"
            "pre" -> "pre"
            "test" -> "test"
            else -> ""
        }
    }
}
