package com.tormevex.android.gugu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BaseTabActivity;
import com.tormevex.android.gugu.activity.CodeScanActivity;
import com.tormevex.android.gugu.activity.GYSTabActivity;
import com.tormevex.android.gugu.activity.MessageListActivity;
import com.tormevex.android.gugu.activity.SellerSupplyInfoActivity;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.activity.ZHSellerTabActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.bo.UserSettingBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.pojo.Message;
import com.tormevex.android.gugu.utils.BusProvider;
import com.tormevex.android.gugu.utils.PermissionUtil;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.fennemex.collect.FluentIterable;
import com.squareup.otto.Subscribe;
import com.tencent.stat.StatService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Header bar with two app tabs, a message button with an unread dot, a scan button and seller or
 * buyer shortcuts. Outside edit mode it registers on the event bus in the constructor, so
 * new-message and login events update it from the moment it is inflated.
 */
public class SwitchAppView extends LinearLayout {
    @Bind(R.id.view_switch_app_tab_zh) CheckBox tabZh;
    @Bind(R.id.view_switch_app_tab_gys) CheckBox tabGys;
    @Bind(R.id.view_switch_message_warring) View mMessageWarring;
    @Bind(R.id.view_switch_app_code_scan) View codeScan;
    @Bind(R.id.view_switch_app_open_seller) View openSeller;
    @Bind(R.id.view_switch_app_rob_need) View robNeed;
    @Bind(R.id.view_switch_app_publish_need) View publishNeed;
    private boolean guguChecked = false;
    private boolean gysChecked = false;
    private Fragment fragment;

    public SwitchAppView(Context context) {
        this(context, null);
    }

