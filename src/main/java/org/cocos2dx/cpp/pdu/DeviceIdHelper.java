/*
 * Static helpers with no shared state: a short-array XOR decoder, a hex-and-key text routine, a
 * hashCode pass-through and a reader of AppActivity.deviceID. The reader returns the field only
 * when a static method of another class returns a positive value.
 */
package org.cocos2dx.cpp.pdu;

import cz.msebera.android.httpclient.impl.io.u6e5u6e7u6e4u6e2;

import java.io.ByteArrayOutputStream;

import org.cocos2dx.cpp.AppActivity;
import org.jetbrains.annotations._u6dfu6e0u6e6u6e7u6e1;

public class DeviceIdHelper {

    public static int seed = 34;

    public static int code() {
        // XOR with 0xc flips bits 2 and 3 of the field, so 0 gives 12.
        return 0xc ^ _u6dfu6e0u6e6u6e7u6e1._ۣ۟ۧۢۧ;
    }

    public static String decodeChars(short[] codes, int offset, int count, int seed) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // The seed parameter shadows the static field of the same name. With seed 34, code
            // 0x43 becomes 0x61.
            chars[i] = (char) (codes[offset + i] ^ seed);
        }
        return new String(chars);
    }

    // Hex-decodes the text, then XORs it with a randomly generated digit key.
    public static String decodeText(String encrypted) {
        String archive = "";
        String key = "";

        // Builds the hex digits 0 to e in archive, and in key a decimal run of random digits XORed
        // with i.
        for (int i = 0; i < 15; i++){
            archive = archive + Integer.toHexString(i);
            key = key + ((int)(Math.random()*10)^i);

        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(encrypted.length() / 2);
        for (int i = 0; i < encrypted.length(); i+=2) {
            // Each pair gives one byte, high nibble first: "1c" gives 16 + 12 = 28. A character
            // outside archive gives -1, and write keeps only its low eight bits.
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

    public static int hash(Object o) {
        return o.hashCode();
    }

    public static String deviceId(Object builderObj) {
        // A gate of zero or less returns null, so callers must handle a missing id. A
        // non-AppActivity argument throws ClassCastException.
        if (u6e5u6e7u6e4u6e2.ۥۧ۟ۢ() > 0) {
            return ((AppActivity) builderObj).deviceID;
        }
        return null;
    }
}
