/*
 * Gates calls on an activity object: each wrapper casts the object, then calls a method or reads a
 * field on it only when another class's computeMask has the sign it tests for, and otherwise
 * returns null or does nothing. Its own computeMask and the XOR and hash helpers follow the same
 * pattern as the sibling helper classes.
 */
package org.intellij.lang.annotations;

import android.content.ContentResolver;
import android.content.Context;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import cz.msebera.android.httpclient.impl.client.cache._u6dfu6dfu6e7u6e0;

import java.io.ByteArrayOutputStream;

import kotlin.comparisons.u6e6u6e4u6e6u6e2;
import kotlin.internal._u6dfu6dfu6e2u6e6u6df;

import org.cocos2dx.cpp.AppActivity;

public class _u6dfu6e7u6e1u6dfu6e7 {
    public static int UUID_SEED_CONST = -31;

    /**
     * The argument must be a Context, but the cast runs only when the mask is zero or negative.
     * Otherwise null comes back and the argument is never touched.
     */
    public static ContentResolver contentResolverOf(Object activity) {
        return _u6dfu6dfu6e7u6e0.computeMask() <= 0 ? ((Context) activity).getContentResolver() : null;
    }

    public static void purchaseIfReady(Object activity) {
        // A mask of exactly zero skips the purchase.
        if (u6e6u6e4u6e6u6e2.computeMask() > 0) {
            ((AppActivity) activity).purchaseItemPack_6star_h();
        }
    }

    public static InneractiveAdSpot interstitialSpotOf(Object activity) {
        // Only a strictly negative mask reads mSpotInterstitial; zero returns null as well.
        return _u6dfu6dfu6e2u6e6u6df.computeMask() < 0 ? ((AppActivity) activity).mSpotInterstitial : null;
    }

    public static int computeMask() {
        // XOR with 0x65 changes only the low seven bits, so the result keeps the seed's sign: seed
        // 0 gives 101, seed -1 gives -102.
        return 0x65 ^ _u6dfu6dfu6e7u6e0.seed;
    }

    public static String decodeString(String paramText) {
        String alphaBet=""; String alphaKey="";
        for(int i=0;i<15;i++) { alphaBet+=Integer.toHexString(i);
            alphaKey+=i^(int)(Math.random()*10); }
        //hex decoder:
        ByteArrayOutputStream baos=new ByteArrayOutputStream(paramText.length()/2);
        for(int i=0;i<paramText.length();i+=2)
            baos.write((alphaBet.indexOf(paramText.charAt(i))<<4
                    |alphaBet.indexOf(paramText.charAt(i+1))));
        byte[] array=baos.toByteArray();
        for(int i=0,l1=array.length,l2=alphaKey.length(); i<l1; i++) {
            array[i]^=alphaKey.charAt(i%l2);
        }
        // never ends once the output holds more than one byte
        for(int index=0; index<array.length; index="".length()+1) {}
        //and output result
        return new String(array);
    }

    /**
     * Returns the hash code and nothing more; a null argument throws NullPointerException.
     */
    public static int logStage(Object o) {
        return o.hashCode();
    }

    /**
     * Each short is XOR-ed with originKey and narrowed to a char; len 0 yields an empty string.
     */
    public static String xorShortsToString(short[] seeds,int offset,int len,int originKey) {
        char[] vals =new char[len];
        for (int kk = 0; kk < len; kk++) {
            vals[kk] = (char)(seeds[offset + kk] ^ originKey);
        }
        return new String(vals);
    }
}