    public SwitchAppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_switch_app, this);
        // In the layout editor, stop after inflating. Binding, bus registration and attribute
        // reading are skipped so the preview still renders.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        BusProvider.getDefault().register(this);
        // Attribute indexes 0 and 1 are read by position from the SwitchAppView styleable. Both
        // tabs start unchecked when the attribute is absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchAppView, 0, 0);
        guguChecked = typedArray.getBoolean(0, false);
        gysChecked = typedArray.getBoolean(1, false);
        typedArray.recycle();
        tabZh.setChecked(guguChecked);
        tabGys.setChecked(gysChecked);
        setEvent();
    }

    /**
     * Optional. When set on API 23 and up, the camera permission request goes through this
     * fragment, so the result comes back to the fragment instead of the host activity.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @OnClick(R.id.view_switch_app_open_seller)
    public void openSeller(View view) {
        // User info is fetched again before deciding, so a seller role granted since the last
        // fetch shows the grab-order entry instead of the application screen. Both failure
        // callbacks show the same retry message.
        UserInfoBo.requestUserInfo(info -> {
            if (UserInfoBo.getUserInfo().isHasSellerRole()) {
                Toasts.show(getContext(), "店铺已开通可以去抢单了");
                hideOpenSeller();
                showRobNeed();
            } else {
                // The host must be a FragmentActivity. It receives the result under request code
                // 10001.
                Intent intent = new Intent(getContext(), SellerSupplyInfoActivity.class);
                ((FragmentActivity) getContext()).startActivityForResult(intent, 10001);
            }
        }, error -> {
            Toasts.show(getContext(), "获取用户信息失败，请稍后重试");
        }, error -> {
            Toasts.show(getContext(), "获取用户信息失败，请稍后重试");
        });
    }

    @OnClick(R.id.view_switch_app_rob_need)
    public void robNeed(View view) {
        getContext().startActivity(ZHSellerTabActivity.getStartIntent(getContext(), Tab.HOME));
    }

    @OnClick(R.id.view_switch_app_publish_need)
    public void publishNeed(View view) {
        getContext().startActivity(new Intent(getContext(), ZHBuyerTabActivity.class));
    }

    @OnClick(R.id.view_switch_app_code_scan)
    public void scanCode(View view) {
        // Without camera permission, this click only asks for it. Scanning starts on a later click
        // once the permission is granted.
        int permission = ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fragment != null) {
                PermissionUtil.requestPermission(fragment, "android.permission.CAMERA", camera_scan_permission_requestcode);
            } else {
                PermissionUtil.requestPermission((Activity) getContext(), "android.permission.CAMERA", camera_scan_permission_requestcode);
            }
        } else {
            getContext().startActivity(new Intent(getContext(), CodeScanActivity.class));
        }
    }

    /**
     * Request code for the camera permission request. Whoever handles the permission result
     * compares against this value.
     */
    public static int camera_scan_permission_requestcode = 111;

    @OnClick(R.id.view_switch_app_msg)
    public void messageList(View view) {
        StatService.trackCustomEvent(getContext(), "msgClick", "");
        getContext().startActivity(new Intent(getContext(), MessageListActivity.class));
        // The unread dot is cleared as soon as the list is opened.
        mMessageWarring.setVisibility(GONE);
    }

    @Subscribe
    public void showWarring(BaseTabActivity.NewMessageEvent event) {
        Log.d("----------------------", "新的消息推送过来了");
        mMessageWarring.setVisibility(VISIBLE);
    }

    /**
     * After login, the message list is fetched with argument 0 and the dot is shown if any row has
     * unread status. This handler only ever shows the dot, so a dot that is already visible stays
     * visible.
     */
    @Subscribe
    public void showWarring(UserInfoBo.UserLoginSuccessEvent event) {
        ServerProxy.getMessage(0, success -> {
            if (success.getCode() == ResultCode.Success) {
                JSONObject jo = success.getData();
                if (jo.has("rows")) {
                    try {
                        JSONArray jsonArray = jo.getJSONArray("rows");
                        List<Message> list = JSON.parseArray(jsonArray.toString(), Message.class);
                        // anyMatch stops at the first unread message. A response without rows, or
                        // with an empty rows array, leaves the dot unchanged.
                        boolean unReadMessage = FluentIterable.from(list).anyMatch(message -> message.getStatus().equals(CommonEnums.MessageStatus.unRead.getCode()));
                        if (unReadMessage) {
                            mMessageWarring.setVisibility(VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void showScanView() {
        codeScan.setVisibility(VISIBLE);
    }

    public void hideScanView() {
        codeScan.setVisibility(GONE);
    }

    public void showOpenSeller() {
        openSeller.setVisibility(VISIBLE);
    }

    public void hideOpenSeller() {
        openSeller.setVisibility(GONE);
    }


    public void showRobNeed() {
        robNeed.setVisibility(VISIBLE);
    }

    public void showPublishNeed() {
        publishNeed.setVisibility(VISIBLE);
    }

    private void setEvent() {
        // The click has already toggled the checkbox, and this toggles it back. The tab therefore
        // keeps the state set from attributes while the user navigates away.
        tabZh.setOnClickListener(v -> {
            tabZh.setChecked(!tabZh.isChecked());
            StatService.trackCustomEvent(getContext(), "appSwitch", "");
            Class targetClass;
            // Sellers go to the tabs of their default role. Users without the seller role always
            // land on the buyer tabs.
            if (UserInfoBo.getInstance().hasSellerRole) {
                targetClass = UserSettingBo.getDefaultRole() == CommonEnums.Role.Buyer ? ZHBuyerTabActivity.class : ZHSellerTabActivity.class;
            } else {
                targetClass = ZHBuyerTabActivity.class;
            }
            getContext().startActivity(new Intent(getContext(), targetClass));
        });

        tabGys.setOnClickListener(v -> {
            tabGys.setChecked(!tabGys.isChecked());
            StatService.trackCustomEvent(getContext(), "appSwitch", "");
            getContext().startActivity(new Intent(getContext(), GYSTabActivity.class));
        });
    }
}
