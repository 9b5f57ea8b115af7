/*
 * Edits an existing need order, a Dneed passed in the intent, and submits the change. onCreate
 * reads the order, sets up photo picking and fills the form in initData, showing only the inputs
 * that fit the order's type. Publishing starts two permission checks; the first success calls
 * perPublishNeed, which uploads a newly picked image if there is one and then calls modifyNeed to
 * send the order. Tapping the image opens either the picture browser or a camera/gallery popup.
 * TakePhoto callbacks and onActivityResult update imageFilePath and the order's picture path,
 * which publishing reads.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.enums.Tab;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.gyshttp.utils.UploadImage;
import com.tormevex.android.gugu.pojo.Dneed;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;

public class ModifyNeedOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener{
    /**
     * Bundle key under which start stores the order and onCreate reads it back.
     */
    public static final String changeNeedOrderKey = "changeNeedOrderKey";

    /**
     * Puts the order under changeNeedOrderKey. onCreate finishes at once if that extra is missing
     * or null.
     */
    public static void start(Context context, Dneed changeNeedOrderDneed){
        Bundle bundle = new Bundle();
        bundle.putSerializable(changeNeedOrderKey, changeNeedOrderDneed);
        context.startActivity(new Intent(context, ModifyNeedOrderActivity.class).putExtras(bundle));
    }

    /**
     * Request code used for both picture-browser launches in setImage(View). onActivityResult
     * matches it to detect that the shown image was deleted.
     */
    public static final int big_img_brow_request_code = 10001;
    private static final String TAG = ModifyNeedOrderActivity.class.getName();
    @Bind(R.id.fg_publish_need_content_title)
    EditText titleEt;
    @Bind(R.id.fg_publish_need_content_detail)
    EditText detailEt;
    @Bind(R.id.fg_publish_need_content_brand)
    EditText brandEt;
    @Bind(R.id.fg_publish_need_content_itemCode)
    EditText itemCodeEt;
    @Bind(R.id.fg_publish_need_content_num)
    EditText numEt;
    @Bind(R.id.fg_publish_need_content_unit)
    EditText unitEt;
    @Bind(R.id.fg_publish_need_content_packageName)
    EditText packageNameEt;
    @Bind(R.id.fg_publish_need_content_cas)
    EditText casEt;
    @Bind(R.id.fg_publish_need_content_pure)
    EditText pureEt;
    @Bind(R.id.fg_publish_need_content_price)
    EditText priceEt;
    @Bind(R.id.fg_publish_need_content_supplyTime)
    EditText supplyTimeEt;
    @Bind(R.id.fg_publish_need_content_publish_bt)
    Button publishBtn;
    @Bind(R.id.fg_publish_need_content_mei_rna)
    LinearLayout meiRnaContainer;
    @Bind(R.id.fg_publish_need_content_root)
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

    /**
     * The order being edited. onCreate sets it and finishes the activity when it stays null, so
     * the later methods read it without a null check.
     */
    private Dneed dneed = null;

    /**
     * Each flag is cleared by the denial callback of one permission check, and notPermission reads
     * both.
     */
    boolean hasBiao = true;
    boolean hasDing = true;

    @OnClick(R.id.fg_publish_need_content_publish_bt)
    public void publishNeed(View view){
        // Title and detail are the only required inputs. When either is empty the method returns
        // before any network call.
        if(AlgorithmicUtils.hasEmpty(titleEt.getText().toString(), detailEt.getText().toString())){
            Toasts.show(getContext(), "必填项不能为空");
            return;
        }

        // This local shadows the field. Below, this.dneed means the order loaded in onCreate,
        // while dneed is the new one being built from the form.
        final Dneed dneed = new Dneed();
        dneed.setItemTitle(titleEt.getText().toString());
        dneed.setDetail(detailEt.getText().toString());
        dneed.setPriceInfo(priceEt.getText().toString());
        dneed.setSupplyTime(supplyTimeEt.getText().toString());
        // The type is copied from the loaded order because the form has no input for it.
        dneed.setType(this.dneed.getType() + "");
        // Checkboxes become "1" or "0". initData turns them back into checks by comparing the
        // parsed value with 1.
        dneed.setSterilization(meiJunCb.isChecked() ? "1": "0");
        dneed.setRnaseFree(rnaCb.isChecked() ? "1": "0");
        dneed.setValueAddedTax(taxCb.isChecked() ? "1": "0");
        dneed.setBrandName(brandEt.getText().toString());
        dneed.setItemCode(itemCodeEt.getText().toString());
        dneed.setCas(casEt.getText().toString());
        dneed.setPackageName(packageNameEt.getText().toString());
        dneed.setPurityInfo(pureEt.getText().toString());
        dneed.setUnit(unitEt.getText().toString());
        // An empty quantity becomes 0. Any other text goes through Integer.parseInt, which throws
        // NumberFormatException for input such as "2.5".
        dneed.setNum(AlgorithmicUtils.isEmpty(numEt.getText().toString()) ? 0 :
                Integer.parseInt(numEt.getText().toString()));

        // Two permission checks are started one after the other. The first success callback to
        // run calls perPublishNeed with the same Dneed. Only this first check shows a toast on a
        // network error.
        final boolean[] published = {false};
        ServerProxy.permissionValidate(Resources.string(R.string.biao_buyer_xiadan),
                () -> {
                    if (!published[0]) { published[0] = true; perPublishNeed(dneed); }
                },
                () -> {
                    hasBiao = false;
                    notPermission();
                }, (error) -> {
                    Toasts.show(getContext(), R.string.common_msg_netwrong);
                }
        );

        ServerProxy.permissionValidate(Resources.string(R.string.ding_buyer_xiadan),
                () -> {
                    if (!published[0]) { published[0] = true; perPublishNeed(dneed); }
                },
                () -> {
                    hasDing = false;
                    notPermission();
                }
        );
    }
    private void perPublishNeed(final Dneed dneed){
        progressBar.setVisibility(View.VISIBLE);
        // A non-empty imageFilePath means a picture was taken or picked since the screen opened.
        // It is uploaded first, and the returned path goes into the order before it is sent.
        if(!AlgorithmicUtils.isEmpty(imageFilePath)){
            UploadImage.uploadFile(new File(imageFilePath), ApiUrl.httpRequestApi("/mobile/upload"),
                    bean -> {
                        // The upload reply must contain path. Without it the spinner is hidden and
                        // the order is not sent.
                        if (bean.getData().has("path")) {
                            try {
                                dneed.setPicFilePath(bean.getData().getString("path"));
                                modifyNeed(dneed);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    }, (VolleyError error) -> {
                        // runOnUiThread makes the toast and the spinner change happen on the UI
                        // thread, whichever thread delivers the error.
                        runOnUiThread(() -> {
                            Toasts.show(getContext(), "图片上传失败");
                            progressBar.setVisibility(View.GONE);
                        });
                    });
        }else{
            // With no new image, the loaded order's picture path is carried over, so an edit that
            // leaves the picture alone keeps it. After a delete that path is empty and the order
            // goes without one.
            if(!AlgorithmicUtils.isEmpty(this.dneed.getPicFilePath())){
                dneed.setPicFilePath(this.dneed.getPicFilePath());
            }
            modifyNeed(dneed);
        }
    }

    private void modifyNeed(Dneed dneed){
        // The id is taken from the loaded order here because the form never holds it.
        dneed.setId(this.dneed.getId());
        ServerProxy.modifyNeed(dneed, bean -> {
            // On success the user goes to the success screen, whose next screen is
            // ZHBuyerTabActivity with Tab.BuyerHOME stored under Tab's class name. Any other code
            // shows the server's message. The spinner is hidden in every case.
            if (bean.getCode() == ResultCode.Success) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Tab.class.getName(), Tab.BuyerHOME);
                OperationSuccessActivity.startWithNextIntent(getContext(), "修改成功", "修改成功",
                        ZHBuyerTabActivity.class, bundle);
            } else {
                Toasts.show(getContext(), bean.getMsg());
            }
            progressBar.setVisibility(View.GONE);
        }, (VolleyError error) -> {
            Toasts.show(getContext(), "提交失败请稍后再试");
            progressBar.setVisibility(View.GONE);
        });
    }

    @OnClick(R.id.fg_publish_need_content_upload)
    public void setImage(View view){
        // A remote picture takes priority: while the loaded order still has a picture path, the
        // browser opens that. Otherwise a locally picked image is shown. Both launches use
        // big_img_brow_request_code so onActivityResult can catch a delete.
        if(!AlgorithmicUtils.isEmpty(dneed.getPicFilePath())){
            BigPicBrowActivity.startForResult(getContext(), dneed.getPicFilePath(),
                    true, big_img_brow_request_code);
            return ;
        }else if(!AlgorithmicUtils.isEmpty(imageFilePath)){
            BigPicBrowActivity.startWithLocalImageForResult(getContext(), imageFilePath,
                    true, big_img_brow_request_code);
            return ;
        }
        // The picker opens only when there is no picture at all. The keyboard is hidden first so
        // it does not cover the bottom popup.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        setImage();
    }

    /**
     * The toast appears only once both checks have been denied. After the first denial one flag is
     * false but the other is still true, so nothing is shown.
     */
    private void notPermission(){
        if(!hasBiao && !hasDing){
            Toasts.show(getContext(), R.string.common_not_permission);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto runs before super.onCreate so the TakePhoto instance exists and restores
        // its saved state early. formatView later reads the takePhoto field directly and relies on
        // this call having created it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_need_order);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();

        if(bundle != null &&  bundle.containsKey(changeNeedOrderKey)){
            this.dneed = (Dneed) bundle.getSerializable(changeNeedOrderKey);
        }

        // Without an order there is nothing to edit. The activity finishes and returns before
        // formatView and initData touch the views or the order.
        if(this.dneed == null){
            this.finish();
            Log.d(getClass().getName(), "必传参数为空");
            return;
        }
        formatView();
        initData();
    }

    private void formatView(){
        configCompress(takePhoto);
    }

    private void initData(){
        // Type-specific inputs start hidden. The switch shows cas and purity for HXSJ and the
        // meiRnaContainer for HC; any other type keeps all three hidden.
        casEt.setVisibility(View.GONE);
        pureEt.setVisibility(View.GONE);
        meiRnaContainer.setVisibility(View.GONE);

        switch(CommonEnums.NeedOrderType.parseCode(Integer.parseInt(dneed.getType()))){
            case HXSJ:
                casEt.setVisibility(View.VISIBLE);
                pureEt.setVisibility(View.VISIBLE);
                break;
            case HC:
                meiRnaContainer.setVisibility(View.VISIBLE);
                break;
        }

        if(this.dneed != null){
            // The title is shown but locked, and publishNeed still reads it back into the new
            // order.
            titleEt.setEnabled(false);
            titleEt.setText(dneed.getItemTitle());
            detailEt.setText(dneed.getDetail());
            brandEt.setText(dneed.getBrandName());
            itemCodeEt.setText(dneed.getItemCode());
            numEt.setText(dneed.getNum()  + "");
            unitEt.setText(dneed.getUnit());
            packageNameEt.setText(dneed.getPackageName());
            priceEt.setText(dneed.getPriceInfo());
            supplyTimeEt.setText(dneed.getSupplyTime());

            if(!AlgorithmicUtils.isEmpty(dneed.getPicFilePath())){
                // The picture path may list several entries separated by commas, and only the
                // first is loaded. For example, "a.jpg,b.jpg" shows a.jpg.
                Glide.with(getContext())
                        .load(ApiUrl.httpOfficeApi(Arrays.asList(dneed.getPicFilePath().split(",")).get(0)))
                        .placeholder(R.drawable.img_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .fitCenter()
                        .into(needImg);
            }
            // Tax is checked only when the stored value is non-empty and parses to 1, so "0" or an
            // empty value leaves it unchecked.
            if(!AlgorithmicUtils.isEmpty(dneed.getValueAddedTax()) && Integer.parseInt(dneed.getValueAddedTax()) == 1){
                taxCb.setChecked(true);
            }
            // Saved cas and purity are filled in only for the type whose inputs were made visible
            // above.
            if(Integer.parseInt(dneed.getType()) == CommonEnums.NeedOrderType.HXSJ.getCode()){
                casEt.setText(dneed.getCas());
                pureEt.setText(dneed.getPurityInfo());
            }
            if(Integer.parseInt(dneed.getType()) == CommonEnums.NeedOrderType.HC.getCode()){
                if(Integer.parseInt(dneed.getSterilization()) == 1){
                    meiJunCb.setChecked(true);
                }
                if(Integer.parseInt(dneed.getRnaseFree()) == 1){
                    rnaCb.setChecked(true);
                }
            }
        }
    }

    /**
     * Created lazily by getTakePhoto. configCompress and the popup's picker buttons use this field
     * directly.
     */
    private TakePhoto takePhoto;

    private void formatBottomDialogItem(Button bt){
        // Sizes come from SmartScale.len, and the text size is applied in pixels to match those
        // scaled values.
        int dimen = SmartScale.len(28);
        bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(32));
        bt.setTextColor(Resources.color(R.color.bottom_dialog_item_text));
        bt.setBackgroundResource(R.drawable.bottom_dialog_item_selector);
        bt.setPadding(dimen,dimen,dimen,dimen);
    }

    private void setImage(){
        View contentView = View.inflate(this.getContext(), R.layout.dialog_upload_head_image, null);
        Button takePhotoBt = (Button) contentView.findViewById(R.id.dialog_upload_head_image_take_photo);
        Button pickPhotoBt = (Button) contentView.findViewById(R.id.dialog_upload_head_image_pick_photo);
        Button exitBt = (Button) contentView.findViewById(R.id.dialog_upload_head_image_exit);
        RelativeLayout emptyRl = (RelativeLayout) contentView.findViewById(R.id.dialog_upload_head_image_empty);
        LinearLayout contentLl = (LinearLayout) contentView.findViewById(R.id.dialog_upload_head_image_content);

        int len = SmartScale.len(12);

        contentLl.setPadding(SmartScale.len(16), len, SmartScale.len(16), len);
        ((ViewGroup.MarginLayoutParams)exitBt.getLayoutParams()).topMargin = len;
        ((ViewGroup.MarginLayoutParams)takePhotoBt.getLayoutParams()).bottomMargin = SmartScale.len(3);

        formatBottomDialogItem(takePhotoBt);
        formatBottomDialogItem(pickPhotoBt);
        formatBottomDialogItem(exitBt);

        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(SmartScale.screenWidth());
        // With full height the popup spans the screen. A tap on emptyRl, on exit or on either
        // picker button dismisses it.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 显示弹出窗体
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.update();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        contentLl.setAnimation(animation);

        emptyRl.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        exitBt.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        pickPhotoBt.setOnClickListener(v -> {
            takePhoto.onPickFromGallery();
            popupWindow.dismiss();
        });

        takePhotoBt.setOnClickListener(v -> {
            // Each capture goes to a new file named by the current time in a temp folder of
            // external storage. The parent directory is created first if it is missing.
            String takePhotoImgUrl = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
            File file = new File(takePhotoImgUrl);
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            takePhoto.onPickFromCapture(imageUri);
            popupWindow.dismiss();
        });
    }

    private void configCompress(TakePhoto takePhoto) {
        // The size limit 204800 equals 200 × 1024. takeSuccess prefers the compressed path that
        // this setting produces.
        int maxSize = 204800;
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize)
                .enableReserveRaw(false)
                .create();

        takePhoto.onEnableCompress(config, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first so its camera and gallery requests are handled. Then a
        // delete result from the browser clears the image view, the local path and the order's
        // picture path. After that, setImage(View) opens the picker and perPublishNeed sends no
        // picture.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // the big picture browser reports a removed image with result code 1001
        if(requestCode == big_img_brow_request_code
                && resultCode == BigPicBrowActivity.Result_Delete_Ok){
            needImg.setImageDrawable(null);
            imageFilePath = "";
            dneed.setPicFilePath("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type. It hands that type, with the invokeParam
        // stored in invoke, back to PermissionManager so a waiting TakePhoto call can go on.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping TakePhotoImpl in TakePhotoInvocationHandler bound to this activity routes
            // TakePhoto calls through invoke, where permissions are checked first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Local path of the image picked since the screen opened. takeSuccess sets it and a delete in
     * onActivityResult empties it; setImage(View) and perPublishNeed read it.
     */
    private String imageFilePath;
    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // The compressed file is preferred; the original path is used only when there is no
        // compressed one.
        imageFilePath =
                result.getImage().getCompressPath() == null ?
                        result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        // A null path is replaced by an empty string because new File(null) would throw
        // NullPointerException.
        Glide.with(this).load(new File(imageFilePath == null ? "" : imageFilePath)).into(needImg);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    private InvokeParam invokeParam;
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means permission has been requested but not yet answered. The param is
        // kept so onRequestPermissionsResult can resume the call.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
