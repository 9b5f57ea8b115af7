/*
 * Shows one purchase intent as a card. popuData(intent) blanks the reset-tagged text views, then
 * fills in the org, item, price, delivery, freight, payment and remark lines. The four-argument
 * popuData runs that first, then sets up the status area from the need's status and from whether
 * the current member created the intent. A member who did not create the intent gets a
 * confirm-purchase button, which checks profile completeness before opening NeedOrderBuyActivity,
 * along with complaint and award links. The creator instead gets a cancel button that asks for a
 * reason and calls ServerProxy.cancelIntent, showing the given ProgressBar while the request runs.
 * Tapping the org name or the complaint view opens its page; before any intent is set, these taps
 * do nothing.
 */
package com.tormevex.android.gugu.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.CompanyAddInfoActivity;
import com.tormevex.android.gugu.activity.ComplainActivity;
import com.tormevex.android.gugu.activity.NeedOrderBuyActivity;
import com.tormevex.android.gugu.activity.OperationSuccessActivity;
import com.tormevex.android.gugu.activity.WebCommentActivity;
import com.tormevex.android.gugu.activity.ZHSellerTabActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.dialog.ReasonDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.pojo.DdidiIntent;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.GYSDateFormat;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.ViewTree;
import com.tencent.stat.StatService;

import java.util.Arrays;

/**
 * @Desc 购买信息
 */
public class ViewIntentInfo extends LinearLayout {

    @Bind(R.id.view_intent_info_org)
    TextView mOrgName;
    @Bind(R.id.view_intent_info_status)
    TextView mStatus;

    @Bind(R.id.view_intent_info_item_linkman)
    TextView mLinkMan;
    @Bind(R.id.view_intent_info_item_code)
    TextView mItemCode;
    @Bind(R.id.view_intent_info_item_package_name)
    TextView mPackageName;
    @Bind(R.id.view_intent_info_item_price)
    TextView mPrice;
    @Bind(R.id.view_intent_info_item_remark)
    TextView mRemark;
    @Bind(R.id.view_intent_info_item_brand_name)
    TextView mBrandName;
    @Bind(R.id.view_intent_info_item_date)
    TextView mDate;
    @Bind(R.id.view_intent_info_item_carriage)
    TextView mFreightFee;
    @Bind(R.id.view_intent_info_item_phone)
    TextView mPhone;
    //投诉
    @Bind(R.id.view_intent_info_complain)
    TextView mComplain;
    //支付方式
    @Bind(R.id.view_intent_info_pay_type)
    TextView mPayType;
    //奖励
    @Bind(R.id.view_intent_info_award)
    TextView mAward;

    /**
     * Null until the first popuData call. The click handlers read it when the tap happens, so they
     * always act on the latest intent shown.
     */
    private DdidiIntent intent;

    public ViewIntentInfo(Context context) {
        this(context, null);
    }

