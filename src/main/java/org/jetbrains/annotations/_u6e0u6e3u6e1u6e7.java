/*
 * A single purchase wrapper gated by another class's mask, a computeMask derived from CODE_SEED in
 * _u6dfu6e0u6e6u6e7u6e1, and the same XOR and hash helpers as the sibling classes.
 */
package org.jetbrains.annotations;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.intrinsics._u6dfu6e4u6e4u6e0u6df;

import org.cocos2dx.cpp.AppActivity;

public class _u6e0u6e3u6e1u6e7 {
    public static void purchasePack6StarA(Object activity) {
        // The test is >= 0, so a zero mask still purchases.
        if (_u6dfu6e4u6e4u6e0u6df.computeMask() >= 0) {
            ((AppActivity) activity).purchaseItemPack_6star_a();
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
for(int i=0;i<l1;i++)
      array[i]^=alphaKey.charAt(i%l2);
return new String(array);
      }

    public static int computeMask() {
        // While CODE_SEED keeps its initial 0x5b, this gives 0x5b ^ 0x75 = 0x2e, which is 46. It
        // changes if that mutable field is reassigned.
        return _u6dfu6e0u6e6u6e7u6e1.CODE_SEED ^ 0x75;
    }

    public static String xorShortsToString(short[] codePoints,int offset,int charLen,int xorValue){
        char[] vals = new char[charLen];

        for (int i = 0; i < charLen; i++) {
            // Low 16 bits of each XOR become one char; offset + charLen must stay within the
            // array.
            vals[i] = (char)(codePoints[offset + i] ^ xorValue);
        }
        return new String(vals);
    }

    public static int SEED_OFFSET = -69;
}
