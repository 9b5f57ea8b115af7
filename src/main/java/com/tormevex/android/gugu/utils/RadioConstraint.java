/*
 * Makes a list of CompoundButtons behave as a single-choice group by installing its own
 * checked-change listener on each one, replacing any listener set before. When a button becomes
 * checked, onCheckedChanged unchecks the others and reports it. A button the user unchecks is
 * checked again when no other button is checked.
 */
package com.tormevex.android.gugu.utils;

import android.widget.CompoundButton;

import java.util.List;

import rx.functions.Action2;

/**
 * 让一组按钮(如CheckBox)像单选组一样工作: 选中一个时取消其余, 点选中的那个不会取消.
 * 每次有按钮被选中时以(按钮, true)回调onChecked.
 */
public class RadioConstraint<T extends CompoundButton> {
    private final List<T> buttons;
    private final Action2<T, Boolean> onChecked;

    public RadioConstraint(List<T> buttons, Action2<T, Boolean> onChecked) {
        this.buttons = buttons;
        this.onChecked = onChecked;
        for (T button : buttons) {
            button.setOnCheckedChangeListener((v, isChecked) -> onCheckedChanged(button, isChecked));
        }
    }

    public void check(T button) {
        button.setChecked(true);
    }

    /** 选中id对应的按钮 */
    public void check(int id) {
        for (T button : buttons) {
            if (button.getId() == id) {
                // Every button with that id is checked in turn, and each check unchecks the
                // others, so the last match stays checked.
                check(button);
            }
        }
    }

    private void onCheckedChanged(T button, boolean isChecked) {
        if (!isChecked) {
            // 用户点掉了唯一选中的按钮: 恢复选中
            if (!anyChecked()) {
                // This re-check fires the listener again with true, so onChecked is reported once
                // more for the same button.
                button.setChecked(true);
            }
            return;
        }
        for (T other : buttons) {
            if (other != button && other.isChecked()) {
                // Each setChecked(false) re-enters this method with false; anyChecked is then true
                // because of button, so nothing more happens.
                other.setChecked(false);
            }
        }
        onChecked.call(button, true);
    }

    private boolean anyChecked() {
        for (T button : buttons) {
            if (button.isChecked()) {
                return true;
            }
        }
        return false;
    }
}
