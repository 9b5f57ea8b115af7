/*
 * Collects a seller's certificate images, contact details, licence expiry, business areas and
 * apply type, validates them and submits them for shop review. On submit, preReportInfo validates
 * the form, shows the progress bar and uploads one image (combined tab) or three (single tab).
 * Each upload callback stores the returned server path in a field and calls reportInfo. reportInfo
 * sends the CertInfo request only once every path the chosen tab needs has been set. The four
 * image fragments are kept across recreation through the saved-instance bundle. When the shop is
 * already pending review, only a notice is shown.
 */
package com.tormevex.android.gugu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.fragment.SelectImageFragment;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.gyshttp.utils.UploadImage;
import com.tormevex.android.gugu.pojo.CertInfo;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.CommonUtils;
import com.tormevex.android.gugu.utils.RadioConstraint;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.ViewTree;
import com.tormevex.android.gugu.widget.BussinessAreaView;
import com.tormevex.android.gugu.widget.ValuePickableEditText;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class SellerSupplyInfoActivity extends BaseActivity {

    /**
     * Only applyTye_cert_cb is read when building the request: checked sends ShopType.CERT,
     * otherwise ShopType.COMMON.
     */
    @Bind(R.id.at_seller_apply_type_cert)
    CheckBox applyTye_cert_cb;
    @Bind(R.id.at_seller_apply_type_res)
    CheckBox applyTye_res_cb;

    /**
     * 商户tab group
     */
    @Bind(R.id.at_seller_add_info_tab_container)
    RadioGroup tabContainer;
    @Bind(R.id.at_seller_add_info_tab_combo)
    RadioButton tabCombo;
    @Bind(R.id.at_seller_add_info_tab_single)
    RadioButton tabSingle;

    /**
     * The tab listener in formatViews shows one of these containers at a time. However, the tabs'
     * checked state, not visibility, decides which images are validated and uploaded.
     */
    @Bind(R.id.at_certificate_combo_container)
    LinearLayout certificateComboContainer;
    @Bind(R.id.at_certificate_single_container)
    LinearLayout certificateSingleContainer;


    /**
     * 商户电话
     */
    @Bind(R.id.at_seller_company_phone)
    EditText companyPhone;
    /**
     * 商户email
     */
    @Bind(R.id.at_seller_email)
    EditText sellerEmail;


    /**
     * 营业执照过期时间
     */
    @Bind(R.id.at_seller_company_expire)
    ValuePickableEditText companyExpire;

    /**
     * The progress bar is shown when uploads start and hidden by any upload failure or by either
     * server callback in reportInfo.
     */
    @Bind(R.id.at_seller_progress)
    ProgressBar progressBar;
    /**
     * 经营区域
     */
    @Bind(R.id.at_seller_business_area_container)
    LinearLayout areaContainer;
    /**
     * This picker comes from the layout. addArea adds more pickers to areaContainer, and
     * submission scans that container for every BussinessAreaView.
     */
    @Bind(R.id.at_seller_business_area)
    BussinessAreaView defaultAreaView;

    /**
     * 是否增值税发票
     */
    @Bind(R.id.at_seller_tax)
    CheckBox vatInvoice;
    /**
     * 同意公约
     */
    @Bind(R.id.at_seller_add_info_treaty_cb)
    CheckBox treatyCb;

    @Bind(R.id.at_seller_pending)
    TextView sellerPending;


    /**
     * The constraint ties the two apply-type checkboxes together; it is set up in formatViews with
     * a listener that does nothing.
     */
    private RadioConstraint<CheckBox> radioConstraint;


    /**
     * These fragments are created on first launch or restored under keys equal to their field
     * names. formatViews and preReportInfo call into them, so they must be set before either runs.
     */
    private SelectImageFragment comboImgFragment;
    private SelectImageFragment bussinessLicenseFragment;
    private SelectImageFragment orgCodeFragment;
    private SelectImageFragment taxRegistrationFragment;

    /**
     * These are the server paths returned by each upload. uploadCertificate writes them, and every
     * submission clears them first, so results from an earlier attempt cannot complete a new one.
     */
    private String comboPicPath;
    private String bussinessLicenseImgPath;
    private String orgCodeImgPath;
    private String taxRegistrationPath;
    /**
     * Comma-joined region ids, rebuilt on each submission and checked only for emptiness in the
     * shown code.
     */
    String areaRegionIds = "";


    @OnClick(R.id.at_seller_add_info_submit)
    public void submit(View view) {
        preReportInfo();
    }

    /**
     * 查看公约
     *
     * @param view
     */
    @OnClick(R.id.at_seller_add_info_treaty_tx)
    public void treaty(View view) {
        CommonTextActivity.start(getContext());
    }


    /**
     * Appends a new area picker, up to five children in areaContainer; picking a region in the new
     * picker appends the next one.
     */
    private void addArea() {
        // The limit counts every child of the container, so a sixth picker is never added,
        // whichever picker triggers it.
        if (areaContainer.getChildCount() >= 5) {
            return;
        }
        final BussinessAreaView view = new BussinessAreaView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = SmartScale.len(10);
        // The delete action removes only this picker. Its selection action is captured per view,
        // so each picker can extend the list once a region is chosen.
        view.setDelAction(() -> {
            areaContainer.removeView(view);
        });

        view.setResultSelectedAction(() -> {

            // A region id above zero counts as a real selection. Re-selecting in an older picker
            // still calls addArea, which is bounded by the child limit.
            if (view.getResionId() > 0) {
                addArea();
            }
        });

        areaContainer.addView(view, params);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_add_info);
        // Binding must follow setContentView so the layout's views exist for the lookups.
        ButterKnife.bind(this);
        //审核中直接展示
        if (UserInfoBo.getUserInfo() != null && UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getShopStatus() != null
                && CommonEnums.ShopStatus.parseCode(UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getShopStatus()) == CommonEnums.ShopStatus.Pending) {
            // For pending shops, returning here skips fragment creation and formatViews, leaving
            // only the pending notice configured.
            sellerPending.setVisibility(View.VISIBLE);
            return;
        }


        // A null bundle means a fresh start: the fragments are created and attached. Otherwise the
        // fragment manager returns the instances saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            if (UserInfoBo.getUserInfo() != null && UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getShopStatus() != null
                    && CommonEnums.ShopStatus.parseCode(UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getShopStatus()) == CommonEnums.ShopStatus.UnPassed) {
                // Rejected shops still see the form, with a prompt to upload again.
                Toasts.show(getContext(), "店铺审核未通过请重新上传资料进行审核");
            }

            comboImgFragment = new SelectImageFragment();
            bussinessLicenseFragment = new SelectImageFragment();
            orgCodeFragment = new SelectImageFragment();
            taxRegistrationFragment = new SelectImageFragment();
            addFragment(R.id.at_certificate_combo_container, comboImgFragment);
            addFragment(R.id.at_certificate_bussiness_license_container, bussinessLicenseFragment);
            addFragment(R.id.at_certificate_org_code_container, orgCodeFragment);
            addFragment(R.id.at_certificate_tax_registration_container, taxRegistrationFragment);
        } else {
            // The lookup keys must match the ones used in onSaveInstanceState exactly, or the
            // restored fields come back null.
            comboImgFragment = (SelectImageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "comboImgFragment");

            bussinessLicenseFragment = (SelectImageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "bussinessLicenseFragment");

            orgCodeFragment = (SelectImageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "orgCodeFragment");

            taxRegistrationFragment = (SelectImageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "taxRegistrationFragment");
        }
        // Both the fresh and the restored path configure the views, so listeners and fragment
        // descriptions are reattached after recreation.
        formatViews();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null checks cover the pending case, where onCreate returned before any fragment was
        // assigned.
        if (comboImgFragment != null) {
            getSupportFragmentManager().putFragment(outState, "comboImgFragment", comboImgFragment);
        }

        if (bussinessLicenseFragment != null) {
            getSupportFragmentManager().putFragment(outState, "bussinessLicenseFragment", bussinessLicenseFragment);
        }

        if (orgCodeFragment != null) {
            getSupportFragmentManager().putFragment(outState, "orgCodeFragment", orgCodeFragment);
        }

        if (taxRegistrationFragment != null) {
            getSupportFragmentManager().putFragment(outState, "taxRegistrationFragment", taxRegistrationFragment);
        }
    }

    /**
     * Validates the form in a fixed order (images, areas and text fields, expiry, email format,
     * convention checkbox), showing a toast and stopping at the first failure. It then starts the
     * uploads.
     */
    private void preReportInfo() {
        comboPicPath = null;
        bussinessLicenseImgPath = null;
        orgCodeImgPath = null;
        taxRegistrationPath = null;
        areaRegionIds = "";

        // getImgUrl here is the local image chosen in each fragment; uploadCertificate turns it
        // into a File.
        String comboPath = comboImgFragment.getImgUrl();

        String bussinessLicenseImgUrl = bussinessLicenseFragment.getImgUrl();

        String orgCodeImgUrl = orgCodeFragment.getImgUrl();
        String taxRegistrationImgUrl = taxRegistrationFragment.getImgUrl();

        // Only the images for the checked tab are required: one combined image, or all three
        // single certificates.
        if (tabCombo.isChecked() && AlgorithmicUtils.isEmpty(comboPath)) {
            Toasts.show(getContext(), "请上传凭证");
            return;
        } else if (tabSingle.isChecked() && AlgorithmicUtils.hasEmpty(bussinessLicenseImgUrl, orgCodeImgUrl, taxRegistrationImgUrl)) {
            Toasts.show(getContext(), "请上传凭证");
            return;
        }


        // This builds the region list from every BussinessAreaView under areaContainer that has an
        // id above zero. For example, pickers holding 12, an empty selection and 34 give "12,34,".
        new ViewTree(areaContainer).foreach(view -> {

            BussinessAreaView areaView = (BussinessAreaView) view;
            if (areaView.getResionId() != null && areaView.getResionId() > 0) {
                areaRegionIds += areaView.getResionId() + ",";
            }
        }, view -> view instanceof BussinessAreaView);

        //校验商户信息
        if (AlgorithmicUtils.hasEmpty(areaRegionIds, companyPhone.getText().toString(), sellerEmail.getText().toString(), companyExpire.getText().toString())) {
            Toasts.show(getContext(), "请填写全部信息");
            return;
        }
        // Both dates go through the same yyyy-MM-dd format, so time of day drops out. An expiry
        // equal to today compares as 0 and passes; only earlier dates are rejected.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            Date expire = sdf.parse(companyExpire.getText().toString());
            String currentDate = sdf.format(new Date());
            Date current = sdf.parse(currentDate);
            if (expire.compareTo(current) < 0) {
                //过期了
                Toasts.show(getContext(), "营业执照已过期");
                return;
            }

        } catch (ParseException e) {
            // An unparsable date only prints the trace; the expiry check is skipped and validation
            // continues.
            e.printStackTrace();
        }

        if (!CommonUtils.isEmail(sellerEmail.getText().toString())) {
            Toasts.show(getContext(), "邮箱格式错误");
            return;
        }

        if (!treatyCb.isChecked()) {
            Toasts.show(getContext(),"请阅读并同意公约内容");
            return;
        }

        // The progress bar stays visible until a server callback in reportInfo or an upload failure hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The combined tab starts one upload (type 0). The single tab starts three in parallel
        // (types 1 to 3), each of which calls reportInfo when it finishes.
        if (tabCombo.isChecked()) {

            uploadCertificate(comboPath, 0);
        } else {

            uploadCertificate(bussinessLicenseImgUrl, 1);
            uploadCertificate(orgCodeImgUrl, 2);
            uploadCertificate(taxRegistrationImgUrl, 3);
        }
    }


    /**
     * Called after every successful upload. It sends the request only when the checked tab's paths
     * are all set, so with three uploads the last one to return triggers the submission.
     */
    private void reportInfo() {

        // Before the combined path arrives, neither branch runs and nothing is sent.
        if (tabCombo.isChecked() && !AlgorithmicUtils.isEmpty(comboPicPath)) {
            CertInfo certInfo = new CertInfo();
            certInfo.setThreeCardPicPath(comboPicPath);
            certInfo.setTel(companyPhone.getText().toString());
            certInfo.setEmail(sellerEmail.getText().toString());
            certInfo.setCertExpiredDate(companyExpire.getText().toString());
            certInfo.setShopType(applyTye_cert_cb.isChecked() ? CommonEnums.ShopType.CERT.getCode() + "" : CommonEnums.ShopType.COMMON.getCode() + "");
            // The VAT flag is inverted as a string: checked sends "0", unchecked sends "1".
            certInfo.setVatInvoice(vatInvoice.isChecked() ? "0" : "1");

            // On success, user info is refreshed with empty callbacks and the activity finishes
            // right away with RESULT_OK, without waiting for that refresh.
            ServerProxy.sellerSupplyInfo(certInfo, response -> {
                if (response.getCode() == ResultCode.Success) {
                    UserInfoBo.requestUserInfo(object -> {

                    }, error -> {

                    }, errorType -> {

                    });
                    Toasts.show(getContext(), "验证完成,等待工作人员审核");
                    setResult(Activity.RESULT_OK);
                    this.finish();
                } else {
                    Toasts.show(getContext(), response.getMsg());
                }
                // This runs after either outcome. On success it runs after finish() has been
                // requested.
                progressBar.setVisibility(View.GONE);
            }, error -> {
                Toasts.show(getContext(), R.string.common_msg_netwrong);
                progressBar.setVisibility(View.GONE);
            });


        } else if (tabSingle.isChecked()
                && !AlgorithmicUtils.hasEmpty(bussinessLicenseImgPath, orgCodeImgPath, taxRegistrationPath)
                ) {
            // This branch mirrors the combined one. It sends the three separate certificate paths
            // instead of the combined image path and shows a shorter success message.
            CertInfo certInfo = new CertInfo();
            certInfo.setLicencePicFilepath(bussinessLicenseImgPath);
            certInfo.setOrganizationPicFilepath(orgCodeImgPath);
            certInfo.setTaxPicFilepath(taxRegistrationPath);
            certInfo.setTel(companyPhone.getText().toString());
            certInfo.setEmail(sellerEmail.getText().toString());
            certInfo.setCertExpiredDate(companyExpire.getText().toString());
            certInfo.setShopType(applyTye_cert_cb.isChecked() ? CommonEnums.ShopType.CERT.getCode() + "" : CommonEnums.ShopType.COMMON.getCode() + "");
            certInfo.setVatInvoice(vatInvoice.isChecked() ? "0" : "1");
            ServerProxy.sellerSupplyInfo(certInfo, response -> {
                if (response.getCode() == ResultCode.Success) {
                    UserInfoBo.requestUserInfo(object -> {

                    }, error -> {

                    }, errorType -> {

                    });
                    Toasts.show(getContext(), "验证完成");
                    setResult(Activity.RESULT_OK);
                    this.finish();
                } else {
                    Toasts.show(getContext(), response.getMsg());
                }
                progressBar.setVisibility(View.GONE);
            }, error -> {
                Toasts.show(getContext(), R.string.common_msg_netwrong);
                progressBar.setVisibility(View.GONE);
            });

        }


    }

    //上传凭证
    private void uploadCertificate(String path, int type) {
        // The "path" field of the response is stored according to type, then reportInfo decides
        // whether everything is ready. A response without "path" leaves the field unset and, like
        // a failed upload, hides the progress bar.
        UploadImage.uploadFile(new File(path), ApiUrl.httpRequestApi("/mobile/upload"), response -> {
            //解析数据
            if (response.getData().has("path")) {
                try {
                    // type selects the field that receives the path: 0 combined, 1 licence, 2
                    // organisation code, 3 tax registration. Any other value stores nothing but
                    // still calls reportInfo.
                    switch (type) {
                        case 0:
                            comboPicPath = response.getData().getString("path");

                            break;
                        case 1:

                            bussinessLicenseImgPath = response.getData().getString("path");
                            break;
                        case 2:

                            orgCodeImgPath = response.getData().getString("path");
                            break;
                        case 3:

                            taxRegistrationPath = response.getData().getString("path");
                            break;
                    }

                    // reportInfo runs after each stored path, and the path check inside it is what
                    // holds back the request until the tab is complete.
                    reportInfo();
                } catch (JSONException e) {
                    // If reading "path" throws, reportInfo is not called and the progress bar
                    // stays visible.
                    e.printStackTrace();
                }
            } else {
                Toasts.show(getContext(), "图片上传失败");
                progressBar.setVisibility(View.GONE);
            }

        }, response -> {

            // The failure callback switches to the UI thread before touching views, while the
            // success callback updates views directly.
            runOnUiThread(() -> {
                Toasts.show(getContext(), "图片上传失败");
                progressBar.setVisibility(View.GONE);
            });
        });
    }


    private void formatViews() {
        // The expiry field is put into date-picking mode, and the Calendar built below is passed
        // as its choices.
        companyExpire.setMode("Date");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, 2020);
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        companyExpire.setChoices(c);

        // The layout's own picker gets the same "region chosen, add another" behaviour that
        // addArea gives to the pickers it creates.
        defaultAreaView.setResultSelectedAction(() -> {
            if (defaultAreaView.getResionId() > 0) {
                addArea();
            }
        });


        List<CheckBox> checkboxes = Arrays.asList(applyTye_cert_cb, applyTye_res_cb);
        radioConstraint = new RadioConstraint<>(checkboxes, (checkbox, checked) -> {

        });
        // applyTye_res_cb starts checked, so the request defaults to COMMON until the cert option
        // is chosen.
        radioConstraint.check(applyTye_res_cb);


        // The listener only swaps container visibility. Ids other than the two tabs leave both
        // containers as they are.
        tabContainer.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.at_seller_add_info_tab_combo) {
                certificateComboContainer.setVisibility(View.VISIBLE);
                certificateSingleContainer.setVisibility(View.GONE);
            } else if (checkedId == R.id.at_seller_add_info_tab_single) {
                certificateComboContainer.setVisibility(View.GONE);
                certificateSingleContainer.setVisibility(View.VISIBLE);
            }
        });


        // These labels are the captions shown in each image picker; they are set on every
        // creation, including after restore.
        comboImgFragment.setDesc("三证合一");
        bussinessLicenseFragment.setDesc("营业执照");
        orgCodeFragment.setDesc("组织机构代码证");
        taxRegistrationFragment.setDesc("税务登记证");
    }
}
