/*
 * Shows a form for publishing a need order, fills it from a passed Dneed, and submits it after two
 * server permission checks. The type tabs set publishType, and initContentView shows the extra
 * inputs that type uses. A tap on publish validates title and detail, builds a Dneed, and starts
 * both checks; the first grant runs perPublishNeed. perPublishNeed uploads a picked image first
 * and then posts the order through publishNeed(Dneed), which ends on a certification prompt or a
 * success screen. Images come from the TakePhoto library. Its instance must exist from onCreate
 * before onCreateView configures compression, and lifecycle and permission callbacks are forwarded
 * to it.
 */
package com.tormevex.android.gugu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BigPicBrowActivity;
import com.tormevex.android.gugu.activity.BuyerCertActivity;
import com.tormevex.android.gugu.activity.OperationSuccessActivity;
import com.tormevex.android.gugu.activity.ZHBuyerTabActivity;
import com.tormevex.android.gugu.activity.ZHSellerTabActivity;
import com.tormevex.android.gugu.bo.UserInfoBo;
import com.tormevex.android.gugu.bo.UserSettingBo;
import com.tormevex.android.gugu.dialog.ConfirmDialog;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.gyshttp.utils.UploadImage;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.pojo.UserInfo;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.ViewTree;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;

public class PublishNeedOrderFragment extends Fragment implements TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = PublishNeedOrderFragment.class.getName();
    /**
     * Holds the enum ordinal, not its code, so onCreateView decodes it with values() and the
     * enum's declaration order must not change.
     */
    public static final String publishTypeKey = "publishTypeKey";
    /**
     * Key for a serializable Dneed used to prefill the form, read from the fragment arguments and
     * from the host activity's intent extras.
     */
    public static final String paramNeedKey = "paramNeedKey";
    /**
     * Created lazily by getTakePhoto as a proxy, so calls that need a runtime permission pass
     * through invoke first.
     */
    private TakePhoto takePhoto;
    /**
     * Saved only when invoke returns WAIT, so onRequestPermissionsResult can resume the pending
     * photo call after the user answers.
     */
    private InvokeParam invokeParam;

    /**
     * Stores type.ordinal(), whereas popuData decodes Dneed types with parseCode, so these two
     * numbers must not be mixed.
     */
    public static PublishNeedOrderFragment newInstance(CommonEnums.NeedOrderType type) {
        PublishNeedOrderFragment fragment = new PublishNeedOrderFragment();
        Bundle b = new Bundle();
        b.putInt(publishTypeKey, type.ordinal());
        fragment.setArguments(b);
        return fragment;
    }

    @Bind({R.id.fg_publish_need_to_rob_container})
    LinearLayout toRobContainer;
    /**
     * The container starts hidden unless the layout says otherwise; initView only ever makes it
     * visible.
     */
    @OnClick(R.id.fg_publish_need_to_rob_container)
    public void toRob(View v){
        startActivity(ZHSellerTabActivity.getStartIntent(getContext(), Tab.HOME));
    }

    @Bind({R.id.fg_publish_need_content_title})
    EditText titleEt;

    @Bind({R.id.fg_publish_need_content_detail})
    EditText detailEt;

    @Bind({R.id.fg_publish_need_content_brand})
    EditText brandEt;

    @Bind({R.id.fg_publish_need_content_itemCode})
    EditText itemCodeEt;

    @Bind({R.id.fg_publish_need_content_num})
    EditText numEt;

    @Bind({R.id.fg_publish_need_content_unit})
    EditText unitEt;

    @Bind({R.id.fg_publish_need_content_packageName})
    EditText packageNameEt;

    @Bind({R.id.fg_publish_need_content_cas})
    EditText casEt;

    @Bind({R.id.fg_publish_need_content_pure})
    EditText pureEt;

    @Bind({R.id.fg_publish_need_content_price})
    EditText priceEt;

    @Bind({R.id.fg_publish_need_content_supplyTime})
    EditText supplyTimeEt;

    @Bind({R.id.fg_publish_need_content_publish_bt})
    Button publishBtn;

    @Bind({R.id.fg_publish_need_content_mei_rna})
    LinearLayout meiRnaContainer;

    @Bind({R.id.fg_publish_need_content_root})
    RelativeLayout rootView;

    @Bind(R.id.fg_publish_need_content_upload)
    ImageView needImg;

    @Bind(R.id.fg_publish_need_content_meiJun)
    CheckBox meiJunCb;

    @Bind(R.id.fg_publish_need_content_rna)
    CheckBox rnaCb;

    @Bind(R.id.fg_publish_need_content_tax)
    CheckBox taxCb;

    @Bind(R.id.fg_publish_need_content_progress)
    ProgressBar progressBar;

    @Bind({R.id.fg_publish_need_tab_container})
    RadioGroup radioGroup;

    @Bind(R.id.fg_publish_need_tab_sw)
    RadioButton swRB;

    @Bind(R.id.fg_publish_need_tab_hx)
    RadioButton hxRB;

    @Bind(R.id.fg_publish_need_tab_hc)
    RadioButton hcRB;


    /**
     * Defaults to SWSJ when neither the arguments nor a Dneed supply a type. initContentView keeps
     * the checked tab in step with it.
     */
    private CommonEnums.NeedOrderType publishType = CommonEnums.NeedOrderType.SWSJ;

    /**
     * Kept after prefill so perPublishNeed can reuse its first stored picture path when no new
     * image was picked.
     */
    private Dneed paramDneed;

    /**
     * Each branch only sets the type; the shared initContentView call then updates visibility and
     * the checked tab.
     */
    @OnClick({R.id.fg_publish_need_tab_sw, R.id.fg_publish_need_tab_hx, R.id.fg_publish_need_tab_hc})
    public void changeType(View view) {
        switch (view.getId()) {
            case R.id.fg_publish_need_tab_sw:
                publishType = CommonEnums.NeedOrderType.SWSJ;
                break;
            case R.id.fg_publish_need_tab_hx:
                publishType = CommonEnums.NeedOrderType.HXSJ;
                break;
            case R.id.fg_publish_need_tab_hc:
                publishType = CommonEnums.NeedOrderType.HC;
                break;
            // Any other id leaves publishType unchanged, but the view is still refreshed.
            default:
                break;
        }
        initContentView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates takePhoto here, before any view exists, because initView later passes the field
        // straight to configCompress. This call also restores TakePhoto's state from
        // savedInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_publish_need, container, false);
        // Binding must come first, since initContentView and popuData write to the bound views.
        ButterKnife.bind(this, fragView);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(publishTypeKey)) {
                publishType = CommonEnums.NeedOrderType.values()[args.getInt(publishTypeKey)];
                initContentView();
            }
            // Checked after the type argument, so a prefilled need's own type overrides
            // publishTypeKey.
            if (args.containsKey(paramNeedKey)){
                paramDneed = (Dneed)args.getSerializable(paramNeedKey);
                popuData(paramDneed);
            }
        }
        initView();
        return fragView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the host activity's intent. The extra is removed after use so later resumes do not
        // refill the form and overwrite the user's edits.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null){
            if (bundle.containsKey(paramNeedKey)){
                paramDneed = (Dneed)bundle.getSerializable(paramNeedKey);
                popuData(paramDneed);
                getActivity().getIntent().removeExtra(paramNeedKey);
            }
        }
    }

    /**
     * Writes every field of the need into the form. The type string is parsed as a number and
     * mapped with parseCode, then initContentView runs before the text fields are filled.
     */
    private void popuData(Dneed need){
        if (need == null){
            return;
        }
        this.publishType = CommonEnums.NeedOrderType.parseCode(Integer.parseInt(need.getType()));
        initContentView();

        titleEt.setText(need.getItemTitle());
        detailEt.setText(need.getDetail());
        brandEt.setText(need.getBrandName());
        itemCodeEt.setText(need.getItemCode());
        // Concatenating with "" turns the number into text, so an unset count of 0 shows as "0".
        numEt.setText(need.getNum() + "");
        unitEt.setText(need.getUnit());
        packageNameEt.setText(need.getPackageName());
        casEt.setText(need.getCas());
        pureEt.setText(need.getPurityInfo());
        priceEt.setText(need.getPriceInfo());
        supplyTimeEt.setText(need.getSupplyTime());
        if (!AlgorithmicUtils.isEmpty(need.getPicFilePath())) {
            // picFilePath may hold several comma-separated paths; only the first is loaded, so
            // "a.jpg,b.jpg" loads a.jpg through httpOfficeApi.
            Glide.with(getContext()).load(ApiUrl.httpOfficeApi(Arrays.asList(need.getPicFilePath().split(",")).get(0)))
                    .placeholder(R.drawable.img_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .fitCenter().into(needImg);
        }
        // Each flag can only tick its box. A value other than "1" leaves the box as it was.
        if (need.getSterilization().equals("1")) {
            meiJunCb.setChecked(true);
        }
        if (need.getRnaseFree().equals("1")) {
            rnaCb.setChecked(true);
        }
        if ("1".equals(need.getValueAddedTax())){
            taxCb.setChecked(true);
        }
    }

    /**
     * Hides the cas, purity and mei/rna inputs first, then reveals only what the current type
     * uses: SWSJ adds none, HXSJ adds cas and purity, and HC adds the mei/rna container.
     */
    private void initContentView() {
        casEt.setVisibility(View.GONE);
        pureEt.setVisibility(View.GONE);
        meiRnaContainer.setVisibility(View.GONE);

        switch (publishType) {
            case SWSJ:
                swRB.setChecked(true);
                break;
            case HXSJ:
                casEt.setVisibility(View.VISIBLE);
                pureEt.setVisibility(View.VISIBLE);
                hxRB.setChecked(true);
                break;
            case HC:
                meiRnaContainer.setVisibility(View.VISIBLE);
                hcRB.setChecked(true);
                break;
        }
    }

    /**
     * Relies on takePhoto having been created in onCreate. The rob link appears when user info
     * exists and the user has the seller role or belongs to a Company organisation.
     */
    private void initView() {
        configCompress(takePhoto);

        if (UserInfoBo.getUserInfo() != null && (UserInfoBo.getInstance().hasSellerRole
                || CommonEnums.OrgType.parseCode(UserInfoBo.getUserInfo().getOrgRole().getOrganisation().getType())
                == CommonEnums.OrgType.Company)){
            toRobContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two finish flags record that a check's callback has run, and publishNeed(View) resets
     * them on each accepted tap.
     */
    boolean biaoValidateFinish;
    boolean dingValidateFinish;

    /**
     * Start true and are only ever set false on denial, so one denial persists for the life of the
     * fragment.
     */
    boolean hasBiao = true;
    boolean hasDing = true;

    /**
     * Set once a grant callback has submitted the current need.
     */
    boolean needSubmitted;

    /**
     * Acts only once both checks have been denied. With just one denial the button stays disabled,
     * and the other check's outcome decides.
     */
    private void notPermission(){
        if (!hasBiao && !hasDing){
            Toasts.show(getContext(), R.string.common_not_permission);
            publishBtn.setEnabled(true);
        }
    }

    /**
     * Time of the last accepted tap in milliseconds. It is 0 at first, so the first tap always
     * passes the one-second guard.
     */
    private long lastClick  = 0;

    @OnClick(R.id.fg_publish_need_content_publish_bt)
    public void publishNeed(View v) {
        // ignore repeated taps within one second
        if (System.currentTimeMillis() - lastClick < 1000L) {
            return;
        }
        lastClick = System.currentTimeMillis();
        // Reset before validation, so an earlier attempt's finish state cannot re-enable the
        // button early.
        biaoValidateFinish = false;
        dingValidateFinish = false;
        // Only title and detail are required; every other input may be empty.
        if (AlgorithmicUtils.hasEmpty(titleEt.getText().toString(), detailEt.getText().toString())) {
            Toasts.show(getContext(), "必填项不能为空");
            return;
        }
        publishNeed();
        // Tracked only for taps that passed validation and reached the submit step.
        StatService.trackCustomEvent(v.getContext(), "publishNeed", "");
    }

    private void publishNeed(){
        // Reads every input, including ones initContentView has hidden, so any text left in a
        // hidden cas or purity field is still sent.
        final Dneed dneed = new Dneed();
        dneed.setItemTitle(titleEt.getText().toString());
        dneed.setDetail(detailEt.getText().toString());
        dneed.setPriceInfo(priceEt.getText().toString());
        dneed.setSupplyTime(supplyTimeEt.getText().toString());
        // Sends the type code, the same number popuData later decodes with parseCode.
        dneed.setType(publishType.getCode() + "");
        dneed.setSterilization(meiJunCb.isChecked() ? "1" : "0");
        dneed.setRnaseFree(rnaCb.isChecked() ? "1" : "0");
        dneed.setValueAddedTax(taxCb.isChecked() ? "1" : "0");
        dneed.setBrandName(brandEt.getText().toString());
        dneed.setItemCode(itemCodeEt.getText().toString());
        dneed.setCas(casEt.getText().toString());
        dneed.setPackageName(packageNameEt.getText().toString());
        dneed.setPurityInfo(pureEt.getText().toString());
        dneed.setUnit(unitEt.getText().toString());
        try {
            // An empty count becomes 0, and "12" becomes 12. Text such as "1.5" raises
            // NumberFormatException and returns before the button is disabled or any check starts.
            dneed.setNum(AlgorithmicUtils.isEmpty(numEt.getText().toString()) ? 0 : Integer.parseInt(numEt.getText().toString()));
        } catch (NumberFormatException e) {
            Toasts.show(getContext(), "数量格式不正确");
            return;
        }
        // The button stays disabled until a callback path re-enables it.
        publishBtn.setEnabled(false);
        needSubmitted = false;
        // The two permission checks run independently, and only the first grant callback submits
        // the dneed object. Only this first check's error callback shows the network message.
        ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_xiadan), () -> {
            if (!needSubmitted) {
                needSubmitted = true;
                perPublishNeed(dneed);
            }
            biaoValidateFinish = true;
        }, () -> {
            hasBiao = false;
            notPermission();
            biaoValidateFinish = true;
        }, e -> {
            Toasts.show(getContext(), R.string.common_msg_netwrong);
            biaoValidateFinish = true;
            // Re-enables the button only if the other check has also finished and nothing was
            // submitted, so the later of the two callbacks settles the button.
            if (dingValidateFinish && !needSubmitted){
                publishBtn.setEnabled(true);
            }
        });
        // Same scheme as the first check. Whichever grant arrives first submits, and the
        // needSubmitted flag stops the second from submitting again.
        ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_xiadan), () -> {
            if (!needSubmitted) {
                needSubmitted = true;
                perPublishNeed(dneed);
            }
            dingValidateFinish = true;
        }, () -> {
            hasDing = false;
            notPermission();
            dingValidateFinish = true;
        }, e -> {
            dingValidateFinish = true;
            // Mirrors the first check's rule but shows no message, so a network failure on both
            // checks toasts once.
            if (biaoValidateFinish && !needSubmitted){
                publishBtn.setEnabled(true);
            }});
    }

    /**
     * Walks rootView with ViewTree, whose predicate runs before each cast, and empties every
     * EditText and unchecks every CheckBox. It also resets the picture to the camera icon and
     * clears imageFilePath so the next submit uploads nothing.
     */
    private void cleanContainer() {
        new ViewTree(rootView)
                .foreach(v -> ((EditText) v).setText(""),
                        v -> v instanceof EditText);
        needImg.setImageDrawable(Resources.drawable(R.drawable.camera_ico));
        imageFilePath = "";
        new ViewTree(rootView)
                .foreach(v -> ((CheckBox) v).setChecked(false),
                        v -> v instanceof CheckBox);
    }

    /**
     * With a local image, the image is uploaded first and the returned "path" is stored before
     * posting. Without one, the prefilled need's first picture path is reused when present.
     */
    private void perPublishNeed(Dneed dneed) {
        progressBar.setVisibility(View.VISIBLE);
        if (!AlgorithmicUtils.isEmpty(imageFilePath)) {
            UploadImage.uploadFile(new File(imageFilePath), ApiUrl.httpRequestApi("/mobile/upload"), response -> {
                // A response without "path" just hides the progress bar and re-enables the button,
                // with no message.
                if (response.getData().has("path")) {
                    try {
                        dneed.setPicFilePath(response.getData().getString("path"));
                        publishNeed(dneed);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    publishBtn.setEnabled(true);
                }
            }, errResponse -> {
                // The view updates in the upload error callback go through runOnUiThread.
                getActivity().runOnUiThread(() -> {
                    Toasts.show(getContext(), "图片上传失败");
                    progressBar.setVisibility(View.GONE);
                    publishBtn.setEnabled(true);
                });
            });
        } else {
            if (paramDneed != null && !AlgorithmicUtils.isEmpty(paramDneed.getPicFilePath())){
                // Sends the stored path as is, without httpOfficeApi, so "x.jpg,y.jpg" is sent as
                // "x.jpg".
                dneed.setPicFilePath(Arrays.asList(paramDneed.getPicFilePath().split(",")).get(0));
            }
            publishNeed(dneed);
        }
    }

    /**
     * Posts the order. On Success it tracks the event, clears the form, and shows a toast. Then it
     * either offers certification or moves on to the success screen, which leads to the buyer home
     * tab.
     */
    private void publishNeed(Dneed dneed) {
        ServerProxy.publishNeed(dneed, response -> {
            if (response.getCode() == ResultCode.Success) {
                StatService.trackCustomEvent(getContext(), "publishNeedSuccess", "");
                cleanContainer();
                Toasts.show(getContext(), "发布成功");
                UserInfo userInfo = UserInfoBo.getUserInfo();
                // The certification dialog shows only if it was never shown before and the user
                // has no passport card or one whose status is not 1.
                if (!UserSettingBo.certDialogHasShown() && userInfo != null
                        &&(userInfo.getPassportCard() == null || userInfo.getPassportCard().getStatus() != 1)){
                    new ConfirmDialog.Builder(getContext())
                            .message("为了让更多卖家信任并抢单，建议做实名认证")
                            .positiveBtnName("去认证")
                            .negativeBtnName("下次认证")
                            .onPositiveClick((dialog, which) -> startActivityForResult(new Intent(getContext(), BuyerCertActivity.class), cert_request_code))
                            .onNegativeClick((dialog, which) -> {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable(Tab.class.getName(), Tab.BuyerHOME);
                                OperationSuccessActivity.startWithNextIntent(getContext(), "发布成功",
                                        "您的需求已发布成功，请及时关注商家抢单信息！", ZHBuyerTabActivity.class, bundle);
                            }).show();
                    // Marked as shown as soon as the dialog opens, whichever button is later
                    // pressed.
                    UserSettingBo.signCertDialogHasShown();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Tab.class.getName(), Tab.BuyerHOME);
                    OperationSuccessActivity.startWithNextIntent(getContext(), "发布成功",
                            "您的需求已发布成功，请及时关注商家抢单信息！", ZHBuyerTabActivity.class, bundle);
                }
            } else {
                Toasts.show(getContext(), response.getMsg());
            }
            // Runs after success and after a server-reported failure alike, so the button is
            // re-enabled even while the dialog or success screen opens.
            progressBar.setVisibility(View.GONE);
            publishBtn.setEnabled(true);
        }, errResponse -> {
            Toasts.show(getContext(), "提交失败请稍后再试");
            progressBar.setVisibility(View.GONE);
            publishBtn.setEnabled(true);
        });
    }

    /**
     * Sizes come from SmartScale.len, so text size is set in raw pixels rather than sp.
     */
    private void formatBottomDialogItem(Button item) {
        int p = SmartScale.len(28);
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(32));
        item.setTextColor(Resources.color(R.color.bottom_dialog_item_text));
        item.setBackgroundResource(R.drawable.bottom_dialog_item_selector);
        item.setPadding(p, p, p, p);
    }

    /**
     * The two request codes are told apart in onActivityResult: 10001 for the image browser and
     * 10002 for certification.
     */
    public static final int big_img_brow_request_code = 10001;

    public static final int cert_request_code = 10002;

    /**
     * Local path of the picked image. It is null before any pick and "" after clearing or
     * deleting; callers test it with AlgorithmicUtils.isEmpty.
     */
    private String imageFilePath;

    /**
     * If an image is already chosen, it opens in BigPicBrowActivity with deletion allowed.
     * Otherwise the soft keyboard is closed from the tapped view's window and the picker popup
     * opens.
     */
    @OnClick(R.id.fg_publish_need_content_upload)
    public void setImg(View v) {
        if (!AlgorithmicUtils.isEmpty(imageFilePath)) {
            Bundle bundle = new Bundle();
            bundle.putString("paramLocalPicPathKey", imageFilePath);
            bundle.putBoolean("paramsCanDeleteKey", true);
            startActivityForResult(new Intent(getContext(), BigPicBrowActivity.class)
                    .putExtras(bundle), big_img_brow_request_code);
        } else {
            InputMethodManager inputManager = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            setImage();
        }
    }

    /**
     * Builds a full-width, full-height bottom popup. Tapping the empty area or the exit button
     * dismisses it, and the gallery and camera buttons hand off to takePhoto before dismissing.
     */
    private void setImage() {
        View popupWindowsView = View.inflate(getContext(), R.layout.dialog_upload_head_image, null);
        Button btnTakePhoto = (Button) popupWindowsView.findViewById(R.id.dialog_upload_head_image_take_photo);
        Button btnPickPhoto = (Button) popupWindowsView.findViewById(R.id.dialog_upload_head_image_pick_photo);
        Button btnExit = (Button) popupWindowsView.findViewById(R.id.dialog_upload_head_image_exit);
        RelativeLayout rl = (RelativeLayout) popupWindowsView.findViewById(R.id.dialog_upload_head_image_empty);
        LinearLayout llContent = (LinearLayout) popupWindowsView.findViewById(R.id.dialog_upload_head_image_content);
        int p = SmartScale.len(12);
        llContent.setPadding(SmartScale.len(16), p, SmartScale.len(16), p);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) btnExit.getLayoutParams();
        lp.topMargin = p;
        lp = (ViewGroup.MarginLayoutParams) btnTakePhoto.getLayoutParams();
        lp.bottomMargin = SmartScale.len(3);
        formatBottomDialogItem(btnTakePhoto);
        formatBottomDialogItem(btnPickPhoto);
        formatBottomDialogItem(btnExit);
        PopupWindow pop = new PopupWindow(popupWindowsView);
        pop.setWidth(SmartScale.screenWidth());
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setTouchable(true);
        // A background drawable is what makes the outside-touch dismissal set above take effect on
        // PopupWindow.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        pop.setAnimationStyle(R.style.PopupAnimation);
        pop.update();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        llContent.setAnimation(animation);
        rl.setOnClickListener(v -> pop.dismiss());
        btnExit.setOnClickListener(v -> pop.dismiss());
        btnPickPhoto.setOnClickListener(v -> {
            takePhoto.onPickFromGallery();
            pop.dismiss();
        });
        btnTakePhoto.setOnClickListener(v -> {
            // Each capture gets a new file named by the current millisecond under the external
            // storage temp folder, and the folder is created if missing. The result arrives in
            // takeSuccess.
            String imgPath = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
            File file = new File(imgPath);
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri uri = Uri.fromFile(file);
            takePhoto.onPickFromCapture(uri);
            pop.dismiss();
        });
    }

    private void configCompress(TakePhoto takePhoto) {
        // The limit is 204800 (200 × 1024). With reserve-raw off, only the compressed copy is
        // meant to be kept.
        int maxSize = 200 * 1024;
        boolean showProgressBar = false;
        boolean enableRawFile = false;
        CompressConfig config;
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Forwarded so TakePhoto can keep a pending capture across the fragment being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first and answers its own requests through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // A deletion in the browser clears both the preview and the path, so perPublishNeed
        // uploads nothing.
        if (requestCode == big_img_brow_request_code && resultCode == BigPicBrowActivity.Result_Delete_Ok) {
            needImg.setImageDrawable(null);
            imageFilePath = "";
        }
        // Returning from certification with 10001 reruns the submit from the form's current
        // contents when the required fields are filled.
        if (requestCode == cert_request_code && resultCode == BuyerCertActivity.Result_Cert_Ok
                && !AlgorithmicUtils.hasEmpty(titleEt.getText().toString(), detailEt.getText().toString())){
            // Calls the inner publishNeed directly, so the one-second guard, the finish-flag reset
            // and the stat event are all skipped.
            publishNeed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is mapped and passed with the invokeParam saved in invoke, so the
        // pending TakePhoto call can go on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl in the invocation handler makes permission-checked methods
            // call invoke on this fragment before running.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Prefers the compressed file and falls back to the original path when compression gave
        // none.
        imageFilePath = result.getImage().getCompressPath() == null ?
                result.getImage().getOriginalPath() :
                result.getImage().getCompressPath();
        // A null path is replaced with "", because constructing a File from a null string throws.
        Glide.with(this).load(new File(imageFilePath == null ? "" : imageFilePath)).into(needImg);
        // Re-reads the type from the checked tab and refreshes the inputs. If no tab is checked,
        // publishType keeps its value.
        switch (radioGroup.getCheckedRadioButtonId()){
            case R.id.fg_publish_need_tab_sw:
                publishType = CommonEnums.NeedOrderType.SWSJ;
                break;
            case R.id.fg_publish_need_tab_hx:
                publishType = CommonEnums.NeedOrderType.HXSJ;
                break;
            case R.id.fg_publish_need_tab_hc:
                publishType = CommonEnums.NeedOrderType.HC;
                break;
        }
        initContentView();
    }

    @Override
    public void takeFail(TResult tResult, String msg) {
        // A failure or cancel only logs, so any previously chosen image and path stay as they
        // were.
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is now pending, so the parameter is kept for
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
