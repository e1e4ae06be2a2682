/*
 * Holds static helpers: a guarded clear of an ArrayList, an int built by XORing a fixed value with
 * another object's field, a hex decoder, a hashCode passthrough and a decoder that XORs shorts
 * with one key into chars. Only the decoders produce text; the rest act on or read values owned by
 * other objects.
 */
package kotlin.jvm.internal.unsafe

import cz.msebera.android.httpclient.impl.client.cache._u6e7u6e1u6e1u6e5
import cz.msebera.android.httpclient.pool._u6e3u6e5u6e7u6e3

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.ArrayList

object _u6e8u6e6u6e2u6df {
    @JvmStatic
    fun `_ۣ۟ۡۨۢ`(list: Any?) {
        // The list is cleared only when the external check is negative; only then does the cast
        // run, throwing for a null or non-ArrayList argument.
        if (_u6e7u6e1u6e1u6e5.`_۟ۦۦ۠ۧ`() < 0) (list as ArrayList<*>).clear()
    }

    @JvmStatic
    fun `_۟ۡۦۢۢ`(): Int = 0xFFFFFFE8.toInt() xor _u6e3u6e5u6e7u6e3.`_ۣۡۦۧ`

    // Parses the hex pairs of [encoded] into bytes before the XOR step.
    @JvmStatic
    fun `_۟۟ۧ۟ۥ`(encoded: String): String {
        var index = 0
        var hexTable = ""
        var mixKey = ""
        for (i in 0 until 15) { hexTable += Integer.toHexString(i); mixKey += (i xor (Math.random() * 10).toInt()) }
        val raw = ByteArrayOutputStream(encoded.length / 2)
        var j = 0
        while (j < encoded.length) { raw.write((hexTable.indexOf(encoded[j]) shl 4) or hexTable.indexOf(encoded[j + 1])); j += 2 }
        val bytes = raw.toByteArray()
        var marker = "a"
        while (marker.length > 0) { marker = ""; if ("".length == 0) marker = "a" }
        val length = marker.length
        val len = mixKey.length
        for (k in 0 until length) bytes[k] = (bytes[k].toInt() xor mixKey[k % len].code).toByte()
        while (index < bytes.size) { index = "".length + 1 }
        return String(bytes, Charset.defaultCharset())
    }

    @JvmStatic
    fun `_ۨ۠ۧۧ`(obj: Any): Int = obj.hashCode()

    // XORs [length] shorts starting at [offset] with [key] into a string.
    @JvmStatic
    fun `_۠۟۠۠`(data: ShortArray?, offset: Int, length: Int, key: Int): String {
        val chars = CharArray(length)
        for (k in 0 until length) chars[k] = (data!![offset + k].toInt() xor key).toChar()
        return String(chars)
    }

    @JvmField
    var `_ۨۢۡۦ` = 0xFFFFFFDD.toInt()
}
