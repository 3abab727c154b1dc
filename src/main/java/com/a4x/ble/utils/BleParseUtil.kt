/*
 * Walks the advertisement records in a BLE scan record and keeps the payload of the
 * manufacturer-specific record (type 0xFF). Each record is a length byte, a type byte and length
 * minus one data bytes. parse returns that payload as UTF-8 text and parseToHexString returns it
 * as lowercase hex. If several 0xFF records appear, the last one wins.
 */
package com.a4x.ble.utils

import android.bluetooth.le.ScanResult
import java.nio.ByteBuffer
import java.nio.ByteOrder

object BleParseUtil {
    fun parse(result: ScanResult?): String? {
        // A null result, scan record or byte array gives an empty string, while a record with no
        // 0xFF entry gives null.
        val data: ByteArray? = result?.scanRecord?.getBytes() ?: return ""
        val byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        var deviceName: ByteArray? = null;
        // At least a length byte, a type byte and one more byte must remain before another record
        // is read.
        while (byteBuffer.remaining() > 2) {
            // The length counts the type byte, so the data is length minus one bytes. For example,
            // 03 FF 41 42 gives type 0xFF with 2 data bytes.
            val length = byteBuffer.get().toInt() and 255
            // A zero length ends the significant part of the record, and any bytes after it are
            // padding.
            if (length == 0) break;
            val type = byteBuffer.get().toInt() and 255
            // 记录格式有误时忽略异常，继续读取后面的数据
            try {
                when (type) {
                    0x01 -> {
                        // Flags records (type 0x01) are skipped over without being read.
                        byteBuffer.position(byteBuffer.position() + length - 1);
                    }

                    0xFF -> {
                        val advertisingData = ByteArray(length - 1);
                        deviceName = advertisingData
                        byteBuffer.get(advertisingData, 0, advertisingData.size);
                    }

                    else -> {
                        byteBuffer.position(byteBuffer.position() + length - 1);
                    }
                }
            } catch (e: Exception) {
            }
        }

        // The bytes are decoded as UTF-8.
        return deviceName?.decodeToString();
    }

    fun parseToHexString(result: ScanResult?): String? {
        val data: ByteArray? = result?.scanRecord?.getBytes() ?: return ""
        val byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);

        var deviceName: ByteArray? = null;
        while (byteBuffer.remaining() > 2) {
            val length = byteBuffer.get().toInt() and 255
            if (length == 0) break;
            val type = byteBuffer.get().toInt() and 255
            // 记录格式有误时忽略异常，继续读取后面的数据
            try {
                when (type) {
                    0x01 -> {
                        byteBuffer.position(byteBuffer.position() + length - 1);
                    }

                    0xFF -> {
                        val advertisingData = ByteArray(length - 1);
                        deviceName = advertisingData
                        byteBuffer.get(advertisingData, 0, advertisingData.size);
                    }

                    else -> {
                        byteBuffer.position(byteBuffer.position() + length - 1);
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Gives the same payload as parse, but as lowercase hex instead of text.
        return if (deviceName != null) {
            deviceName.toHexString()
        } else {
            null
        }
    }
    /**
     * Each pair of hex digits becomes one character, for example "4142" gives "AB". An odd
     * trailing digit is converted on its own.
     */
    fun hexStringToAscii(hexString: String): String {
        return hexString.chunked(2).map { it.toInt(16).toChar() }.joinToString("")
    }

    /**
     * Formatter treats a negative byte as unsigned, so -1 becomes "ff".
     */
    fun ByteArray.toHexString(): String {
       return  joinToString("") { eachByte ->
            "%02x".format(eachByte)
        }
    }
}
