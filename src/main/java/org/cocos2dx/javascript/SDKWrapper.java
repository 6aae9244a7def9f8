/*
 * A process-wide singleton that keeps the last context and GLSurfaceView handed to it and logs
 * each activity lifecycle callback under the tag SDKWrapper. init and setGLSurfaceView both
 * overwrite mContext, so whichever ran last decides its value. The lifecycle methods do nothing
 * beyond the log line; onActivityResult also logs the request and result codes.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

/**
 * The one place that AppActivity hands its context, GL view and lifecycle to. No SDK service of
 * the project's own stands behind it, so each lifecycle call is logged.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the one object.
     */
    private static final SDKWrapper instance = new SDKWrapper();
    /**
     * Package-private, so code in the same package, including the tests, reads it directly.
     */
    Context mContext;
    GLSurfaceView mGLSurfaceView;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
        mContext = context;
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For example, request code -1 and result code -1 log "onActivityResult -1 -1".
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onRestoreInstanceState");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }
}
