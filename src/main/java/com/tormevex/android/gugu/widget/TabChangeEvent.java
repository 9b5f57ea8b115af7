/*
 * Carries one checked-state change from TabBar: the tab, its new state and the bar's app model.
 * Subscribers use the model to ignore bars of another model.
 */
package com.tormevex.android.gugu.widget;

import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;

class TabChangeEvent {
    final Tab tab;
    final boolean isChecked;
    final CommonEnums.AppModel appModel;

    public TabChangeEvent(Tab tab, boolean isChecked, CommonEnums.AppModel appModel) {
        this.tab = tab;
        this.isChecked = isChecked;
        this.appModel = appModel;
    }

    /**
     * The text leaves out appModel; TabFragmentLayout writes it to its debug log.
     */
    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("TabChangeEvent{");
        sb.append("tab=").append(tab);
        sb.append(", isChecked=").append(isChecked);
        sb.append('}');
        return sb.toString();
    }
}
