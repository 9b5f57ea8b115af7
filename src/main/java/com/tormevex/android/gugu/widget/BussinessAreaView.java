/*
 * A row widget for picking a business area. Tapping the text opens a PickDetailAddressDialog; its
 * result callback writes the chosen text into areaTV, stores the region id and fires
 * resultSelectedAction. Tapping the delete button fires delAction. The constructor inflates the
 * layout, binds the views and reads the showDel attribute before formatViews builds the dialog,
 * because formatViews needs the bound views. In edit mode the constructor stops after inflating.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.dialog.PickDetailAddressDialog;

import rx.functions.Action0;

public class BussinessAreaView extends LinearLayout {

    @Bind(R.id.view_bussiness_area_del)
    Button btnDel;
    @Bind(R.id.view_bussiness_area_text)
    TextView areaTV;

    private PickDetailAddressDialog pickAddressDialog;
    /**
     * regionId stays 0 until the dialog returns a selection; getResionId returns it as it stands.
     */
    private Integer regionId = 0;
    private boolean showDel;//是否显示删除
    private Action0 delAction;//删除回调
    private Action0 resultSelectedAction;//选择地址后的回调

    public BussinessAreaView(Context context) {
        this(context, null);
    }

    public BussinessAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BussinessAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_bussiness_area, this);
        if (isInEditMode()) return;
        ButterKnife.bind(this);
        final TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.com_gongyingshi_widget_BussinessAreaView,
                        0, 0);
        // Index 0 of the styleable array is read as showDel; when the attribute is absent, the
        // default true keeps the delete button visible.
        showDel = a.getBoolean(0, true);
        // recycle hands the TypedArray back for reuse, so it must not be read after this line.
        a.recycle();
        formatViews();
    }

    public Integer getResionId() {
        return regionId;
    }

    @OnClick(R.id.view_bussiness_area_del)
    public void del(View view) {
        // A tap does nothing until setDelAction has supplied a non-null action.
        if (delAction != null) {
            delAction.call();
        }
    }

    @OnClick(R.id.view_bussiness_area_text)
    public void selecterAddress(View view) {//打开选择地址对话框
        pickAddressDialog.show();
    }

    public void setDelAction(Action0 delAction) {
        this.delAction = delAction;
    }

    public void setResultSelectedAction(Action0 resultSelectedAction) {
        this.resultSelectedAction = resultSelectedAction;
    }

    private void formatViews() {
        // The callback receives the display text and the region id, and it runs the selection
        // action only after both are stored, so that action can read them through areaTV and
        // getResionId.
        pickAddressDialog = new PickDetailAddressDialog(getContext(), (text, regionId1) -> {//给商圈TV赋值
            areaTV.setText(text);
            regionId = regionId1;
            if (resultSelectedAction != null) {
                resultSelectedAction.call();
            }
        });
        // INVISIBLE rather than GONE keeps the button's space in the row, so the text keeps the
        // same position whether or not deletion is offered.
        if (showDel == false) {
            btnDel.setVisibility(INVISIBLE);
        }
    }
}
