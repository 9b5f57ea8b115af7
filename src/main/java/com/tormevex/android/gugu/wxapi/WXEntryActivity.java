/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent build or reuse the API for the
 * app id from AppContext and pass the intent to handleIntent, which calls back onReq or onResp on
 * this activity. A successful authorization reply whose state is "binding_auth" forwards its code
 * to WXUtils.bindingAccount, and each callback then closes the screen.
 */
package com.tormevex.android.gugu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.context.AppContext;
import com.tormevex.android.gugu.utils.WXUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppContext.wxAppId(), false);
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closes the screen after 500 ms even when no callback arrives, for example when
        // handleIntent threw above.
        new Handler().postDelayed(() -> finish(), 500);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("===============req：", JSON.toJSONString(req));
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("===============resp：", JSON.toJSONString(resp));
        // Only a successful authorization reply is handled; a share reply just closes the screen.
        if (resp.errCode == 0 && resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            String code = authResp.code;
            String state = authResp.state;
            // Any other state value matches no case, so nothing is done before finish below.
            switch (state) {
                case "binding_auth":
                    // 微信绑定微信账号授权成功
                    WXUtils.bindingAccount(code);
                    break;
            }

        }

        // finish runs for every response, whatever its error code or type.
        finish();
    }

}
