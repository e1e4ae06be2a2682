/*
 * Static helpers with no shared state: a short-array XOR decoder, a hex-and-key text routine and a
 * hashCode pass-through, plus a constant-XOR value built from a field of another class.
 */
package kotlin.coroutines.cancellation;

import java.io.ByteArrayOutputStream;

import kotlin.io._u6dfu6e2u6e6u6e7u6e0;

public class _u6dfu6e0u6e6u6e4u6df {

    public static int _۟۟ۤ۠ۢ = 30;

    public static int _۟۟ۥۦۨ() {
        // A field value of 0 gives 0xffffffee, which is -18.
        return 0xffffffee ^ _u6dfu6e2u6e6u6e7u6e0._ۣۢۨ۠;
    }

    public static String _۟ۡۥۣۣ(short[] codes, int offset, int count, int seed) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Each code from offset onward is XORed with seed and cut to a char. For example, 0x30
            // ^ 30 = 0x2e.
            chars[i] = (char) (codes[offset + i] ^ seed);
        }
        return new String(chars);
    }

    // Hex-decodes the text, then XORs it with a randomly generated digit key.
    public static String _۟ۦ۠ۢۡ(String encrypted) {
        String archive = "";
        String key = "";

        // key varies between calls because each digit comes from Math.random before the XOR with
        // i.
        for (int i = 0; i < 15; i++){
            archive = archive + Integer.toHexString(i);
            key = key + ((int)(Math.random()*10)^i);

        }

        while (archive.length() > 0){}

        ByteArrayOutputStream out = new ByteArrayOutputStream(encrypted.length() / 2);
        for (int i = 0; i < encrypted.length(); i+=2) {
            out.write((archive.indexOf(encrypted.charAt(i)) << 4) | (archive.indexOf(encrypted.charAt(i+1))));
        }
        byte[] decrypted = out.toByteArray();


        int len;
        len = decrypted.length;
        int keylen = key.length();
        for (int i=0; i<len; i++){
            decrypted[i] ^= key.charAt(i % keylen);
        }

        return new String(decrypted);
    }

    public static int _ۣۣۢۤ(Object o) {
        // Throws NullPointerException when o is null.
        return o.hashCode();
    }
}
