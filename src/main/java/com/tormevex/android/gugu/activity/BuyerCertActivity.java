/*
 * Certification screen where the user picks an ID card photo through a SelectImageFragment and
 * submits it with the title bar's right button. preReportInfo takes the fragment's local image
 * path, uploads the file to /mobile/upload, and passes the returned server path to memberAuth. On
 * Success, the screen refreshes the cached user info, sets Result_Cert_Ok and finishes. The
 * fragment reference is saved into the instance state and restored on recreation, so preReportInfo
 * still reads the fragment that holds the chosen image.
 */
package com.tormevex.android.gugu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.fragment.SelectImageFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.UploadImage;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.TitleView;

import java.io.File;

import org.json.JSONException;

/**
 * 认证界面－身份证照
 */
public class BuyerCertActivity extends BaseActivity {

    /**
     * Result code given to the caller only after memberAuth returns Success; any other way of
     * leaving the screen keeps the default result.
     */
    public static final int Result_Cert_Ok = 10001;

    @Bind(R.id.at_buyer_cert_title)
    TitleView titleView;

    @Bind(R.id.at_buyer_cert_id_card)
    LinearLayout imgContainer;

    @Bind(R.id.at_buyer_cert_progressBar)
    ProgressBar progressBar;

    private SelectImageFragment idCardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_cert);
        ButterKnife.bind(this);

        // On first creation a new fragment is added to the container. On recreation, the saved
        // reference is read back under the key written in onSaveInstanceState, so no second
        // fragment is added to the container.
        if(savedInstanceState == null){
            idCardFragment = new SelectImageFragment();
            addFragment(R.id.at_buyer_cert_id_card, idCardFragment);
        } else{
            idCardFragment = (SelectImageFragment)getSupportFragmentManager().getFragment(savedInstanceState, "idCardFragment");
        }
        formatViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guards putFragment so that a null reference is never stored under the key.
        if(idCardFragment != null){
            getSupportFragmentManager().putFragment(outState, "idCardFragment", idCardFragment);
        }
    }

    private void formatViews(){
        Button rightButton = titleView.getRightButton();
        rightButton.setText("完成");
        rightButton.setOnClickListener(view -> preReportInfo()
        );
    }

    private void preReportInfo(){
        // The value is used as a local file path, because it is wrapped in a File for the upload.
        String imgUrl = idCardFragment.getImgUrl();
        if(AlgorithmicUtils.isEmpty(imgUrl)){
            Toasts.show(getContext(), "请上传法人身份证正面照");
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        UploadImage.uploadFile(
                new File(imgUrl),
                ApiUrl.httpRequestApi("/mobile/upload"),
                response -> {
                    // A reply without a "path" field is treated as a failed upload.
                    if(response.getData().has("path")){
                        // getString can throw JSONException; in that case the exception is only
                        // printed and memberAuth is not called.
                        try {
                            ServerProxy.memberAuth(
                                    response.getData().getString("path"),
                                    response1 -> {
                                        if(response1.getCode() == ResultCode.Success){
                                            // Refreshes the cached user info with empty callbacks
                                            // and does not wait for the result before finishing.
                                            UserInfoBo.requestUserInfo(v->{}, v->{}, r->{});
                                            Toasts.show(getContext(), "认证完成");
                                            // The result is set before finish() so the caller
                                            // receives Result_Cert_Ok.
                                            BuyerCertActivity.this.setResult(Result_Cert_Ok);
                                            finish();
                                        } else{
                                            Toasts.show(getContext(), response1.getMsg());
                                        }
                                        progressBar.setVisibility(View.GONE);
                                    },
                                    volleyError -> {
                                        progressBar.setVisibility(View.GONE);
                                        Toasts.show(getContext(), R.string.common_msg_netwrong);
                                    }
                            );
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else{
                        runOnUiThread(()->{
                            Toasts.show(getContext(), "图片上传失败");
                            progressBar.setVisibility(View.GONE);
                        });
                    }
                },
                response ->
                    runOnUiThread(()->{
                        Toasts.show(getContext(), "图片上传失败");
                        progressBar.setVisibility(View.GONE);
                    })
        );

    }

}
