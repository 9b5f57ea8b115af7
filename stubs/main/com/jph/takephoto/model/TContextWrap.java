// Stand-in for the TakePhoto library's TContextWrap: the activity or support fragment that starts intents
// and permission requests.
package com.jph.takephoto.model;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

public class TContextWrap {
    private Activity activity;
    private Fragment fragment;

    public static TContextWrap of(Activity activity) {
        TContextWrap wrap = new TContextWrap();
        wrap.activity = activity;
        return wrap;
    }

    public static TContextWrap of(Fragment fragment) {
        TContextWrap wrap = new TContextWrap();
        wrap.fragment = fragment;
        return wrap;
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        if (fragment != null) fragment.requestPermissions(permissions, requestCode);
        else ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
