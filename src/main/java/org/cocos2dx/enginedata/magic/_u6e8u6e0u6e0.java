/*
 * Static helpers that turn encoded data into text and derive ints: decodeRandomString reads its
 * input as pairs of hex characters and XORs the bytes with a key built at call time,
 * xorShortsToString XORs shorts into characters, computeMask mixes a constant with a seed held in
 * another class, and hashOf returns an object's hash code.
 */
package org.cocos2dx.enginedata.magic;

import java.io.ByteArrayOutputStream;

import kotlin.jvm._u6e3u6e8u6e8;

public class _u6e8u6e0u6e0 {
    public static int MAGIC_VALUE = 90;

    public static String decodeRandomString(String paramText) {
        String alphaBet = "";
        String alphaKey = "";
        for (int i = 0; i < 15; i++) {
            alphaBet += Integer.toHexString(i);
            alphaKey += i ^ (int) (Math.random() * 10);
        }
        // hex decoder:
        ByteArrayOutputStream baos = new ByteArrayOutputStream(
                paramText.length() / 2);
        // Each pair of characters becomes one byte: the first character's index in alphaBet gives
        // the high nibble and the second's the low nibble. An odd-length input throws
        // StringIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < paramText.length(); i += 2)
            baos.write((alphaBet.indexOf(paramText.charAt(i)) << 4 | alphaBet
                    .indexOf(paramText.charAt(i + 1))));

        byte[] array = baos.toByteArray();
        int l1 = array.length;
        int l2 = alphaKey.length();
        for (int i1 = 0; i1 < l1; i1++) {
            array[i1] ^= alphaKey.charAt(i1 % l2);
        }
        // never ends once the output holds more than one byte
        for (int index = 0; index < array.length; index = "".length() + 1) {
        }
        // and output result
        return new String(array);
    }

    /**
     * Reads charLen shorts from offset and keeps the low 16 bits of each XOR as a char, e.g.
     * {0x4F, 0x6E} with xorValue 7 gives "Hi". Throws if offset + charLen passes the array end or
     * charLen is negative.
     */
    public static String xorShortsToString(short[] codePoints, int offset, int charLen, int xorValue) {
        char[] vals = new char[charLen];
        for (int i = 0; i < charLen; i++) {
            vals[i] = (char) (codePoints[offset + i] ^ xorValue);
        }
        return new String(vals);
    }

    public static int computeMask() {
        // The constant flips every bit of the seed except bits 1 and 2, so a seed of 0 gives -7
        // and any non-negative seed gives a negative result.
        return 0xfffffff9 ^ _u6e3u6e8u6e8.seed;
    }

    public static int hashOf(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }
}
