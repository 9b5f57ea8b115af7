/*
 * Base activity that stores itself in AppContext.activeActivity on each resume and has short
 * helpers to add or replace a fragment in a container view.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.tormevex.android.gugu.context.AppContext;

/**
 * 所有界面的基类。不在 Otto 总线上注册（需要的子类自己注册）。
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        // Written on every resume, so the field points to the most recently resumed screen.
        AppContext.activeActivity = this; // 记录前台界面
    }

    public Context getContext() {
        return this;
    }

    /** 把 fragment 加入容器 */
    protected void addFragment(int containerId, Fragment fragment) {
        // commit only schedules the transaction; the fragment is attached on a later pass of the
        // main thread.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /** 用 fragment 替换容器中的内容 */
    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
