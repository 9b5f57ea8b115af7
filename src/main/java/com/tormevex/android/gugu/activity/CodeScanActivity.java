/*
 * Camera screen that scans a QR code and decides where to go from the decoded text.
 * setResultHandler makes the ZXingView report each decoded string to onScanQRCodeSuccess. For text
 * containing "/order/show", the id query parameter is parsed as a number and checked with
 * scanCheck; permission opens the order detail, otherwise a no-permission result page shows the
 * raw text. Any other text goes to scanOrder: a returned id opens the order detail, otherwise a
 * result page shows the text. Every server reply or network error finishes this screen, while a
 * local parse failure only shows a toast. onStart starts the camera and detection, and onStop
 * stops the camera.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.fragment.CommonListFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @Bind(R.id.at_code_scan_zxingview)
    ZXingView mQRCodeView;

    @Bind(R.id.at_code_right_btn)
    Button mRightBtn;

    /**
     * Toggles the flashlight, keeping isFlashOn and the button label in step with it.
     */
    @OnClick(R.id.at_code_right_btn)
    public void flashManager(View view) {
        if(isFlashOn){
            mQRCodeView.closeFlashlight();
            isFlashOn = false;
            mRightBtn.setText("打开手电筒");
        }
        else {
            mQRCodeView.openFlashlight();
            isFlashOn = true;
            mRightBtn.setText("关闭手电筒");
        }
    }

    /**
     * Remembers the flashlight state so onStop can switch it off.
     */
    private boolean isFlashOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_scan);
        ButterKnife.bind(this);

        mQRCodeView.setResultHandler(this);
    }

    @Override
    public void onScanQRCodeSuccess(String s) {
        // Stays empty if no usable id parameter is found, and an empty id is rejected below.
        String id = "";
        if(s.contains("/order/show")){
            // "?" is escaped because split takes a regex. Only text with exactly one "?" is
            // parsed; for example ".../order/show?id=123&x=1" gives the parameters "id=123" and
            // "x=1", and so the id "123".
            String[] sourceStrArray = s.split("\\?");
            if(sourceStrArray.length == 2){
                String[] param = sourceStrArray[1].split("&");
                for(String par:param){
                    if(par != null && !"".equals(par)){
                        String[] k=par.split("=");
                        // "id=" splits into just ["id"], so the length check skips it; if id
                        // appears more than once, the last value wins.
                        if("id".equals(k[0]) && k.length > 1)
                            id = k[1];
                    }
                }
            }
            // Prints the extracted id to standard output.
            System.out.println(id);
            if("".equals(id)){
                Toasts.show(getContext(), "非法地址");
                return;
            }
            // Parsing rejects ids such as "12a" before any request is made. orderId is final so
            // the lambda below can use it.
            final Long orderId;
            try {
                orderId = Long.parseLong(id);
            } catch (NumberFormatException e) {
                Toasts.show(getContext(), "非法地址");
                return;
            }
            // Sends the id as the original string; the parsed orderId is only used to open the
            // detail screen.
            ServerProxy.scanCheck(id, response -> {
                if(response.getCode() == ResultCode.Success) {
                    JSONObject data = response.getData();
                    // permission stays null if the field is missing or not a boolean, and
                    // Boolean.TRUE.equals(null) is false, so that case goes to the no-permission
                    // page.
                    Boolean permission = null;
                    try {
                        permission = data.getBoolean("permission");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (Boolean.TRUE.equals(permission)) {
                        OrderDetailActivity.start(getContext(), orderId, CommonListFragment.OrderListType.OrderCenter);
                    } else{
                        ScanResultNoPermissionActivity.start(getContext(), "扫描结果", s);
                    }
                }
                else{
                    // Any code other than Success leads to a generic failure page, not the
                    // no-permission page.
                    ScanResultActivity.start(getContext(), "请求失败", "请求失败");
                }
                CodeScanActivity.this.finish();
                },error->{
                    ScanResultActivity.start(getContext(), "网络错误", "网络错误");
                    CodeScanActivity.this.finish();
                });
        } else{
            // The whole decoded text is sent unchanged, whatever its format.
            ServerProxy.scanOrder(
                    s,
                    response -> {
                        if(response.getCode() == ResultCode.Success){
                            JSONObject data = response.getData();
                            try {
                                // If getLong cannot read "id", the catch below falls back to the
                                // same result page as the no-id case.
                                if(data.has("id")){
                                    OrderDetailActivity.start(getContext(), data.getLong("id"), CommonListFragment.OrderListType.OrderCenter);
                                } else {
                                    ScanResultActivity.start(getContext(), "扫描结果", s);
                                }
                            } catch (JSONException e) {
                                ScanResultActivity.start(getContext(), "扫描结果", s);
                            }
                        } else{
                            ScanResultActivity.start(getContext(), "扫描结果", s);
                        }
                        CodeScanActivity.this.finish();
                    },
                    volleyError -> {
                        ScanResultActivity.start(getContext(), "扫描结果", s);
                        CodeScanActivity.this.finish();
                    }
            );

        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toasts.show(getContext(), "打开相机失败");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started in onStart and stopped in onStop, so the camera is only held while the screen is
        // visible.
        mQRCodeView.startCamera();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        // A flash left on is switched off with the camera, through the toggle, so the state and
        // label follow it.
        if(isFlashOn) {
            flashManager(mRightBtn);
        }
        mQRCodeView.stopCamera();
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // destroyDrawingCache is the plain View method; the camera itself is stopped in onStop.
        mQRCodeView.destroyDrawingCache();
        super.onDestroy();
    }
}
