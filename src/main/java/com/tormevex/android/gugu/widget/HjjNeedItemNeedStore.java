/*
 * Shows one supplier's offer for a need, with a confirm button whose clicks are reported to a
 * ConfirmListener. init stores the offer and the need id, fills the text views and adds a product
 * view per intent item. It then shows or hides the button, marks the card as selected when the
 * status is "2", and sets the listener. confirm sets the btn_hjj_green_radiu_bg background and
 * reports this view with both ids. canelConfirm restores btn_hjj_gray_radiu_bg.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.pojo.HjjDneed;

public class HjjNeedItemNeedStore extends LinearLayout {
    @Bind(R.id.productContainer)
    LinearLayout productContainer;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;
    @Bind(R.id.image_hjj_yzx)
    ImageView image_hjj_yzx;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.text_sjmc)
    TextView text_sjmc;
    @Bind(R.id.text_tbze)
    TextView text_tbze;
    @Bind(R.id.text_lxr)
    TextView text_lxr;
    @Bind(R.id.reason_container)
    TableRow reason_container;
    @Bind(R.id.text_reason)
    TextView text_reason;
    @Bind(R.id.text_yhj)
    TextView text_yhj;
    @Bind(R.id.text_yhj_label)
    TextView text_yhj_label;
    @Bind(R.id.text_zj)
    TextView text_zj;

    /**
     * Saved by init for confirm, which reads store.getId() whenever a listener is set. init must
     * therefore run before the button can be clicked.
     */
    private HjjDneed.Store store;
    private String needId;

    /**
     * Replaces the listener. A later init call overwrites it with its own listener argument.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private ConfirmListener confirmListener;

    public HjjNeedItemNeedStore(Context context) {
        this(context, null);
    }

    public HjjNeedItemNeedStore(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_hjj_need_detail_store, this);
        ButterKnife.bind(this);
        initView(context);
    }

    public void init(HjjDneed.Store store, String needId, boolean visibleConfirmBtn, ConfirmListener listener) {
        this.store = store;
        this.needId = needId;
        initData(store);
        setVisibleConfirmBtn(visibleConfirmBtn);
        // Only the exact status string "2" counts as selected. Any other value, including null,
        // takes the unselected branch.
        if ("2".equals(store.getStatus())) {
            setIfHasSeleced(true);
        } else {
            setIfHasSeleced(false);
        }
        this.confirmListener = listener;
    }

    private void initData(HjjDneed.Store store) {
        text_sjmc.setText(store.getSupplier().getName());
        text_tbze.setText(store.getTotal() + "元");
        text_lxr.setText(store.getLinkman() + "/" + store.getTel());
        text_yhj.setText(store.getDiscount());
        text_reason.setText(store.getProposalMsg());
        // A null or empty discount hides the label. No branch here makes it visible, so otherwise
        // it keeps the layout's visibility.
        if (store.getDiscount() == null || "".equals(store.getDiscount())) {
            text_yhj_label.setVisibility(GONE);
        }
        text_zj.setText(store.getTotal());
        // Adds one HjjNeedItemNeedStoreItem per intent item, in list order. getIntentItems must
        // not return null, because the for-each loop dereferences it.
        for (HjjDneed.IntentItem intentItem : store.getIntentItems()) {
            HjjNeedItemNeedStoreItem item = new HjjNeedItemNeedStoreItem(getContext());
            item.init(intentItem);
            productContainer.addView(item);
        }
    }

    public void setVisibleConfirmBtn(boolean confirm) {
        if (confirm) {
            btn_confirm.setVisibility(VISIBLE);
        } else {
            btn_confirm.setVisibility(GONE);
        }
    }

    /**
     * The unselected branch hides the badge and sets root's background to bg_white. It does not
     * touch reason_container.
     */
    public void setIfHasSeleced(boolean selected) {
        if (selected) {
            image_hjj_yzx.setVisibility(VISIBLE);
            root.setBackgroundColor(getResources().getColor(R.color.bg_yellow));
            reason_container.setVisibility(VISIBLE);
        } else {
            image_hjj_yzx.setVisibility(GONE);
            root.setBackgroundColor(getResources().getColor(R.color.bg_white));
        }
    }

    @OnClick(R.id.btn_confirm)
    public void confirm(View btn) {
        // The background changes before the listener runs and is not reverted here. canelConfirm
        // is the method that sets the gray background back.
        btn_confirm.setBackground(getResources().getDrawable(R.drawable.btn_hjj_green_radiu_bg));
        if (confirmListener != null) {
            confirmListener.click(this, needId, store.getId());
        }
    }

    public void canelConfirm() {
        btn_confirm.setBackground(getResources().getDrawable(R.drawable.btn_hjj_gray_radiu_bg));
    }

    private void initView(Context context) {

    }

    /**
     * Receives the clicked view together with the need id saved by init and the store's id.
     */
    public interface ConfirmListener {
        void click(HjjNeedItemNeedStore store, String needId, String storeId);
    }
}
