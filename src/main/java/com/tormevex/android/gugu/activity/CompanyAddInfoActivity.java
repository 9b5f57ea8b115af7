/*
 * Collects a contact phone and email for either a company or a lab, chosen by the page type in the
 * launch extras, and submits them to the server. The two static starters write the page type's
 * ordinal into the caller's bundle. onCreate turns that ordinal back into a PageType, makes the
 * matching phone field visible and highlights required labels. submit validates the fields for
 * that page and sends the chosen phone and email. On success it refreshes user info and moves on
 * to NeedOrderBuyActivity with the same extras.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.CommonUtils;
import com.tormevex.android.gugu.utils.Font;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.ViewTree;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanyAddInfoActivity extends BaseActivity
{

    /**
     * Holds the PageType ordinal, 0 for CompanyPage and 1 for LabPage, so reordering the enum
     * changes what a stored value means.
     */
    public static final String paramPageKey = "paramPageKey";

    @Bind(R.id.at_buyer_supply_info)RelativeLayout rootContainer;
    @Bind(R.id.at_company_add_info_tel)EditText companyTelEt;
    @Bind(R.id.at_lab_add_info_tel)EditText labTelEt;
    @Bind(R.id.at_company_add_info_email)EditText emailEt;
    @Bind(R.id.at_company_add_info_progress)ProgressBar progressBar;

    enum PageType
    {
        CompanyPage, LabPage
    }
    /**
     * Stays CompanyPage when the extras lack the page key.
     */
    private PageType pageType = PageType.CompanyPage;

    public static void startCompanyPage(Context context, Bundle extra){
        // Writes into the caller's bundle, which is modified, and forwards all its other entries
        // along with the page type.
        extra.putInt(paramPageKey, PageType.CompanyPage.ordinal());
        context.startActivity(new Intent(context, CompanyAddInfoActivity.class)
                .putExtras(extra));
    }

    public static void startLabPage(Context context, Bundle extra){
        extra.putInt(paramPageKey, PageType.LabPage.ordinal());
        context.startActivity(new Intent(context, CompanyAddInfoActivity.class)
                .putExtras(extra));
    }

    @OnClick(R.id.at_company_add_info_submit)
    public void submit(View v){
        String tel = companyTelEt.getText().toString();
        String labtel = labTelEt.getText().toString();
        String email = emailEt.getText().toString();
        // Required fields depend on the page: the company page needs tel and email, the lab page
        // needs labtel and email, and the other phone field is not checked.
        if(pageType == PageType.CompanyPage &&
                AlgorithmicUtils.hasEmpty(tel, email))
        {
            Toasts.show(getContext(), "必填信息不能为空");
            return;
        }
        else if(pageType == PageType.LabPage &&
                AlgorithmicUtils.hasEmpty(labtel, email))
        {
            Toasts.show(getContext(), "必填信息不能为空");
            return;
        }

        // Rejects any address CommonUtils.isEmail does not accept before a request is made.
        if(!CommonUtils.isEmail(email)){
            Toasts.show(getContext(), "邮箱格式错误");
            return;
        }

        // Sends the phone that matches the page type; for example, a LabPage sends labtel even if
        // the company field holds text.
        ServerProxy.supplyInfo(pageType == PageType.CompanyPage ? tel : labtel, email,
                (resp)->{


                    if(resp.getCode() == ResultCode.Success){

                        // Refreshes user info without waiting for it; all three callbacks are
                        // empty.
                        UserInfoBo.requestUserInfo((info)->{

                        },(resp2)->{

                        }, (err)->{

                        });

                        // Forwards this activity's launch extras, page key included, then finishes
                        // so Back does not return to the form.
                        startActivity(new Intent(this, NeedOrderBuyActivity.class)
                                .putExtras(getIntent().getExtras()));

                        finish();
                    }
                    else{
                        Toasts.show(getContext(), "提交信息失败" + resp.getMsg());
                    }

                    // Runs after both success and a server refusal.
                    progressBar.setVisibility(View.GONE);
                }, (err)->{

                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                    progressBar.setVisibility(View.GONE);
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_addinfo);

        ButterKnife.bind(this);

        Bundle extra = getIntent().getExtras();
        if(extra != null && extra.containsKey(paramPageKey)) {
            // An ordinal outside 0..1 would make the values() lookup throw
            // ArrayIndexOutOfBoundsException.
            pageType = PageType.values()[extra.getInt(paramPageKey)] ;
        }

        if(pageType == PageType.CompanyPage){
            companyTelEt.setVisibility(View.VISIBLE);
        }
        else{
            labTelEt.setVisibility(View.VISIBLE);
        }

        formatViews();
    }

    // Colours the leading "*" of labels tagged "lab" red
    private void formatViews()
    {
        ViewTree vt =  new ViewTree(rootContainer);
        vt.foreach((x)->{

            // The second lambda admits only TextViews tagged "lab", and this cast relies on that.
            TextView tv = (TextView)x;
            String con = tv.getText().toString();
            if(con.startsWith("*"))
            {
                // Rebuilds the text as a red star span followed by the rest, so "*Email" becomes a
                // red "*" then "Email".
                Font star = new Font("*").color(Resources.color(R.color.text_red));

                SpannableStringBuilder ssb = new SpannableStringBuilder()
                        .append(star).append(con.substring(1));

                tv.setText(ssb);
            }

        },(x)->{

            return x instanceof TextView && x.getTag() != null && x.getTag().equals("lab");
        });

    }

    /**
     * Standalone check that compiles an email regex and prints whether it matches a sample
     * address; nothing in the activity calls it.
     */
    public static void main(String[] args){
        Pattern emailer = Pattern
                .compile("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$");

        Matcher m = emailer.matcher("someone@mail.example");
        System.out.println(m.matches());
    }
}
