/*
 * Walks a view and all its descendants depth-first, parent before children, calling the action on
 * each view the filter accepts; a rejected view is not pruned, so its children are still tested.
 */
package com.tormevex.android.gugu.utils;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.fennemex.base.Predicate;

import rx.functions.Action1;

/**
 * 数据结构之树的应用。
 *
 * 用树描述视图的结构。节点值以安卓里面的View表示。非叶子节点值以其容器View表示。树只有两种类型的节点。
 */
public class ViewTree {
    private View mRootView;

    public ViewTree(View rootView) {
        mRootView = rootView;
    }

    public <T extends View> void foreach(@NonNull Action1<T> action, @NonNull Predicate<View> filter) {
        // The action is cast to take any View, so the filter should accept only views of type T.
        depthFirstTraverse(mRootView, ((Action1<View>) action), filter);
    }

    private static void depthFirstTraverse(View view, Action1<View> action, Predicate<View> filter) {
        if (filter.apply(view)) {
            action.call(view);
        }
        if (view instanceof ViewGroup) {
            for (View v : new ViewIterable(((ViewGroup) view))) {
                depthFirstTraverse(v, action, filter);
            }
        }
    }
}
