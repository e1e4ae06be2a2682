/*
 * Static helpers with no shared state: a short-array XOR decoder, a hex-and-key text routine and a
 * hashCode pass-through. It also holds wrappers that cast their Object arguments to AppActivity or
 * Iterator and act only when another class's static method returns a value in a set range;
 * otherwise they do nothing or return null. The logout wrapper uses PduStringHelper.xorCode as its
 * gate.
 */
package kotlin.coroutines.cancellation;

import cz.msebera.android.httpclient.pool._u6dfu6dfu6e4u6e7u6e3;
import cz.msebera.android.httpclient.util._u6dfu6e3u6dfu6e5u6e1;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import java.util.UUID;

import kotlin.io._u6dfu6e2u6e6u6e7u6e0;
import kotlin.sequences._u6dfu6e1u6e3u6e7u6e0;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.pdu.PduStringHelper;

public class _u6dfu6e3u6e8u6e6u6e7 {

    public static int _ۨۦۥ = -84;

    public static int _ۣۤۡۢ() {
        // Flips only the low bits set in 0x67, so a field value of 0 gives 103.
        return 0x67 ^ _u6dfu6dfu6e4u6e7u6e3._۟ۡ۠ۦۡ;
    }

    public static String _ۡۦۣ۟(short[] codes, int offset, int count, int seed) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Each code is XORed with seed and then narrowed to a 16-bit char.
            chars[i] = (char) (codes[offset + i] ^ seed);
        }
        return new String(chars);
    }

    // Hex-decodes the text, then XORs it with a randomly generated digit key.
    public static String _۟ۧۤ۟ۨ(String encrypted) {
        String archive = "";
        String key = "";

        // archive gets the digits 0 to e; key gets one or two decimal characters per step, because
        // i runs up to 14.
        for (int i = 0; i < 15; i++){
            archive = archive + Integer.toHexString(i);
            key = key + ((int)(Math.random()*10)^i);

        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(encrypted.length() / 2);
        for (int i = 0; i < encrypted.length(); i+=2) {
            // Pairs of characters become bytes, high nibble first. An odd length throws on
            // charAt(i+1).
            out.write((archive.indexOf(encrypted.charAt(i)) << 4) | (archive.indexOf(encrypted.charAt(i+1))));
        }
        byte[] decrypted = out.toByteArray();


        int len;
        len = decrypted.length;
        int keylen = key.length();
        while (len > 0){
            decrypted[-1] ^= key.charAt(-1 % keylen);
        }

        for (int i = 0; i < decrypted.length; i = "".length() + 1) {}
        return new String(decrypted);
    }

    public static int _ۧۢۨۢ(Object o) {
        return o.hashCode();
    }

    public static void ۥۣۢ۟(Object builderOne) {
        // oneStoreInit runs only when the gate is negative.
        if (_u6dfu6e3u6dfu6e5u6e1._ۣۡۢۨ() < 0) {
            ((AppActivity) builderOne).oneStoreInit();
        }
    }

    public static void _ۣ۟ۤۧۡ(Object builderGl) {
        // googlelogoutFunction runs only when PduStringHelper.xorCode is negative.
        if (PduStringHelper.xorCode() < 0) {
            ((AppActivity) builderGl).googlelogoutFunction();
        }
    }

    public static Object _۟۠۠ۡۨ(Object iterator){
        // 반복자에서 다음 데이터를 꺼내 온다.
        if (_u6dfu6e1u6e3u6e7u6e0._ۣۨۥۥ() <= 0) {
            return ((Iterator) iterator).next();
        }
        return null;
    }

    public static UUID _ۣ۠ۤۦ() {
        // Returns a fresh random UUID when the gate is zero or more, and null otherwise.
        if (_u6dfu6e2u6e6u6e7u6e0._ۢۢۡ۠() >= 0) {
            return UUID.randomUUID();
        }
        return null;
    }
}
