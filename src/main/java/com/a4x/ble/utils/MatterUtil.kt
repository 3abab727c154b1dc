/*
 * Derives two repeatable numbers from a serial string by splitting its MD5 digest into four
 * base-16 slices, summing them and taking the remainder by a fixed bound. It also builds random
 * alphanumeric strings from a SecureRandom-backed source. The discriminator and the pincode share
 * the same slicing and differ only in modulus and in the pincode's skip list.
 */
package com.a4x.ble.utils

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Md5Utils
import java.math.BigInteger
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

object MatterUtil {

    val random: kotlin.random.Random = SecureRandom().asKotlinRandom()

    fun generateDiscriminator(userSn: String): Long {
        val md5 = Md5Utils.md5(userSn)
        // The slices are characters 0–8, 8–16 and 16–24, plus the last 8. Each slice must parse as
        // hex or BigInteger throws.
        val chunks = arrayOf(
            md5.take(8),
            md5.take(16).takeLast(8),
            md5.take(24).takeLast(8),
            md5.takeLast(8)
        ).map { BigInteger(it, 16) }
        val combined = chunks[0] + chunks[1] + (chunks[2] + chunks[3])
        val maxValue = 134217727L
        return combined.remainder(BigInteger.valueOf(maxValue)).toLong()
    }

    fun generatePincode(userSn: String): Long {
        val invalidPasscodes = listOf(
            11111111L, 22222222L, 33333333L, 44444444L, 55555555L,
            66666666L, 77777777L, 88888888L, 12345678L, 87654321L
        )
        
        val md5 = Md5Utils.md5(userSn)
        val chunks = arrayOf(
            md5.take(8),
            md5.take(16).takeLast(8),
            md5.take(24).takeLast(8),
            md5.takeLast(8)
        ).map { BigInteger(it, 16) }
        val combined = chunks[0] + chunks[1] + (chunks[2] + chunks[3])
        val maxValue = 99999998L
        // The result is 0 to 99999997. A listed value such as 11111111 is bumped to 11111112,
        // which is unlisted, so the loop exits.
        var result = combined.remainder(BigInteger.valueOf(maxValue)).toLong()
        
        // 确保生成的passcode不在无效列表中
        while (result in invalidPasscodes) {
            result++
        }
        
        return result
    }

    fun generateRandomString(length: Int): String {
        val charPool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        // A zero or negative length gives an empty range and so an empty string.
        val result = (1..length).map { charPool[random.nextInt(0, charPool.size)] }.joinToString("")
        LogUtils.d("MatterUtil","joinToString length:${result.length}")
        return result
    }
}
