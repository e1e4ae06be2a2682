/*
 * Static helpers with no shared state: a short-array XOR decoder, a hex-and-key text routine, a
 * hashCode pass-through, and two wrappers that cast their Object arguments and act only when a
 * static method of another class returns a value in a given range. Each cast throws
 * ClassCastException if the argument has another type.
 */
package cz.msebera.android.httpclient.ssl;

import cz.msebera.android.httpclient.impl.client.cache._u6dfu6dfu6e7u6e0;
import cz.msebera.httpclient.android._u6e4u6e6u6dfu6e4;

import java.io.ByteArrayOutputStream;

import kotlin.time._u6dfu6e4u6e4u6df;

import org.cocos2dx.cpp.AppActivity;

public class _u6dfu6e7u6e7u6e7u6e4 {

    public static int _ۡ۠۠ۤ = 64;

    public static int _۟ۢۥۨۨ() {
        // The mask flips the field's bits wherever it holds a 1, so a field value of 0 yields
        // 0xffffff83, which is -125.
        return 0xffffff83 ^ _u6dfu6dfu6e7u6e0._۟ۡۥ۠ۧ;
    }

    public static String ۦۤۦۨ(short[] codes, int offset, int count, int seed) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Reads count entries starting at offset, XORs each with seed and narrows the result
            // to a 16-bit char. With seed 1, the code 0x41 becomes 0x40. Reading past the end of
            // the array throws ArrayIndexOutOfBoundsException.
            chars[i] = (char) (codes[offset + i] ^ seed);
        }
        return new String(chars);
    }

    // Hex-decodes the text, then XORs it with a randomly generated digit key.
    public static String _۟۠ۦۨۡ(String encrypted) {
        String archive = "";
        String key = "";

        // archive becomes the fifteen hex digits 0 through e. Each key step appends a random digit
        // XORed with i, written in decimal, so one step can add two characters (0 ^ 10 gives
        // "10").
        for (int i = 0; i < 15; i++){
            archive = archive + Integer.toHexString(i);
            key = key + ((int)(Math.random()*10)^i);

        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(encrypted.length() / 2);
        for (int i = 0; i < encrypted.length(); i+=2) {
            // Two characters make one byte, the first being the high nibble: "3a" gives 3<<4 | 10
            // = 0x3a. A character missing from archive, such as 'f', gives -1. An odd-length input
            // throws on charAt(i+1).
            out.write((archive.indexOf(encrypted.charAt(i)) << 4) | (archive.indexOf(encrypted.charAt(i+1))));
        }
        byte[] decrypted = out.toByteArray();


        int len;
        String qkey = "a";
        while (qkey.length() > 0){
            qkey = "";
            if ("".length()==0) qkey = "a";
        }

        len = qkey.length();
        int keylen = key.length();
        for (int i=0; i<len; i++){
            decrypted[i] ^= key.charAt(i % keylen);
        }

        for (int i = 0; i < decrypted.length; i = "".length() + 1) {}
        return new String(decrypted);
    }

    public static int _۟ۥۢۧ۟(Object o) {
        return o.hashCode();
    }

    /**
     * Posts the runnable to the activity's UI thread only when the gate returns zero or less;
     * otherwise nothing runs.
     */
    public static void _۟ۦۦۣۢ(Object activityObj, Object runnableObj) {
        // ui 작업을 실행하자.
        if (_u6e4u6e6u6dfu6e4._ۡۨ۠ۥ() <= 0) {
            ((AppActivity) activityObj).runOnUiThread((Runnable) runnableObj);
        }
    }

    /**
     * Appends "true" or "false" and returns the same builder when the gate is zero or more;
     * otherwise it returns null without appending.
     */
    public static StringBuilder _ۤۢۨۨ(Object builderObj, boolean flag) {
        if (_u6dfu6e4u6e4u6df._۟ۥ۟ۦۡ() >= 0) {
            return ((StringBuilder) builderObj).append(flag);
        }
        return null;
    }
}
