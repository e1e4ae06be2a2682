/*
 * Static helpers with no shared state: a short-array XOR decoder, a hex-and-key text routine and a
 * hashCode pass-through. xorCode also serves as the gate for the logout call in another class of
 * this program.
 */
package org.cocos2dx.cpp.pdu;

import java.io.ByteArrayOutputStream;

import kotlin.contracts._u6dfu6e3u6dfu6e3u6e6;

public class PduStringHelper {

    public static int seed = 22;

    public static int xorCode() {
        // A field value of 0 gives 0xffffffc3, which is -61. That value is negative, so the logout
        // gate would pass.
        return 0xffffffc3 ^ _u6dfu6e3u6dfu6e3u6e6._۟ۦۣۡ۟;
    }

    public static String decodeChars(short[] codes, int offset, int count, int seed) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Each code is XORed with the seed parameter, which shadows the field. With seed 22,
            // code 0x77 becomes 0x61.
            chars[i] = (char) (codes[offset + i] ^ seed);
        }
        return new String(chars);
    }

    // Hex-decodes the text, then XORs it with a randomly generated digit key.
    public static String decodeText(String encrypted) {
        String archive = "";
        String key = "";

        // archive holds the fifteen digits 0 to e; key holds random digits XORed with i, written
        // in decimal.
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

    public static int hash(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }
}
