/*
 * Lets a seller ship an order: the Order arrives in the intent extras, and on creation a judgeFlow
 * request decides whether the delivery mode in weakSelf changes from its default according to the
 * lab's region. A click on any delivery button checks the seller permission, then sends the order
 * id, chosen express company and tracking number to one of three server calls chosen by weakSelf.
 * On success the screen sets RESULT_OK and finishes, while a server error message keeps it open.
 * progressBar is shown before each request and hidden in its callbacks.
 */
package com.tormevex.android.gugu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums.WeakSelf;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.DropDownListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家发货
 */
public class SellerDeliverOrderActivity extends BaseActivity {

    /**
     * Extras key written by both start methods and read in onCreate.
     */
    public static final String SellerDeliverOrderKey = "SellerDeliverOrderKey";

    @Bind(R.id.at_seller_deliver_order_express_company)
    DropDownListView expressCompanyDv;
    @Bind(R.id.at_seller_deliver_order_express_no)
    EditText expressNoEdt;

    @Bind(R.id.at_seller_deliver_qh_btn_container)
    LinearLayout qhBtnContainer;
    @Bind(R.id.at_seller_deliver_order_progress)
    ProgressBar progressBar;
    @Bind(R.id.at_seller_deliver_order_btn)
    Button deliverBtn;

    /**
     * Starts as Biao and changes only when judgeFlow answers, so a click before that answer, or
     * after a judgeFlow error, takes the Biao path.
     */
    private WeakSelf weakSelf = WeakSelf.Biao;
    /**
     * Stays null when the intent carries no order; deliverOrder then returns without doing
     * anything.
     */
    private Order order;

