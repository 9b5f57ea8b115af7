/*
 * Lets the user attach one picture, either taken with the camera or picked from the gallery
 * through the TakePhoto library, and shows it in an image button. While no path is held, both
 * buttons open a bottom chooser popup built by setImage. Once a picture is set, tapping it opens
 * BigPicBrowActivity, where the user can delete it. The shared imageFilePath field drives this:
 * takeSuccess sets it and hides the empty button, and a delete result from the browser clears it
 * and restores the button. Permission checks for TakePhoto calls pass through invoke, which stores
 * a pending request that onRequestPermissionsResult later hands back.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BigPicBrowActivity;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.Resources;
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

public class SelectImageFragment extends Fragment implements TakePhoto.TakeResultListener, InvokeListener {
    private static final String TAG = SelectImageFragment.class.getName();

    /**
     * Created lazily by getTakePhoto. onCreate forces creation, and onCreateView then reads this
     * field directly, so it relies on onCreate having run first.
     */
    private TakePhoto takePhoto;
    /**
     * Set only when a permission check returns WAIT; onRequestPermissionsResult passes it back so
     * the pending TakePhoto call can be resolved.
     */
    private InvokeParam invokeParam;

    @Bind(R.id.fg_btn)
    Button emptyBtn;

    @Bind(R.id.fg_img_btn)
    ImageButton img;

    /**
     * Path of the picture now shown. It is null before any pick and "" after a delete, and both
     * count as no picture wherever AlgorithmicUtils.isEmpty is used.
     */
    private String imageFilePath;

    @Bind(R.id.fg_select_img_root)
    RelativeLayout rootView;

    /**
     * Distinguishes the browser's result from TakePhoto's own requests in onActivityResult.
     */
    public static final int big_img_brow_request_code = 10001;

    /**
     * Kept so that text set before the view exists can still be applied in onCreateView.
     */
    private String desc;

    @OnClick(R.id.fg_img_btn)
    public void changeImg(View v) {

        // With a picture present, the browser opens with deletion allowed; otherwise the chooser
        // popup opens, as it does for the empty button.
        if (!AlgorithmicUtils.isEmpty(imageFilePath)) {
            Bundle data = new Bundle();
            data.putString("paramLocalPicPathKey", imageFilePath);
            data.putBoolean("paramsCanDeleteKey", true);
            Intent intent = new Intent(this.getContext(), BigPicBrowActivity.class).putExtras(data);
            startActivityForResult(intent, big_img_brow_request_code);
        } else {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            setImage();
        }
    }

    @OnClick(R.id.fg_btn)
    public void selectImg(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        setImage();
    }

    /**
     * May return null or "" when no picture has been chosen.
     */
    public String getImgUrl() {
        return imageFilePath;
    }

    public void setDesc(String desc){
        this.desc = desc;
        // The button is null until the view is bound; in that case the stored desc is applied by
        // onCreateView instead.
        if (emptyBtn!=null)
            emptyBtn.setText(desc);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is turned into a type, and the handler uses the invokeParam saved
        // by invoke to continue or report the pending call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    /**
     * The TakePhoto instance is created here and given the saved state before the view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        //获得TakePhoto实例
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_img, container, false);
        ButterKnife.bind(this, v);

        // Applies text from a setDesc call made before the view existed.
        if (!AlgorithmicUtils.isEmpty(desc)){
            emptyBtn.setText(desc);
        }

        //设置压缩规则
        configCompress(takePhoto);

        return v;
    }

    /**
     * 设置压缩规则
     *
     * @param takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {

        // 100 * 1024 = 102400 is the size limit handed to the compressor; the raw copy is not
        // reserved.
        int maxSize = 100 * 1024;

        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .enableReserveRaw(false)
                .create();

        takePhoto.onEnableCompress(config, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto's own state is stored in the same bundle that onCreate later passes back to
        // it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Every result goes to TakePhoto first. Any exception is only logged, so the browser
            // check below still runs.
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Log.i(TAG, "OnActivityResult：出错啦");
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Only a delete confirmed by the browser resets the picture. Emptying the path makes the
        // next tap open the chooser instead of the browser.
        if (requestCode == big_img_brow_request_code && resultCode == BigPicBrowActivity.Result_Delete_Ok) {
            img.setImageDrawable(null);
            imageFilePath = "";
            img.setVisibility(View.GONE);
            emptyBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取图片
     */
    private void setImage() {
        // Builds a full-width popup with take, pick and exit buttons. A tap on its empty area, or
        // on exit, closes it.
        View imgBox = View.inflate(getContext(), R.layout.dialog_upload_head_image, null);
        Button takePhotoButton = (Button) imgBox.findViewById(R.id.dialog_upload_head_image_take_photo);
        Button pickPhotoButton = (Button) imgBox.findViewById(R.id.dialog_upload_head_image_pick_photo);
        Button exitButton = (Button) imgBox.findViewById(R.id.dialog_upload_head_image_exit);
        RelativeLayout emptyRelativeLayout = (RelativeLayout) imgBox.findViewById(R.id.dialog_upload_head_image_empty);
        LinearLayout contentLinearLayout = (LinearLayout) imgBox.findViewById(R.id.dialog_upload_head_image_content);

        // The same interval is used for the content's vertical padding and for the exit button's
        // top margin.
        int buttonInterval = SmartScale.len(12);

        contentLinearLayout.setPadding(SmartScale.len(16), buttonInterval, SmartScale.len(16), buttonInterval);
        ((ViewGroup.MarginLayoutParams) exitButton.getLayoutParams()).topMargin = buttonInterval;
        ((ViewGroup.MarginLayoutParams) takePhotoButton.getLayoutParams()).bottomMargin = SmartScale.len(3);

        formatBottomDialogItem(takePhotoButton);
        formatBottomDialogItem(pickPhotoButton);
        formatBottomDialogItem(exitButton);

        //初始化PopWindow
        PopupWindow headImagePopupWindow = new PopupWindow(imgBox);
        headImagePopupWindow.setWidth(SmartScale.screenWidth());
        headImagePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        headImagePopupWindow.setOutsideTouchable(true);
        headImagePopupWindow.setFocusable(true);
        headImagePopupWindow.setTouchable(true);
        // A non-null background is set together with outside-touchable and focusable.
        headImagePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        //设置窗口在parent view的右下角，注意偏移量的单位是px
        headImagePopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        // The animation style is set after showing, and update() then applies the changed
        // attributes to the popup already on screen.
        headImagePopupWindow.setAnimationStyle(R.style.PopupAnimation);
        headImagePopupWindow.update();

        Animation contentLayoutSlideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
        contentLinearLayout.setAnimation(contentLayoutSlideIn);

        emptyRelativeLayout.setOnClickListener(v -> {
            headImagePopupWindow.dismiss();
        });
        exitButton.setOnClickListener(v -> {
            headImagePopupWindow.dismiss();
        });
        pickPhotoButton.setOnClickListener(v -> {
            // The gallery result arrives later through takeSuccess, takeFail or takeCancel, while
            // the popup is closed at once.
            takePhoto.onPickFromGallery();
            headImagePopupWindow.dismiss();
        });
        takePhotoButton.setOnClickListener(v -> {
            // The current time in milliseconds gives each capture its own file name under the temp
            // folder on external storage. The folder is created first if it is missing.
            String filePath = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
            File file = new File(filePath);
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            takePhoto.onPickFromCapture(imageUri);

            headImagePopupWindow.dismiss();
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
     * The TakePhotoImpl is wrapped through TakePhotoInvocationHandler with this fragment as
     * listener, so its calls go through invoke for permission checks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());

        // The compressed path is preferred, with the original path as a fallback.
        imageFilePath = result.getImage().getCompressPath() == null ? result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        // A null path is turned into an empty File rather than passed as null.
        Glide.with(this).load(new File(imageFilePath == null ? "" : imageFilePath)).into(img);
        // Swapping visibility hides the empty button and shows the picture, so further taps go to
        // changeImg's browser branch.
        emptyBtn.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures are only logged; the current picture and path stay as they were.
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending, so the call's parameters are kept for
        // onRequestPermissionsResult; any other type is only returned.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }

        return type;
    }
}
