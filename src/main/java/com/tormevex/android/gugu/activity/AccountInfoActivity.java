/*
 * Shows which WeChat and Alipay accounts are bound and offers to bind the kind that is missing.
 * onCreate creates the WeChat API handle and registers with the event bus, and onDestroy
 * unregisters. Each onResume hides all rows, shows the progress bar and, one second later, calls
 * getData. getData parses the server's "obj" array into AccountInfo items and passes them to
 * popuData, which sets row visibility and the addType that addBindingAccount reads later. Binding
 * WeChat sends an auth request to the WeChat app, and binding Alipay opens BindingAlipayActivity.
 */
package com.tormevex.android.gugu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.AccountInfo;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfoActivity extends BaseActivity {
    @Bind(R.id.at_account_info_binding_wx_account)
    TextView bindingWXTxt;

    @Bind(R.id.at_account_info_binding_alipay_account)
    TextView bindingAlipayTxt;

    @Bind(R.id.at_account_info_binding_add_container)
    LinearLayout bindingAddContainer;

    @Bind(R.id.at_account_info_binding_container)
    LinearLayout bindingContainer;


    @Bind(R.id.at_account_info_progress)
    ProgressBar progressBar;

    /**
     * Last list given to popuData; addBindingAccount does nothing while it is null or empty.
     */
    private List<AccountInfo> boundAccountInfos;
    /**
     * Written only by popuData, which resets it on each load before choosing the missing kind.
     */
    private int addType;

    /**
     * Created in onCreate, so bindingWX relies on onCreate having run.
     */
    private IWXAPI api;


    @OnClick(R.id.at_account_info_binding_wx)
    public void bindingWX(View view) {
        //登陆
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests the user-info scope; state is a marker that WeChat returns with
        // the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "binding_auth";
        // sendReq hands the request to the WeChat app; this method does not wait for an answer.
        api.sendReq(req);
    }

    @OnClick(R.id.at_account_info_binding_alipay)
    public void bindingAlipay(View view) {
        startActivity(new Intent(this, BindingAlipayActivity.class));
    }

    @OnClick(R.id.at_account_info_binding_add_container)
    public void addBindingAccount(View view) {
        // Also covers clicks that come before the first getData reply, when no list has been
        // stored yet.
        if (boundAccountInfos == null || boundAccountInfos.size() == 0) {
            return;
        }
        // 1 goes to Alipay binding and 2 to WeChat. Any other value does nothing, including the 0
        // that popuData leaves when both kinds or neither are bound.
        if (addType == CommonEnums.AccountInfoType.Alipay.getCode()) {
            startActivity(new Intent(getContext(), BindingAlipayActivity.class));
        } else if (addType == CommonEnums.AccountInfoType.Wechat.getCode()) {
            // Passing null works because bindingWX never reads its view argument.
            bindingWX(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, AppContext.wxAppId());
        setContentView(R.layout.activity_account_info);
        ButterKnife.bind(this);
        //注册eventBus
        BusProvider.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so the bus keeps no reference to a destroyed
        // activity.
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Resets every row to hidden because popuData only ever turns the account labels visible;
     * without this reset a label from an earlier load would stay on screen.
     */
    private void initAllView() {
            bindingContainer.setVisibility(View.GONE);
            bindingAlipayTxt.setVisibility(View.GONE);
            bindingWXTxt.setVisibility(View.GONE);
            bindingAddContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAllView();
        progressBar.setVisibility(View.VISIBLE);
        // getData runs one second after each resume with the progress bar already showing; the
        // Handler uses the main looper, so the request starts on the UI thread.
        new Handler().postDelayed(() -> {
            getData();
        }, 1000);
    }

    private void getData() {
        progressBar.setVisibility(View.VISIBLE);
        ServerProxy.queryAccountInfo(response -> {
            if (response.getCode() == ResultCode.Success) {
                JSONObject o = response.getData();
                // Without an obj array popuData is not called, so every row stays hidden after
                // initAllView.
                if (o.has("obj")) {
                    try {
                        List<AccountInfo> accountInfos = JSON.parseArray(o.getJSONArray("obj").toString(), AccountInfo.class);
                        popuData(accountInfos);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Hidden for any server code, including non-success codes, which show no message here.
            progressBar.setVisibility(View.GONE);
        }, (e) -> {
            Toasts.show(this, R.string.common_msg_netwrong);
            progressBar.setVisibility(View.GONE);
        });

    }

    /**
     * Stores the list for addBindingAccount and shows the empty-state container only when there
     * are no entries. Any entry whose type is not the Alipay code is shown as WeChat. With one
     * kind bound, the add row offers the other.
     */
    private void popuData(List<AccountInfo> accountInfos) {
        boundAccountInfos = accountInfos;
        // Reset so an add target from an earlier load does not carry over.
        addType = 0;
        if (accountInfos != null && accountInfos.size() > 0) {
            bindingContainer.setVisibility(View.GONE);
        } else {
            bindingContainer.setVisibility(View.VISIBLE);
        }
        for (AccountInfo obj : accountInfos) {
            if (obj.getType() == CommonEnums.AccountInfoType.Alipay.getCode()) {
                bindingAlipayTxt.setVisibility(View.VISIBLE);
            } else {
                bindingWXTxt.setVisibility(View.VISIBLE);
            }
        }
        // Label visibility serves as the record of which kinds were seen, which depends on
        // initAllView having hidden both labels first.
        boolean hasAlipay = bindingAlipayTxt.getVisibility() == View.VISIBLE;
        boolean hasWX = bindingWXTxt.getVisibility() == View.VISIBLE;
        // Example: a single Alipay entry gives hasAlipay true and hasWX false, so addType becomes
        // the WeChat code and the add row appears; entries of both kinds leave addType at 0 and
        // the row hidden.
        if (hasAlipay != hasWX) {
            addType = (hasAlipay ? CommonEnums.AccountInfoType.Wechat : CommonEnums.AccountInfoType.Alipay).getCode();
            bindingAddContainer.setVisibility(View.VISIBLE);
        }
    }
}
