// Stand-in for the Cocos2d-x engine's JavaScript bridge (no script engine runs here): it logs the
// script that the game would run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs; Cocos2d-x evaluates the string as JavaScript.
     */
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
