// Stand-in for cocos2d-x's Cocos2dxHelper (the engine is not rebuilt): keeps the activity it serves.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {

    private static Activity activity;

    public static void init(Activity activity) {
        Cocos2dxHelper.activity = activity;
    }
}