    public static void start(Context context, Order order) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SellerDeliverOrderKey, order);
        context.startActivity(new Intent(context, SellerDeliverOrderActivity.class).putExtras(bundle));
    }

    /**
     * The context is cast to Activity, so callers must pass one; on success the caller's
     * onActivityResult receives reqCode with RESULT_OK.
     */
    public static void start(Context context, Order order, int reqCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(SellerDeliverOrderKey, order);
        ((Activity) context).startActivityForResult(new Intent(context, SellerDeliverOrderActivity.class).putExtras(bundle), reqCode);
    }

    @OnClick({R.id.at_seller_deliver_order_btn, R.id.at_seller_deliver_qh_dp, R.id.at_seller_deliver_qh_gys})
    public void deliverOrder(View view) {
        if (null == order) {
            return;
        }
        // The spinner is hidden by the denial and error callbacks below, or, once permission is
        // granted, by the callbacks of the chosen deliver_ method.
        progressBar.setVisibility(View.VISIBLE);
        // The three lambdas run on permission granted, on permission denied and on request error,
        // respectively.
        ServerProxy.permissionValidate(Resources.string(R.string.seller_fahuo), () -> {
            switch (weakSelf) {
                case Biao:
                    deliver_biao();
                    break;
                case QingHua:
                    // The view id becomes the shop level: tapping at_seller_deliver_qh_dp sends 1,
                    // tapping at_seller_deliver_qh_gys sends 2.
                    if (view.getId() == R.id.at_seller_deliver_qh_dp) {
                        deliver_qinghua(1);
                    } else if (view.getId() == R.id.at_seller_deliver_qh_gys) {
                        deliver_qinghua(2);
                    }
                    break;
                case ShouShiDa:
                    deliver_ssd();
                    break;
                default:
                    break;
            }
        }, () -> {
            Toasts.show(getContext(), R.string.common_not_permission);
            progressBar.setVisibility(View.GONE);
        }, err -> {
            progressBar.setVisibility(View.GONE);
            Toasts.show(getContext(), R.string.common_msg_netwrong);
        });
    }

    private void deliver_biao() {
        // The express company and tracking number are sent as the text currently shown, with no
        // checks here.
        ServerProxy.sellerDeliverOrder(order.getId(), expressCompanyDv.getText().toString(), expressNoEdt.getText().toString(), response -> {
            if (response.getCode() == ResultCode.Success) {
                // setResult comes before finish so the caller started with a request code sees
                // RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
                Toasts.show(getContext(), "已发货");
            } else {
                // On a failure code the server's message is shown and the screen stays open, so
                // the seller can edit the fields and tap again.
                Toasts.show(getContext(), response.getMsg());
            }
            progressBar.setVisibility(View.GONE);
        }, err -> {
            progressBar.setVisibility(View.GONE);
            Toasts.show(getContext(), R.string.common_msg_netwrong);
        });
    }

    /**
     * shopLevel is 1 or 2, taken from which of the two buttons in qhBtnContainer was tapped.
     */
    private void deliver_qinghua(int shopLevel) {
        ServerProxy.sellerDeliverOrder_qh(order.getId(), expressCompanyDv.getText().toString(), expressNoEdt.getText().toString(), shopLevel, response -> {
            if (response.getCode() == ResultCode.Success) {
                setResult(Activity.RESULT_OK);
                finish();
                Toasts.show(getContext(), "已发货");
            } else {
                Toasts.show(getContext(), response.getMsg());
            }
            progressBar.setVisibility(View.GONE);
        }, err -> {
            progressBar.setVisibility(View.GONE);
            Toasts.show(getContext(), R.string.common_msg_netwrong);
        });
    }

    private void deliver_ssd() {
        // Same request and handling as deliver_biao, sent through the sellerDeliverOrder_ssd call
        // instead.
        ServerProxy.sellerDeliverOrder_ssd(order.getId(), expressCompanyDv.getText().toString(), expressNoEdt.getText().toString(), response -> {
            if (response.getCode() == ResultCode.Success) {
                setResult(Activity.RESULT_OK);
                finish();
                Toasts.show(getContext(), "已发货");
            } else {
                Toasts.show(getContext(), response.getMsg());
            }
            progressBar.setVisibility(View.GONE);
        }, err -> {
            progressBar.setVisibility(View.GONE);
            Toasts.show(getContext(), R.string.common_msg_netwrong);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_deliver_order);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without the key, order keeps its null default.
        if (null != bundle && bundle.containsKey(SellerDeliverOrderKey)) {
            Order order = (Order) bundle.getSerializable(SellerDeliverOrderKey);
            this.order = order;
        }
        formatViews();
        initDeliverBtn();
    }

    private void formatViews() {
        // The dropdown's choices come from the express_company string resource; setChoices decides
        // how that string is split.
        expressCompanyDv.setChoices(Resources.string(R.string.express_company));
    }

    private void initDeliverBtn() {
        // The spinner covers the judgeFlow request and is hidden in both of its callbacks.
        progressBar.setVisibility(View.VISIBLE);
        // 查询流程标记（val 为 "y" 时视为流程单）
        ServerProxy.judgeFlow(order.getLab().getId(), result -> {
            // isFlow is true only when the result parses as JSON whose val is exactly "y". For
            // example, {"val":"y"} gives true, while {"val":"Y"}, a missing val or unparsable text
            // all give false.
            boolean isFlow = false;
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result.toString());
                    if (json.has("val"))
                        isFlow = json.getString("val").equals("y");
                } catch (JSONException e) {
                    // A parse error is only logged, and the order is then handled as a non-flow
                    // order.
                    e.printStackTrace();
                }
            }
            // 非流程单才按地区调整发货方式
            if (!isFlow) {
                // 按地区初始化发货按钮
                if (order.getLab().getRegionId() == WeakSelf.QingHua.getCode()) {
                    // QingHua mode hides the single button and shows the container with two
                    // buttons, one for each shop level.
                    weakSelf = WeakSelf.QingHua;
                    qhBtnContainer.setVisibility(View.VISIBLE);
                    deliverBtn.setVisibility(View.GONE);
                } else if (order.getLab().getRegionId() == WeakSelf.ShouShiDa.getCode()) {
                    // ShouShiDa mode keeps the single button and changes only which server call
                    // deliverOrder makes.
                    weakSelf = WeakSelf.ShouShiDa;
                }
            }
            progressBar.setVisibility(View.GONE);
        }, err -> {
            // On error nothing changes, so weakSelf stays Biao and the single button stays
            // visible.
            progressBar.setVisibility(View.GONE);
        });
    }
}
