/*
 * Lets the user confirm receipt of an order, or re-apply for acceptance after a rejection, by
 * ticking checks and attaching photos before submitting. start opens it for a result, and onCreate
 * shows the order number. When isFirst is false, onCreate also restores the reject reason, earlier
 * photo paths and ticked flags. Photos come from the TakePhoto library through a bottom popup and
 * are held in the adapter's two index-aligned lists. confirmOrder uploads local files and collects
 * the server paths, then confirmReject posts flags and paths and finishes with RESULT_OK.
 */
package com.tormevex.android.gugu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.adapter.GoodsReceiptAdapter;
import com.tormevex.android.gugu.gyshttp.bean.GysResponse;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.gyshttp.utils.UploadImage;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsReceiptActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener, GoodsReceiptAdapter.SelectPhotoListener {
    private static final String TAG = "com.tormevex.android.gugu.activity.GoodsReceiptActivity";
    /**
     * context must be an Activity, because it is cast for startActivityForResult. The caller's
     * onActivityResult later receives the result set in confirmReject.
     */
    public static void start(Context context, Order order, boolean isFirst, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsReceiptActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("isFirst", isFirst);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
    /**
     * Leaves out the isFirst extra, so the default in onCreate's getBooleanExtra opens the screen
     * in first-receipt mode.
     */
    public static void start(Context context, Order order, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsReceiptActivity.class);
        intent.putExtra("order", order);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Bind(R.id.at_comment_goods_root)
    RelativeLayout rootView;

    @Bind(R.id.receipt_order_no)
    TextView receipt_order_no;

    @Bind(R.id.at_goods_receipt_bt_unable)
    Button at_goods_receipt_bt_unable;
    
    @Bind(R.id.at_goods_receipt_bt)
    Button at_goods_receipt_bt;

    @Bind(R.id.photo_grid_view)
    GridView photo_grid_view;

    @Bind(R.id.package_ok)
    CheckBox package_ok;

    @Bind(R.id.info_ok)
    CheckBox info_ok;

    @Bind(R.id.sign_ok)
    CheckBox sign_ok;

    @Bind(R.id.reject_reason_container)
    LinearLayout reject_reason_container;

    @Bind(R.id.reject_reason)
    TextView reject_reason;

    /**
     * Holds the photo state. getImageFilePath and getIsFilePathList stay index-aligned: true marks
     * a local compressed file that confirmOrder uploads, and false marks a path already on the
     * server that is sent as is.
     */
    GoodsReceiptAdapter photoListAdapter = null;

    /**
     * Created lazily by getTakePhoto, which onCreate calls first, so the popup's click handlers
     * can use the field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Kept by invoke when a permission check has to wait, then handed to PermissionManager in
     * onRequestPermissionsResult to resume the pending call.
     */
    private InvokeParam invokeParam;

    /**
     * true selects receiveOrder and false selects reReceiveOrder in confirmReject. It defaults to
     * true when the extra is absent.
     */
    private boolean isFirst;

    private Order order;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its own saved state before super.onCreate, ahead of any pick or
        // capture result.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_receipt);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The order extra must be present, because getOrderSn is called on it unconditionally
        // below.
        Order order = (Order) intent.getSerializableExtra("order");
        this.isFirst = intent.getBooleanExtra("isFirst", true);
        this.order = order;

        receipt_order_no.setText(order.getOrderSn());

        // The adapter must exist before the non-first branch adds stored paths to it and before
        // checkConfirmBtn reads its size.
        initPhotoList();

        //申请验收
        if(!isFirst) {
            reject_reason.setText(order.getOrderExtra().getCheckRejectMsg());
            reject_reason_container.setVisibility(View.VISIBLE);
            String photoPath = order.getPicFilepath();
            if(photoPath != null) {
                // Stored paths are comma-separated. For example, "a.jpg,,b.jpg" yields two
                // entries, since the empty piece is skipped, and each is added with flag false so
                // it is not uploaded again.
                String[] photoPathArr = photoPath.split(",");
                for(String singlePicture : photoPathArr) {
                    if(singlePicture != null && !"".equals(singlePicture)) {
                        processUrlPath(singlePicture);
                    }
                }
            }
            // Flags "1", "2" and "3" tick package_ok, info_ok and sign_ok, and any other value is
            // ignored. confirmOrder later sends the checkbox tags in the same comma-joined form.
            String[] flagArr = order.getOrderExtra().getItemFlag().split(",");
            for(String flag : flagArr) {
                if ("1".equals(flag)) {
                    package_ok.setChecked(true);
                } else if ("2".equals(flag)) {
                    info_ok.setChecked(true);
                } else if ("3".equals(flag)) {
                    sign_ok.setChecked(true);
                }
            }
            // Both buttons get the re-apply label, so the text stays the same whichever one
            // checkConfirmBtn shows.
            at_goods_receipt_bt_unable.setText("申请验收");
            at_goods_receipt_bt.setText("申请验收");
        }
        // Sets the first button state from the restored checks and photos.
        checkConfirmBtn();
    }

    /**
     * Records a path that already lives on the server, and flag false tells confirmOrder to send
     * it without uploading.
     */
    private void processUrlPath(String path) {
        photoListAdapter.getImageFilePath().add(path);
        photoListAdapter.getIsFilePathList().add(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands pick and capture results to TakePhoto, which then calls takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void selectPhoto(View v) {
        // Hides the soft keyboard from the clicked view's window before the popup opens.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        setImage();
    }

    private void formatBottomDialogItem(Button item){
        // The text size is set in pixel units, matching how the SmartScale.len values are applied
        // to the padding.
        int padding = SmartScale.len(28);
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(32));
        item.setTextColor(Resources.color(R.color.bottom_dialog_item_text));
        item.setBackgroundResource(R.drawable.bottom_dialog_item_selector);
        item.setPadding(padding,padding,padding,padding);
    }

    private void setImage() {
        View contentView = View.inflate(getContext(), R.layout.dialog_upload_head_image, null);
        Button takePhotoButton = (Button) contentView.findViewById(R.id.dialog_upload_head_image_take_photo);
        Button pickPhotoButton = (Button) contentView.findViewById(R.id.dialog_upload_head_image_pick_photo);
        Button exitButton = (Button) contentView.findViewById(R.id.dialog_upload_head_image_exit);
        RelativeLayout emptyRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.dialog_upload_head_image_empty);
        LinearLayout contentLinearLayout =(LinearLayout) contentView.findViewById(R.id.dialog_upload_head_image_content);

        int marginHeight = SmartScale.len(12);
        int margin = SmartScale.len(16);
        contentLinearLayout.setPadding(margin,marginHeight,margin,marginHeight);
        ((ViewGroup.MarginLayoutParams)exitButton.getLayoutParams()).topMargin = marginHeight;
        ((ViewGroup.MarginLayoutParams)takePhotoButton.getLayoutParams()).bottomMargin = SmartScale.len(3);
        formatBottomDialogItem(takePhotoButton);
        formatBottomDialogItem(pickPhotoButton);
        formatBottomDialogItem(exitButton);

        // The popup spans the screen width and full height. Tapping the empty area around the
        // content, or the exit button, dismisses it.
        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(SmartScale.screenWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.RIGHT|Gravity.BOTTOM, 10, 10);
        // The animation style is set after the popup is shown, so update is called to apply it.
        // The content also slides in with slide_in_top.
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.update();
        Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        contentLinearLayout.setAnimation(a);

        emptyRelativeLayout.setOnClickListener(view -> popupWindow.dismiss());

        exitButton.setOnClickListener(view -> popupWindow.dismiss());

        // Requests only as many photos as remain below three. For example, with one photo already
        // listed, at most two more can be picked.
        pickPhotoButton.setOnClickListener(view -> {
            // 从相册选择
            takePhoto.onPickMultiple(3 - photoListAdapter.getImageFilePath().size());
            popupWindow.dismiss();
        });

        // Each capture is written to a new file named by the current time in milliseconds under a
        // temp folder on external storage. The folder is created first if it is missing.
        takePhotoButton.setOnClickListener(view -> {
            // 拍照
            String filePath = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);
            takePhoto.onPickFromCapture(imageUri);
            popupWindow.dismiss();
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.d("receipt", "success");
        // Stores each image's compressed path, as configured in getTakePhoto, with flag true so
        // confirmOrder uploads it.
        ArrayList<TImage> tImages = result.getImages();
        for(TImage tImage : tImages) {
            this.photoListAdapter.getImageFilePath().add(tImage.getCompressPath());
            this.photoListAdapter.getIsFilePathList().add(true);
        }
        refreshPhotoList();
        // null is accepted because checkboxClick ignores its view and only recomputes the confirm
        // button now that the photo count has changed.
        checkboxClick(null);
    }

    public void initPhotoList() {
        photoListAdapter = new GoodsReceiptAdapter(getLayoutInflater(), getContext(), this);
        photo_grid_view.setAdapter(photoListAdapter);
    }

    public void refreshPhotoList() {
        photoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.d("receipt", "fail");
    }

    @Override
    public void takeCancel() {
        Log.d("receipt", "cancel");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions the pending TakePhoto method needs. On WAIT the request is kept
        // so onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and lets PermissionManager act on the
        // saved invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    public TakePhoto getTakePhoto() {
        // The proxy from TakePhotoInvocationHandler routes TakePhoto calls through invoke, so
        // permissions are checked before the call runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // The compression settings, with a max size of 512000, are applied on every call to this
        // getter, not only when the instance is created.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(512000).create();
        takePhoto.onEnableCompress(config, true);

        return takePhoto;
    }

    @OnClick({R.id.package_ok,R.id.info_ok,R.id.sign_ok})
    public void checkboxClick(View view) {
        checkConfirmBtn();
    }

    @OnClick({R.id.at_goods_receipt_bt})
    public void confirmOrder(View view) {
        // Builds a comma list of the tags of the checked boxes and drops the final comma. For
        // example, tags 1 and 3 give "1,3," and then "1,3". The substring needs at least one box
        // checked, which checkConfirmBtn requires before it shows this button.
        String orderFlag = "";
        orderFlag += package_ok.isChecked() ? package_ok.getTag() + "," : "";
        orderFlag += info_ok.isChecked() ? info_ok.getTag() + "," : "";
        orderFlag += sign_ok.isChecked() ? sign_ok.getTag() + "," : "";
        final String selectedFlags = orderFlag.substring(0, orderFlag.length() - 1);
        // The first pass collects the server paths (flag false) unchanged.
        List<String> photoPathList = new ArrayList();
        for(int i=0; i< photoListAdapter.getImageFilePath().size(); i++) {
            String singlePhotoPath = photoListAdapter.getImageFilePath().get(i);
            Boolean isUploaded = photoListAdapter.getIsFilePathList().get(i);
            if(!isUploaded) {
                photoPathList.add(singlePhotoPath);
            }
        }
        // If nothing needs uploading, the request is sent now. For example, two reopened server
        // photos and no new ones give sizes 2 and 2.
        if(photoPathList.size() == photoListAdapter.getImageFilePath().size()) {
            confirmReject(selectedFlags, photoPathList);
        }
        // The second pass uploads each local file (flag true) to /mobile/upload and appends each
        // returned path. The request is sent once the list reaches the adapter's photo count, so
        // server paths come first and uploaded ones follow in completion order.
        for(int i=0; i< photoListAdapter.getImageFilePath().size(); i++) {
            String singlePhotoPath = photoListAdapter.getImageFilePath().get(i);
            Boolean isUploaded = photoListAdapter.getIsFilePathList().get(i);
            if(isUploaded) {
                UploadImage.uploadFile(new File(singlePhotoPath), ApiUrl.httpRequestApi("/mobile/upload"), new Response.Listener<GysResponse<JSONObject>>() {
                    @Override
                    public void onResponse(GysResponse<JSONObject> response) {
                        // A response without a path, a JSON error or a network error only shows an
                        // upload-failed toast. In that case the list never reaches full size, and
                        // nothing is submitted for this tap.
                        if(response.getData().has("path")) {
                            try {
                                String filePath = response.getData().getString("path");
                                photoPathList.add(filePath);
                                if(photoPathList.size() == photoListAdapter.getImageFilePath().size()) {
                                    confirmReject(selectedFlags, photoPathList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                runOnUiThread(()-> Toasts.show(getContext(), "图片上传失败"));
                            }
                        } else {
                            runOnUiThread(()-> Toasts.show(getContext(), "图片上传失败"));
                        }
                    }
                }, response -> {
                    runOnUiThread(()-> Toasts.show(getContext(), "图片上传失败"));
                });
            }
        }
    }

    private void confirmReject(String orderFlag, List<String> photoPathList) {
        // Joins the paths with commas and drops the trailing one, so ["x","y"] gives "x,y". The
        // list must not be empty.
        String photoPath = "";
        for (String singlePath : photoPathList) {
            photoPath += singlePath + ",";
        }
        photoPath = photoPath.substring(0, photoPath.length() - 1);
        // Both branches share the same result handling and differ only in the server call.
        if (isFirst) {
            ServerProxy.receiveOrder(order.getId(), orderFlag, photoPath, new Response.Listener<GysResponse<String>>() {
                @Override
                public void onResponse(GysResponse<String> response) {
                    // Codes 200 and 100 both count as success. Any other code shows a failure
                    // toast and keeps the screen open.
                    if(response.getCode().code != 200 && response.getCode().code !=100) {
                        Toasts.show(getContext(), "失败");
                        return;
                    }
                    Log.d("确认收货", response.getMsg());
                    Intent in = new Intent();
                    // Returns result 10002 with RESULT_OK to the activity that called start, then
                    // closes this screen.
                    in.putExtra("result", 10002);
                    setResult(RESULT_OK, in);
                    finish();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Toasts.show(getContext(), "失败");
                }
            });
        } else {
            ServerProxy.reReceiveOrder(order.getId(), orderFlag, photoPath, new Response.Listener<GysResponse<String>>() {
                @Override
                public void onResponse(GysResponse<String> response) {
                    if(response.getCode().code != 200 && response.getCode().code !=100) {
                        Toasts.show(getContext(), "失败");
                        return;
                    }
                    Log.d("申请验收", response.getMsg());
                    Intent in = new Intent();
                    in.putExtra("result", 10002);
                    setResult(RESULT_OK, in);
                    finish();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Toasts.show(getContext(), "失败");
                }
            });
        }
    }

    @Override
    public void checkConfirmBtn() {
        // Swaps between the disabled and the active confirm button. The active one shows only when
        // at least one box is ticked and at least one photo is listed; for example, one photo with
        // no ticks keeps the disabled one.
        if((package_ok.isChecked() || sign_ok.isChecked() || info_ok.isChecked()) && photoListAdapter.getImageFilePath().size() > 0) {
            at_goods_receipt_bt_unable.setVisibility(View.GONE);
            at_goods_receipt_bt.setVisibility(View.VISIBLE);
        } else {
            at_goods_receipt_bt.setVisibility(View.GONE);
            at_goods_receipt_bt_unable.setVisibility(View.VISIBLE);
        }
    }
}
