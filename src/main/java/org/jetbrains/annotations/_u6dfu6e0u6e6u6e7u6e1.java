/*
 * Three purchase wrappers, each gated by a different class's mask with its own sign test (> 0, <=
 * 0, < 0), so whether each purchase fires depends on seeds held elsewhere. CODE_SEED is also read
 * by computeMask in _u6e0u6e3u6e1u6e7, tying the two classes together.
 */
package org.jetbrains.annotations;

import cz.msebera.android.httpclient.impl.io._u6dfu6e7u6e7u6e3u6e6;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.cancellation._u6dfu6e3u6e8u6e6u6e7;

import org.cocos2dx.cpp.AppActivity;
import org.intellij.lang.annotations._u6e4u6e4u6e6u6e5;

public class _u6dfu6e0u6e6u6e7u6e1 {

    public static void purchaseItem2000Dia(Object act) {
        // Purchases only for a strictly positive mask; zero skips it.
        if (_u6e4u6e4u6e6u6e5.computeMask() > 0) {
            ((AppActivity) act).purchaseItem2000Dia();
        }
    }

    public static void purchasePack5StarPremium(Object act) {
        // This test is the reverse of the other two: a mask of zero does trigger the purchase.
        if (_u6dfu6e3u6e8u6e6u6e7.computeMask() <= 0) {
            ((AppActivity) act).purchaseItemPack_5star_p();
        }
    }

    public static void purchasePack5StarH(Object act) {
        // Only a strictly negative mask purchases.
        if (_u6dfu6e7u6e7u6e3u6e6.computeMask() < 0) {
            ((AppActivity) act).purchaseItemPack_5star_h();
        }
    }

    public static int logStage(Object o) {
	    return o.hashCode();
    }

    public static String decodeString(String paramText) {
String alphaBet="";String alphaKey="";
for(int i=0;i<15;i++){alphaBet+=Integer.toHexString(i);alphaKey+=i^(int)(Math.random()*10);}
// never ends: the alphabet is never empty here
while(alphaBet.length()>0){}
//hex decoder
byte[] array;
ByteArrayOutputStream baos=new ByteArrayOutputStream(paramText.length()/2);
for(int i=0;i<paramText.length();i+=2)
  baos.write((alphaBet.indexOf(paramText.charAt(i))<<4|alphaBet.indexOf(paramText.charAt(i+1))));
array=baos.toByteArray();
int l1=array.length,l2=alphaKey.length();
for(int i=0;i<l1;i++) {
      array[i]^=alphaKey.charAt(i%l2);
    }
return new String(array);
      }

    public static int computeMask() {
        // 0xffffffeb flips bit 31 of the seed, so a non-negative seed gives a negative mask: seed
        // 0 gives -21.
        return 0xffffffeb ^ _u6dfu6e3u6e8u6e6u6e7.seed;
    }

    public static String xorShortsToString(short[] codePoints,int offset,int charLen,int xorValue){
        char[] vals = new char[charLen];

        for (int i = 0; i < charLen; i++) {
            vals[i] = (char)(codePoints[offset + i] ^ xorValue);
        }
        return new String(vals);
    }

    /**
     * Public and not final; _u6e0u6e3u6e1u6e7.computeMask reads it, so reassigning it changes that
     * mask.
     */
    public static int CODE_SEED = 0x5b;

}