    public ViewIntentInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is stored before inflating because the status-button handlers start activities
     * and dialogs with it.
     */
    public ViewIntentInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(getContext(), R.layout.view_intent_info, this);
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);
    }

    @OnClick(R.id.view_intent_info_complain)
    public void complain(View view) {
        if (intent == null) {
            return;
        }

        ComplainActivity.start(getContext(), intent);
    }

    /**
     * Opens the org info page for intent.getOrg().getId(), and does nothing while the org is not set.
     */
    @OnClick(R.id.view_intent_info_org)
    public void comment(View view) {
        if (intent == null || intent.getOrg() == null) {
            return;
        }

        getContext().startActivity(new Intent(getContext(), WebCommentActivity.class)
                .putExtra("extra_url", ApiUrl.httpRequestApi("/mobile/org/org-info?id=" + intent.getOrg().getId())));
    }

    /**
     * 根据购买商品赋值
     *
     * @param intent 购买商品
     */
    public void popuData(DdidiIntent intent) {
        // The intent is stored first so the click handlers see it. Every TextView in this subtree
        // tagged "reset" is then blanked, so a line this call leaves unset does not keep the
        // previous intent's text.
        this.intent = intent;
        //重置
        new ViewTree(this).foreach(v -> ((TextView) v).setText(""),
                v -> v instanceof TextView && v.getTag() != null && v.getTag().equals("reset"));
        // A missing org gives an empty name. Otherwise the name is drawn green and underlined, and
        // tapping it opens the info page for this intent's org id.
        mOrgName.setText(new SpannableStringBuilder(new Font(intent.getOrg() == null ? "" : intent.getOrg().getName()).clickableWithUnderline(v -> {
            //跳转机构信息页
            if (intent == null) {
                return;
            }

            getContext().startActivity(new Intent(getContext(), WebCommentActivity.class)
                    .putExtra("extra_url", ApiUrl.httpRequestApi("/mobile/org/org-info?id=" + intent.getOrg().getId())));

        }, Resources.color(R.color.text_green))));
        mLinkMan.setText(intent.getItemTitle());
        mBrandName.setText("品牌：" + intent.getBrandName());
        mItemCode.setText("货号：" + intent.getItemCode());
        // TextUtils.isEmpty treats null and "" alike, so both show only the bare spec label.
        if (TextUtils.isEmpty(intent.getPackageName())) {
            mPackageName.setText("规格：");
        } else {
            mPackageName.setText("规格：" + intent.getPackageName());
        }
        // The "" + concatenation turns the phone number into text before it is colored red. The
        // price on the next line is built the same way.
        mPhone.setText(new SpannableStringBuilder("电话：").append(new Font("" + intent.getTel()).color(Resources.color(R.color.text_red))));
        mPrice.setText(new SpannableStringBuilder("单价：").append(new Font("￥" + intent.getPrice()).color(Resources.color(R.color.text_red))));
        // When AlgorithmicUtils.isEmpty reports no predicted delivery time, the line reads 无
        // (none). Otherwise the date is formatted from its epoch milliseconds.
        if(!AlgorithmicUtils.isEmpty(intent.getPredictDeliverTime())){
            mDate.setText("货期：" + GYSDateFormat.formatDate(intent.getPredictDeliverTime().getTime()));
        }else{
            mDate.setText("货期：无");
        }
        mFreightFee.setText("运费：￥" + intent.getFreightFee());

        // Pay-later is the default text. Only a non-null pay type equal to the PayFirst code
        // switches it, so a null pay type shows pay-later.
        String payType = "后付款（先发货，按买方账期结款）";
        if(intent.getPayType() != null && intent.getPayType().intValue() == CommonEnums.RobNeddPayType.PayFirst.getCode()) {
            payType = "先付款 （线下成交，先付款再发货）";
        }
        mPayType.setText("结算："+payType);
        mRemark.setText("备注：" + intent.getRemark());
    }


    private Context context;

    /**
     * Time in ms of the last confirm-purchase tap that was accepted. It is shared by every
     * populate call on this view.
     */
    long lastClick = 0;

    /**
     * @param status 需求状态
     */
    public void popuData(Dneed dneed, DdidiIntent intent, CommonEnums.NeedStatus status, final ProgressBar progress) {
        // The base fields are always refreshed first. Statuses other than the four handled below
        // leave the status area as the base populate left it.
        popuData(intent);
        if (status == CommonEnums.NeedStatus.FINISH) {//交易完成，显示最终结果(购买单的购买结果)
            // For a finished need, the intent's own result code is mapped to a description, and
            // the Default result shows as empty text.
            CommonEnums.IntentsResult res = CommonEnums.IntentsResult.parseCode(intent.getStatus());
            mStatus.setText(res == CommonEnums.IntentsResult.Default ? "" : res.getDesc());
        } else if (status == CommonEnums.NeedStatus.NEW
                || status == CommonEnums.NeedStatus.SELECTION
                || status == CommonEnums.NeedStatus.SELECT_MODEL_FINISH) {
            // Compares the intent's creator with the logged-in member. Both ids and the user info
            // must be present, or this line fails.
            if (!intent.getCreateMemberId().equals(UserInfoBo.getUserInfo().getMember().getId())) {//买家确认购买
                //显示投诉和奖励信息
                mComplain.setVisibility(VISIBLE);
                // INVISIBLE rather than GONE keeps the award slot's space when no award is active.
                mAward.setVisibility(UserInfoBo.hasAwardActive?VISIBLE:INVISIBLE);
                mAward.setOnClickListener(v -> getContext().startActivity
                        (new Intent(getContext(),WebCommentActivity.class).
                                putExtra("extra_url", ApiUrl.httpRequestApi("mobile/recommend/order-reward-rule"))));

                mStatus.setText("确认购买");
                mStatus.setBackgroundResource(R.drawable.btn_green_bg);
                // Built once per populate, so the next screens get the intent and need objects as
                // they were when the card was filled.
                Bundle bundle = new Bundle();
                bundle.putSerializable("DdidiIntentInfoKey", intent);
                bundle.putSerializable("DNeedInfoKey", dneed);
                mStatus.setOnClickListener(v -> {
                    // Taps within 1000 ms of the last accepted tap are ignored. Example: after a
                    // tap accepted at t=5000, taps at 5800 and 6000 are dropped and a tap at 6001
                    // is accepted.
                    if (System.currentTimeMillis() - lastClick <= 1000) {
                        return;
                    }
                    lastClick = System.currentTimeMillis();
                    StatService.trackCustomEvent(getContext(), "sureBuy", "");
                    //检查用户信息
                    UserInfo userInfo = UserInfoBo.getUserInfo();
                    // With no user info, the profile check is skipped and the buy page opens
                    // directly.
                    if (userInfo != null) {
                        // If real-name setup is unset, or the email or org phone is empty, the
                        // user is sent to the lab or company info page by org type instead of
                        // buying. The same bundle is passed on.
                        if (!userInfo.getMember().getSetRealname() || AlgorithmicUtils.hasEmpty(userInfo.getMember().getEmail(), userInfo.getOrgRole().getOrganisation().getTel())) {
                            if (CommonEnums.OrgType.parseCode(userInfo.getOrgRole().getOrganisation().getType()) == CommonEnums.OrgType.Org) {
                                CompanyAddInfoActivity.startLabPage(getContext(), bundle);
                            } else {
                                CompanyAddInfoActivity.startCompanyPage(getContext(), bundle);
                            }

                            return;
                        }
                    }
                    context.startActivity(new Intent(context, NeedOrderBuyActivity.class).putExtras(bundle));
                });
            } else {//卖家撤销
                mStatus.setText("撤销");
                // The padding goes through SmartScale so the cancel button keeps its proportions
                // on different screens.
                mStatus.setPadding(SmartScale.len(22), SmartScale.len(10), SmartScale.len(22), SmartScale.len(10));
                mStatus.setBackgroundResource(R.drawable.btn_grey_radiu_bg);
                mStatus.setTextColor(Resources.color(R.color.text_grey));
                mStatus.setOnClickListener(v -> {
                    // Splitting the comma-separated string gives the dialog two reason choices.
                    new ReasonDialog.Builder(context)
                            .reasonList(Arrays.asList("内容填错了,没货了".split(",")))
                            .titleLab("请选择撤销的原因")
                            .onConfirmClickListener(reason -> {
                                // The progress bar is shown before the request and hidden again in
                                // the success, failure and network-error paths.
                                progress.setVisibility(View.VISIBLE);
                                ServerProxy.cancelIntent(intent.getId(), reason, result -> {
                                    // On success, a success page opens that continues to the
                                    // seller tab screen with the MyRob tab selected. Otherwise the
                                    // server's message is shown in a toast.
                                    if (result.getCode() == ResultCode.Success) {
                                        Bundle bundle = new Bundle();;
                                        bundle.putSerializable(Tab.class.getName(), Tab.MyRob);
                                        OperationSuccessActivity.startWithNextIntent(getContext()
                                                , "撤销成功", "撤销成功", ZHSellerTabActivity.class, bundle);
                                    } else {
                                        Toasts.show(context, result.getMsg());
                                    }
                                    progress.setVisibility(View.GONE);
                                }, error -> {
                                    Toasts.show(context, com.tormevex.android.gugu.R.string.common_msg_netwrong);
                                    progress.setVisibility(View.GONE);
                                });
                            }).show();
                });
            }
        }
    }
}
