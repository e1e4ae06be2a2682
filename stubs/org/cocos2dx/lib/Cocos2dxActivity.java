// Stand-in for cocos2d-x's Cocos2dxActivity (the engine is not rebuilt): it loads the game's
// native library named by the manifest's android.app.lib_name and shows the GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            System.loadLibrary(info.metaData.getString("android.app.lib_name"));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("the game's native library is not named", e);
        }
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}
