/*
 * Encodes and decodes TLV byte arrays made of a type byte, a length and a value. Two forms are
 * supported: one with a single unsigned length byte and one with a two-byte big-endian length. A
 * repeating-key XOR cipher serves for both encryption and decryption. The GATT callback uses
 * decryptXOR, decodeTLVData2 and the uppercase hex helper on data it reads.
 */
package com.a4x.ble.utils

import app.device.model.TlvMap

object TlvUtils {
    /**
     * 把 TLV byte 数组转成 TlvMap
     */
    fun decodeTLVData(tlvData: ByteArray): TlvMap {
        val tlvMap = TlvMap()
        var i = 0
        while (i < tlvData.size) {
            val type = tlvData[i++]
            // The length is read as unsigned (0–255). A truncated final record throws on the index
            // or on copyOfRange.
            val length = tlvData[i++].toInt() and 0xFF
            val value = tlvData.copyOfRange(i, i + length)
            tlvMap.put(type, value)
            i += length
        }
        return tlvMap
    }

    fun decodeTLVData2(tlvData: ByteArray): TlvMap {
        val tlvMap = TlvMap()
        var i = 0
        while (i < tlvData.size) {
            val type = tlvData[i++]
            // For example, bytes 01 01 02 give type 1 with length 0x0102, which is 258.
            val high = (tlvData[i++].toInt() and 0xFF) shl 8
            val low = tlvData[i++].toInt() and 0xFF
            val length = high or low
            val value = tlvData.copyOfRange(i, i + length)
            tlvMap.put(type, value)
            i += length
        }
        return tlvMap
    }

    /**
     * 把 List<Pair<Byte, ByteArray>> 转成 byte 数组
     */
    fun encodeTLVData(entries: ArrayList<Pair<Byte, ByteArray>>): ByteArray {
        val outputStream = mutableListOf<Byte>()
        for ((type, value) in entries) {
            outputStream.add(type)
            outputStream.add(value.size.toByte())  // 注意最多255字节
            outputStream.addAll(value.toList())
        }
        return outputStream.toByteArray()
    }

    fun encodeTLVData2(entries: ArrayList<Pair<Byte, ByteArray>>): ByteArray {
        val outputStream = mutableListOf<Byte>()
        for ((type, value) in entries) {
            outputStream.add(type)

            // 长度用2字节表示（高字节在前）
            val length = value.size
            // Only the low 16 bits are written. For example, a length of 300 is written as 0x01
            // 0x2C, so values must stay within 65535 to decode correctly.
            val lengthHigh = (length shr 8).toByte()
            val lengthLow = (length and 0xFF).toByte()
            outputStream.add(lengthHigh)
            outputStream.add(lengthLow)

            outputStream.addAll(value.toList())
        }
        return outputStream.toByteArray()
    }

    /**
     * XOR 加密
     * @param data 原始数据数组
     * @param key 异或 key，字符串形式
     * @return 加密后的数据
     */
    fun encryptXOR(data: ByteArray, key: String): ByteArray {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val result = ByteArray(data.size)

        for (i in data.indices) {
            // The key bytes repeat cyclically. With a 2-byte key, data index 3 uses key byte 1.
            result[i] = (data[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        }
        return result
    }

    fun decryptXOR(data: ByteArray, key: String): ByteArray {
        // XOR with the same key undoes itself, so decryption is the same operation as encryption.
        return encryptXOR(data, key)
    }

    /**
     * Gives uppercase hex. The callback uses it both for logging and for its minimum-length check.
     */
    fun ByteArray.toHexString(): String {
        return joinToString("") { eachByte ->
            "%02X".format(eachByte)
        }
    }
}
