/*
 * Shows and edits the current user's profile. onCreate requests user info. On success the response
 * is parsed, stored through UserInfoBo, and copied into six fields by setView. On a network error,
 * previously stored info is shown if any exists. save checks email, real name and phone in a fixed
 * order and toasts the first failure. Only when every check passes does it send the three values
 * to the server.
 */
package com.tormevex.android.gugu.activity.hjj;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.ItemEditMenu;

import java.util.regex.Pattern;

public class HjjMineInfoActivity extends BaseActivity {
    private static String mailPattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /**
     * Accepts a 1 followed by exactly ten digits, eleven in all. For example, "13800000000"
     * matches and "1380000000" does not.
     */
    private static String mobilePattern = "^1\\d{10}$";

    @Bind(R.id.my_name)
    ItemEditMenu my_name;
    @Bind(R.id.my_role)
    ItemEditMenu my_role;
    @Bind(R.id.my_dw)
    ItemEditMenu my_dw;
    @Bind(R.id.my_mail)
    ItemEditMenu my_mail;
    @Bind(R.id.my_real_name)
    ItemEditMenu my_real_name;
    @Bind(R.id.my_phone)
    ItemEditMenu my_phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hjj_mine);
        ButterKnife.bind(this);
        requestUserInfo();
    }



    /**
     * Reads from UserInfoBo, not from a response, so it shows whatever was last saved there. It
     * expects member, role and region to be present.
     */
    private void setView() {
        UserInfo userInfo = UserInfoBo.getUserInfo();
        my_name.setValue(userInfo.getMember().getUsername());
        my_role.setValue(userInfo.getRole().getName());
        my_dw.setValue(userInfo.getRegion().getName());
        my_mail.setValue(userInfo.getMember().getEmail());
        my_real_name.setValue(userInfo.getMember().getRealname());
        my_phone.setValue(userInfo.getMember().getCellphone());
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        ServerProxy.requestUserInfo(gysResponse -> {
            if(gysResponse.getCode() == ResultCode.Success){
                UserInfo userInfo = JSON.parseObject(gysResponse.getData().toString(), UserInfo.class);
                UserInfoBo.save(userInfo);
                setView();
            } else {
                // For a non-success code the toast shows that code's reason text.
                Toasts.show(getContext(), gysResponse.getCode().reason);
            }
        },volleyError -> {
            // Falls back to stored info only when some exists; otherwise the fields stay as the
            // layout left them.
            if(UserInfoBo.getUserInfo()!=null){
                setView();
            }
        });
    }

    @OnClick(R.id.at_goods_receipt_bt_unable)
    public void save(View view){
        String mail_value = my_mail.getValue();
        String real_name = my_real_name.getValue();
        String phone = my_phone.getValue();
        // Emptiness checks come before the format checks, and phone format is checked before
        // email, so each tap shows at most one message.
        if(isEmpty(mail_value)){
            Toasts.show(getContext(), "邮箱不能为空");
        }else if(isEmpty(real_name)){
            Toasts.show(getContext(), "姓名不能为空");
        }else if(isEmpty(phone)){
            Toasts.show(getContext(), "手机号不能为空");
        }else if(isMatch(mobilePattern,phone) == false) {
            Toasts.show(getContext(),"手机号不合法");
        }else if(isMatch(mailPattern,mail_value) == false) {
            Toasts.show(getContext(),"邮箱不合法");
        }else{
            ServerProxy.hjjModifyInfo(mail_value, real_name, phone, gysResponse -> {
                if (gysResponse.getCode() == ResultCode.Success) {
                    Toasts.show(getContext(), "成功");
                } else {
                    Toasts.show(getContext(), gysResponse.getMsg());

                }
            }, volleyError -> {
                Toasts.show(getContext(), "系统繁忙");
            });
        }
    }

    /**
     * True for null or zero length. A value of only spaces counts as not empty.
     */
    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }

    /**
     * Pattern.matches must match the whole input. save calls it only after isEmpty has ruled out
     * null.
     */
    public static boolean isMatch(String regex, CharSequence input) {
        return Pattern.matches(regex, input);
    }
}
