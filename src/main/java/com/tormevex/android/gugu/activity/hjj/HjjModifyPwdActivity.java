/*
 * Changes the password with a captcha drawn on the device. onCreate draws a captcha image and
 * keeps its text, and the refresh button redraws it. Submit checks that the three password fields
 * are filled, that the new and confirm values match, and that the entered code equals the kept
 * text. It then sends the request and closes the screen only on success.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.utils.CodeUtil;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.ItemEditMenu;

public class HjjModifyPwdActivity extends BaseActivity {
    @Bind(R.id.my_password)
    ItemEditMenu my_password;
    @Bind(R.id.new_password)
    ItemEditMenu new_password;
    @Bind(R.id.confirm_password)
    ItemEditMenu confirm_password;

    @Bind(R.id.validate_code)
    ItemEditMenu validate_code;
    @Bind(R.id.validate_code_img)
    ImageView validate_code_img;

    /**
     * One shared instance from getInstance, used for every image this screen draws.
     */
    CodeUtil codeUtil = CodeUtil.getInstance();
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hjj_modify_pwd);
        ButterKnife.bind(this);
        refreshCode();
    }
    private void refreshCode(){
        Bitmap bitmap = codeUtil.createBitmap();
        // The text is read right after the bitmap is created and kept in code, which modifyPwd
        // compares against the user's input.
        code = codeUtil.getCode();
        validate_code_img.setImageBitmap(bitmap);
    }
    @OnClick(R.id.refresh_validate_code_btn)
    public void refreshCode(View view){
        refreshCode();
    }

    @OnClick(R.id.at_goods_receipt_bt_unable)
    public void modifyPwd(View view){
        String currentPassword = my_password.getValue();
        String new_ps = new_password.getValue();
        String con_ps = confirm_password.getValue();
        String validateCode = validate_code.getValue();
        // The three passwords are checked for emptiness, but the captcha is not checked here; an
        // empty entry simply fails the equality test below.
        if(currentPassword.length() < 1 || new_ps.length() < 1 || con_ps.length() < 1){
            Toasts.show(getContext(), "密码不能为空");
        }else if(new_ps.equals(con_ps) == false){
            Toasts.show(getContext(), "新密码与确认密码不一致");
        }else if(validateCode.equals(code) == false){
            Toasts.show(getContext(), "验证码错误");
        }else{
            ServerProxy.hjjModifyPasswd(currentPassword, new_ps, con_ps, gysResponse -> {
                if (gysResponse.getCode() == ResultCode.Success) {
                    Toasts.show(getContext(), "修改成功");
                    // Closes the screen only on success. Server errors keep the form open with the
                    // server's message.
                    finish();
                } else  {
                    Toasts.show(getContext(), gysResponse.getMsg());
                }
            }, volleyError -> {
                Toasts.show(getContext(), "系统繁忙");
            });
        }
    }
}
