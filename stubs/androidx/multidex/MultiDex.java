// Stand-in for androidx.multidex, not served as a jar: on the SDK levels this app runs on
// (21 and up) the platform loads every dex file itself, so there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
    }
}
