/*
 * Lets a user submit delivery proof for one Order, which arrives as a serialized extra, either as
 * an express company plus waybill number or as a photo. onCreate binds the views, reads the order,
 * sets up compression and the two proof-mode checkboxes, then fills the receiver rows. Photos come
 * from TakePhoto, which needs the activity's lifecycle, result and permission callbacks forwarded
 * to it. Submitting a photo first uploads the file, then sends the returned server path through
 * the same proof call the express path uses. A successful reply sets RESULT_OK and closes the
 * screen.
 */
package com.tormevex.android.gugu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.gyshttp.utils.UploadImage;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.GYSDateFormat;
import com.tormevex.android.gugu.utils.RadioConstraint;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.widget.DropDownListView;
import com.tormevex.android.gugu.widget.TitleView;
import com.tormevex.android.gugu.widget.ViewFormItem;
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
import java.util.List;

import org.json.JSONException;

/**
 * 上传凭证
 */
public class UploadProofActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = UploadProofActivity.class.getName();
    /**
     * Request code for BigPicBrowActivity; onActivityResult matches it to learn whether the user
     * deleted the chosen photo.
     */
    public static final int big_img_brow_request_code = 10001;
    /**
     * Opens the screen without expecting a result; the Order travels as a Serializable extra under
     * UploadProofOrderKey, which onCreate reads back.
     */
    public static void start(Context context, Order order) {
        Bundle extra = new Bundle();
        extra.putSerializable(UploadProofOrderKey, order);
        Intent intent = new Intent(context, UploadProofActivity.class);
        intent.putExtras(extra);
        context.startActivity(intent);
    }

    /**
     * Like the other start, but launches for a result, so context must be an Activity or the cast
     * throws ClassCastException; the caller gets RESULT_OK after a successful upload.
     */
    public static void start(Context context, Order order, int requestCode) {
        Bundle extra = new Bundle();
        extra.putSerializable(UploadProofOrderKey, order);
        Intent intent = new Intent(context, UploadProofActivity.class);
        intent.putExtras(extra);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    /**
     * Checks the form before showing the spinner. At least one mode must be checked, and when
     * infoCb is checked that path is taken even if proofCb is checked too. Express mode needs both
     * company and number, and photo mode needs a chosen image; each failure shows a toast and
     * returns without a request.
     */
    @OnClick(R.id.at_upload_proof_ok)
    public void uploadProof(View view) {
        if (!infoCb.isChecked() && !proofCb.isChecked()) {
            Toasts.show(getContext(), "请选择上传凭证方式");
            return;
        }
        // 物流单号
        if (infoCb.isChecked()) {
            String expressCompany = expressCompanyDv.getText().toString();
            String expressNo = expressNoEt.getText().toString();
            if (AlgorithmicUtils.isEmpty(expressCompany)) {
                Toasts.show(getContext(), "请选择快递公司");
                return;
            }
            if (AlgorithmicUtils.isEmpty(expressNo)) {
                Toasts.show(getContext(), "请填写运单号");
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            uploadProof("", expressCompany, expressNo);
        } else {
            if (AlgorithmicUtils.isEmpty(imageFilePath)) {
                Toasts.show(getContext(), "请选择图片");
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            uploadProofWithImg(imageFilePath);
        }
    }

    /**
     * Sends the proof for the current order with the remark field's value; express mode passes an
     * empty img and photo mode passes empty express fields. The spinner is hidden on success, on a
     * non-success code (whose server message is shown) and on a network error.
     */
    private void uploadProof(String img, String expressCompany, String expressNo) {
        ServerProxy.uploadProof(order.getId(), img, expressCompany, expressNo, remark.getValue(), res -> {
            if (res.getCode() == ResultCode.Success) {
                setResult(RESULT_OK);
                finish();
                Toasts.show(getContext(), "上传凭证成功");
            } else {
                Toasts.show(getContext(), res.getMsg());
            }
            progressBar.setVisibility(View.GONE);
        }, err -> {
            progressBar.setVisibility(View.GONE);
            Toasts.show(getContext(), R.string.common_msg_netwrong);
        });
    }

    /**
     * Only shows a toast unless proofCb is checked. With a photo already chosen it opens the local
     * preview for a result, where a delete clears the photo; otherwise it opens the
     * camera-or-gallery popup.
     */
    @OnClick(R.id.at_upload_proof_img)
    public void choiceProof(View view) {
        if (!proofCb.isChecked()) {
            Toasts.show(getContext(), "请选择上传收货凭证");
            return;
        }

        if (!AlgorithmicUtils.isEmpty(imageFilePath)) {
            BigPicBrowActivity.startWithLocalImageForResult(getContext(), imageFilePath, true, big_img_brow_request_code);
        } else {
            setImage();
        }
    }

    @Bind(R.id.at_upload_proof_title)
    TitleView titleView;
    @Bind(R.id.at_upload_proof_Sn)
    TextView snTv;
    @Bind(R.id.at_upload_proof_receive_container)
    LinearLayout receiveContainer;
    @Bind(R.id.at_upload_proof_info_cb)
    CheckBox infoCb;
    @Bind(R.id.at_upload_proof_express_company)
    DropDownListView expressCompanyDv;
    @Bind(R.id.at_upload_proof_express_no)
    EditText expressNoEt;
    @Bind(R.id.at_upload_proof_proof_cb)
    CheckBox proofCb;
    @Bind(R.id.at_upload_proof_img)
    ImageButton proofImg;
    @Bind(R.id.at_upload_proof_remark)
    ViewFormItem remark;
    @Bind(R.id.at_upload_proof_progress)
    ProgressBar progressBar;
    @Bind(R.id.at_upload_proof_ok)
    Button okBtn;
    @Bind(R.id.at_upload_proof_root)
    RelativeLayout parentRootView;


    private RadioConstraint<CheckBox> radioConstraint;

    private Order order;
    /**
     * Path of the photo to upload: null until a photo is taken, reset to an empty string when the
     * preview reports a delete; choiceProof and uploadProof test it with isEmpty.
     */
    private String imageFilePath;

    /**
     * getTakePhoto().onCreate runs first so TakePhoto can restore its saved state; the order must
     * be read before populateData, which dereferences it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_proof);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(UploadProofOrderKey)) {
            order = (Order)bundle.getSerializable(UploadProofOrderKey);
        }

        formatViews();
        populateData();
    }

    /**
     * Uploads the file to /mobile/upload and, when the reply data holds a path, passes that path
     * to uploadProof with empty express fields. A reply without a path only hides the spinner. The
     * error callback moves to the UI thread before showing a toast and hiding the spinner.
     */
    private void uploadProofWithImg(String imagePath) {
        UploadImage.uploadFile(new File(imagePath),
                ApiUrl.httpRequestApi("/mobile/upload"),
                res -> {
                    if (res.getData().has("path")) {
                        try {
                            uploadProof(res.getData().getString("path"), "", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }, err -> {
                    runOnUiThread(() -> {
                        Toasts.show(getContext(), "图片上传失败");
                        progressBar.setVisibility(View.GONE);
                    });

                });
    }

    public static final String UploadProofOrderKey = "UploadProofOrderKey";
    /**
     * Compression is configured here, before any photo can be picked; the express company dropdown
     * takes its choices from a string resource.
     */
    private void formatViews() {
        configCompress(getTakePhoto());
        expressCompanyDv.setChoices(Resources.string(R.string.express_company));

        List<CheckBox> boxes = Arrays.asList(infoCb, proofCb);
        radioConstraint = new RadioConstraint<>(boxes, (checkBox, b) -> {});
    }

    private void populateData() {
        snTv.setText(order.getOrderSn());

        // Clears earlier rows so repeated calls don't stack duplicates; the last row (buyer
        // remark) is added without a bottom line.
        receiveContainer.removeAllViews();
        addTextItemInfo(receiveContainer, "收货人：", order.getName(), true);
        addTextItemInfo(receiveContainer, "电话号码：", order.getPhone(), true);
        addTextItemInfo(receiveContainer, "详细地址：", order.getAddress(), true);
        // createTime is taken as seconds and multiplied by 1000 into the milliseconds formatTime
        // receives: "1500" becomes 1500000. parseLong throws NumberFormatException for an empty or
        // non-numeric value.
        addTextItemInfo(receiveContainer, "下单时间：", "" + GYSDateFormat.formatTime(Long.parseLong(order.getCreateTime()) * 1000), true);
        addTextItemInfo(receiveContainer, "买家备注：", order.getRemark(), false);
    }

    /**
     * Appends one single-line row, cut off with an ellipsis, that reads the title followed by the
     * content; empty content leaves just the title. line adds a bottom-border background between
     * rows.
     */
    private void addTextItemInfo(LinearLayout parent, String title, String content, boolean line) {
        TextView tv = new TextView(this);
        tv.setTextAppearance(getContext(), R.style.TextView);
        tv.setText(title + (AlgorithmicUtils.isEmpty(content) ? "" : content));
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        if (line)
            tv.setBackground(Resources.drawable(R.drawable.bg_line_bottom));
        tv.setPadding(SmartScale.len(32), SmartScale.len(32), 0, SmartScale.len(32));
        parent.addView(tv);
    }

    /**
     * Shows a full-height bottom popup offering camera, gallery or cancel; tapping the empty area
     * or the exit button dismisses it. Gallery and camera both hand off to TakePhoto, whose result
     * arrives in takeSuccess, takeFail or takeCancel.
     */
    private void setImage() {
        View view = View.inflate(this, R.layout.dialog_upload_head_image, null);
        Button takePhotoBtn = (Button) view.findViewById(R.id.dialog_upload_head_image_take_photo);
        Button pickPhotoBtn = (Button) view.findViewById(R.id.dialog_upload_head_image_pick_photo);
        Button exitBtn = (Button) view.findViewById(R.id.dialog_upload_head_image_exit);
        RelativeLayout emptyView = (RelativeLayout) view.findViewById(R.id.dialog_upload_head_image_empty);
        LinearLayout contentView = (LinearLayout) view.findViewById(R.id.dialog_upload_head_image_content);

        int gap = SmartScale.len(12);
        contentView.setPadding(SmartScale.len(16), gap, SmartScale.len(16), gap);
        ((ViewGroup.MarginLayoutParams)exitBtn.getLayoutParams()).topMargin = gap;
        ((ViewGroup.MarginLayoutParams)takePhotoBtn.getLayoutParams()).bottomMargin = SmartScale.len(3);

        formatBottomDialogItem(takePhotoBtn);
        formatBottomDialogItem(pickPhotoBtn);
        formatBottomDialogItem(exitBtn);

        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(SmartScale.screenWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(parentRootView, Gravity.BOTTOM|Gravity.RIGHT, 10, 10);
        // The animation style is set after the popup is shown, so update() is called to apply it
        // to the window already on screen.
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.update();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        contentView.setAnimation(animation);

        emptyView.setOnClickListener(v -> popupWindow.dismiss());
        exitBtn.setOnClickListener(v -> popupWindow.dismiss());
        pickPhotoBtn.setOnClickListener(v -> {
            getTakePhoto().onPickFromGallery();
            popupWindow.dismiss();
        });
        takePhotoBtn.setOnClickListener(v -> {
            // Each capture gets a new file in a temp folder on external storage, named by the
            // current time in ms, e.g. temp/1500.jpg; the folder is created first if it is absent.
            String filePath = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            getTakePhoto().onPickFromCapture(imageUri);
            popupWindow.dismiss();
        });
    }

    private void formatBottomDialogItem(Button button) {
        int padding = SmartScale.len(28);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(32));
        button.setTextColor(Resources.color(R.color.bottom_dialog_item_text));
        button.setBackgroundResource(R.drawable.bottom_dialog_item_selector);
        button.setPadding(padding, padding, padding, padding);
    }

    /**
     * Caps compressed photos at 200*1024 = 204800, passes enableReserveRaw(false), and turns off
     * the compression progress bar.
     */
    private void configCompress(TakePhoto takePhoto){

        int maxSize = 200*1024;
        boolean showProgressBar = false;
        boolean enableRawFile = false;
        CompressConfig config;

        config = new CompressConfig.Builder().setMaxSize(maxSize).enableReserveRaw(enableRawFile).create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving TakePhoto's state lets a capture in progress survive recreation, matching the
        // restore in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so camera and gallery replies reach takeSuccess. A
        // delete result from the preview clears the image and the path, so the next tap on
        // proofImg opens the picker again.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == big_img_brow_request_code) {
            if (resultCode == BigPicBrowActivity.Result_Delete_Ok) {
                proofImg.setImageDrawable(null);
                imageFilePath = "";
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type and lets TakePhoto resume the call that
        // invoke() stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Creates TakePhoto lazily and only once, wrapped by TakePhotoInvocationHandler so its calls
     * pass through invoke() for permission checks; this activity serves as both the result
     * listener and the invoke listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    private TakePhoto takePhoto;

    /**
     * Call waiting on a permission prompt; only invoke sets it, and only when the check returns
     * WAIT.
     */
    private InvokeParam invokeParam;

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Prefers the compressed path and falls back to the original when no compressed path is
        // set; if both are null, Glide is given an empty file path.
        imageFilePath = result.getImage().getCompressPath() == null ? result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        Glide.with(this).load(new File(imageFilePath == null ? "" : imageFilePath)).into(proofImg);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel are only logged; any earlier photo and path stay as they were.
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result stores the param, because that is the case onRequestPermissionsResult
        // completes later.
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
