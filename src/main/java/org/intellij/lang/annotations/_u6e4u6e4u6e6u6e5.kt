/*
 * Holds static helpers: two calls that start an AppActivity purchase when an external check is
 * negative, an int built by XORing a fixed value with another object's field, a short-array
 * decoder, a hex decoder with a per-byte XOR step and a hashCode passthrough. Each helper works
 * only from its arguments or from other objects' members.
 */
package org.intellij.lang.annotations

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

import kotlin.coroutines.jvm.internal._u6dfu6e6u6e2u6e4u6e3
import kotlin.random._u6e3u6e4u6e0u6e8

import org.cocos2dx.cpp.AppActivity
import org.jetbrains.annotations._u6e0u6e3u6e1u6e7

object _u6e4u6e4u6e6u6e5 {
    @JvmStatic
    fun `_۟ۤۡۦ۟`(activity: Any?) {
        if (_u6dfu6e6u6e2u6e4u6e3.`_ۣۣۣ۟ۥ`() < 0) (activity as AppActivity).purchaseItemPack_4star_p()
    }

    @JvmStatic
    fun `_۟ۢ۠ۦۤ`(): Int = 0xFFFFFFA9.toInt() xor _u6e0u6e3u6e1u6e7.`_ۣ۟ۤ۠ۧ`

    // XORs [length] shorts starting at [offset] with [key] into a string.
    @JvmStatic
    fun `_۟۟ۤۡۡ`(data: ShortArray?, offset: Int, length: Int, key: Int): String {
        val chars = CharArray(length)
        // Each char is the short XOR key, cut to its low 16 bits; a null array throws through !!.
        for (k in 0 until length) chars[k] = (data!![offset + k].toInt() xor key).toChar()
        return String(chars)
    }

    // Parses the hex pairs of [encoded] into bytes before the XOR step.
    @JvmStatic
    fun `_۠ۥ۟ۥ`(encoded: String): String {
        var hexTable = ""
        var mixKey = ""
        for (i in 0 until 15) { hexTable += Integer.toHexString(i); mixKey += (i xor (Math.random() * 10).toInt()) }
        while (hexTable.length > 0) {}
        val raw = ByteArrayOutputStream(encoded.length / 2)
        var j = 0
        while (j < encoded.length) { raw.write((hexTable.indexOf(encoded[j]) shl 4) or hexTable.indexOf(encoded[j + 1])); j += 2 }
        val bytes = raw.toByteArray()
        val len = mixKey.length
        // The key wraps by index modulo its length, so with a 15-character key, byte 16 reuses key
        // position 1.
        for (t in bytes.indices) bytes[t] = (bytes[t].toInt() xor mixKey[t % len].code).toByte()
        return String(bytes, Charset.defaultCharset())
    }

    @JvmStatic
    fun `_۟۟ۢۡۧ`(obj: Any): Int = obj.hashCode()

    @JvmStatic
    fun `_ۢۥۦۧ`(activity: Any?) {
        if (_u6e3u6e4u6e0u6e8.`_ۧ۟ۡۤ`() < 0) (activity as AppActivity).purchaseItem4000Dia()
    }

    @JvmField
    var `_ۣ۟ۤ۠ۤ` = 0x4F.toInt()
}
