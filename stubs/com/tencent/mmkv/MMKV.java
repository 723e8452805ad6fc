// Stand-in for MMKV: com.tencent.mmkv.MMKV (members the app calls). The real one loads native code; the app
// keeps its preferences in SharedPreferences, so nothing is stored here.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {

    /** Returns the root directory MMKV would use. */
    public static String initialize(Context context) {
        // Only builds the path; real MMKV also loads its native library.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
