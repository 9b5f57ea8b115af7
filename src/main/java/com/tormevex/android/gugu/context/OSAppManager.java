/*
 * Tracks activities through weak references in one static list, so they can all be finished at
 * once without being held in memory. The list is created on the first add. finishAllActivity
 * finishes each activity still alive and empties the list, and appExit runs it before optionally
 * ending the process.
 */
package com.tormevex.android.gugu.context;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity管理类
 */

public class OSAppManager
{
    private static OSAppManager instance; // 对象的惟一实例

    /**
     * Weak references let finished activities be collected, which is why get() can return null
     * while iterating.
     */
    private static ArrayList<WeakReference<Activity>> activityReferences; // Activity的引用

    private OSAppManager() {
    }

    /**
     * 获得该管理类的单实例
     */
    public static OSAppManager getAppManager() {
        // Not synchronized, unlike the instance methods below.
        if (instance == null) {
            instance = new OSAppManager(); // 创建一个单实例
        }
        return instance;
    }

    /**
     * 向该管理器中添加一个 Activity
     */
    public synchronized void addActivity(Activity act) {
        if (null == activityReferences) {
            activityReferences = new ArrayList<>();
        }

        // No duplicate check: adding the same activity twice makes two entries, and finish is then
        // called on it twice.
        activityReferences.add(new WeakReference<>(act));
    }

    /**
     * 关闭所有在管理器中的 Activity，并清空管理器的注册
     */
    public synchronized void finishAllActivity() {
        if (null == activityReferences) {
            return; // 尚未注册任何 Activity
        }
        final int size = activityReferences.size();
        for (int i = 0; i < size; i++) {
            if (null != activityReferences.get(i)) {
                Activity act = activityReferences.get(i).get();
                if (act != null) {
                    act.finish();
                }
            }
        }

        // Cleared after the loop, so activities added afterwards start from an empty list.
        activityReferences.clear();
    }

    /**
     * 安全退出程序
     *
     * @param bAliveWhenExit 是否在退出应用程序时，保留后台运行
     */
    public synchronized void appExit(Context context, Boolean bAliveWhenExit) {
        // The finally block ends the process even if finishing an activity throws; with
        // bAliveWhenExit true, only the activities are finished.
        try {
            this.finishAllActivity(); // 关闭所有访问的 Activity
        } finally { // 确保以下代码在抛出异常时，也能够执行
            if (!bAliveWhenExit) {
                System.exit(0); // 退出虚拟机
            }
        }

    }

}
