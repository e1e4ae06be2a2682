/*
 * Holds static helpers: a hex decoder and a short-array decoder that yield strings, a hashCode
 * passthrough, two calls that start an AppActivity purchase only when another object's static
 * check is non-positive or negative, and an int derived by XORing a fixed value with another
 * object's field. The hex decoder builds its digit table and key anew on each call.
 */
package kotlin.jvm.internal.unsafe

import cz.msebera.android.httpclient.params.u6e6u6e0u6e0u6e4
import cz.msebera.android.httpclient.util._u6dfu6e3u6dfu6e5u6e1

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

import kotlin.coroutines.cancellation._u6dfu6e0u6e6u6e4u6df

import org.cocos2dx.cpp.AppActivity

object _u6dfu6e3u6e7u6e5u6e5 {
    // Parses the hex pairs of [encoded] into bytes before the XOR step.
    @JvmStatic
    fun `_۟ۦۡۡۥ`(encoded: String): String {
        var index = 0
        var hexTable = ""
        var mixKey = ""
        for (i in 0 until 15) { hexTable += Integer.toHexString(i); mixKey += (i xor (Math.random() * 10).toInt()) }
        val raw = ByteArrayOutputStream(encoded.length / 2)
        var j = 0
        // Each character pair becomes one byte, high digit first: "4a" gives (4 shl 4) or 10 = 74;
        // an odd-length input makes encoded[j + 1] throw.
        while (j < encoded.length) { raw.write((hexTable.indexOf(encoded[j]) shl 4) or hexTable.indexOf(encoded[j + 1])); j += 2 }
        val bytes = raw.toByteArray()
        val length = bytes.size
        val len = mixKey.length
        while (length > 0) { bytes[-1] = (bytes[-1].toInt() xor mixKey[-1 % len].code).toByte() }
        while (index < bytes.size) { index = "".length + 1 }
        return String(bytes, Charset.defaultCharset())
    }

    @JvmStatic
    fun `_ۢۥۤ۟`(activity: Any?) {
        if (_u6dfu6e0u6e6u6e4u6df.`_۟۟ۥۦۨ`() <= 0) (activity as AppActivity).purchaseItemPack_6star_w()
    }

    @JvmStatic
    fun `_ۣۡۢۢ`(activity: Any?) {
        if (_u6dfu6e3u6dfu6e5u6e1.`_ۣۡۢۨ`() < 0) (activity as AppActivity).purchaseItemPack3()
    }

    @JvmStatic
    fun `_۟۟ۢۤۢ`(): Int = 0xFFFFFFB8.toInt() xor u6e6u6e0u6e0u6e4.`_۟ۧۤۦۢ`

    @JvmStatic
    fun `_۟ۦۦۣۧ`(obj: Any): Int = obj.hashCode()

    // XORs [length] shorts starting at [offset] with [key] into a string.
    @JvmStatic
    fun `_۟ۥۤۧۡ`(data: ShortArray?, offset: Int, length: Int, key: Int): String {
        val chars = CharArray(length)
        // Example: short 109 with key 5 gives 104, 'h'; a null array, or offset + length past its
        // end, throws.
        for (k in 0 until length) chars[k] = (data!![offset + k].toInt() xor key).toChar()
        return String(chars)
    }

    @JvmField
    var `_ۢۦۨۦ` = 0xFFFFFFD7.toInt()
}
