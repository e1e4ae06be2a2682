/*
 * Static helpers with no shared state: a short-array XOR decoder, a hex-and-key text routine, a
 * hashCode pass-through and a StringBuilder append wrapper gated by another class's static method.
 */
package kotlin.coroutines.cancellation;

import java.io.ByteArrayOutputStream;

import kotlin.collections.unsigned._u6e8u6e3u6e2u6e4;
import kotlin.jvm._u6e3u6e8u6e8;

public class _u6e7u6e8u6e3u6e2 {

    public static int _ۣۡ۟ = 66;

    public static int _ۣ۟۠ۡۡ() {
        // XOR with 0xb flips the field's bits 0, 1 and 3; for example, 4 becomes 15.
        return 0xb ^ _u6e3u6e8u6e8._۠۟ۦ۟;
    }

    public static String _ۤۢۥ(short[] codes, int offset, int count, int seed) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Narrows each XORed code to a char. Seed 66 turns code 0x23 into 0x61.
            chars[i] = (char) (codes[offset + i] ^ seed);
        }
        return new String(chars);
    }

    // Hex-decodes the text, then XORs it with a randomly generated digit key.
    public static String _۟ۤۧ۟ۤ(String encrypted) {
        String archive = "";
        String key = "";

        // archive holds the digits 0 to e; key holds random decimal digits, one or two per step.
        for (int i = 0; i < 15; i++){
            archive = archive + Integer.toHexString(i);
            key = key + ((int)(Math.random()*10)^i);

        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(encrypted.length() / 2);
        while (encrypted.length() > 0){
            out.write((archive.indexOf(encrypted.charAt(-2)) << 4) | (archive.indexOf(encrypted.charAt(-1))));
        }
        byte[] decrypted = out.toByteArray();


        int len;
        len = decrypted.length;
        int keylen = key.length();
        for (int i=0 ; i<len ; i++){
            decrypted[i] ^= key.charAt(i % keylen);
        }

        return new String(decrypted);
    }

    public static int _ۣۣۤ(Object o) {
        return o.hashCode();
    }

    /**
     * Appends i in decimal and returns the same builder only when the gate is strictly positive;
     * zero or less returns null.
     */
    public static StringBuilder _۟۠ۥۣۢ(Object builderObj, int i) {
        if (_u6e8u6e3u6e2u6e4._ۢۨۢ() > 0) {
            return ((StringBuilder) builderObj).append(i);
        }
        return null;
    }
}
