/*
 * Lets a user rate and review one order item and, when asked, also rate that order's supplier,
 * then closes with RESULT_OK once every required review is recorded. onCreate reads the item, the
 * order and the flag from the intent extras and issues two server requests: one asks whether a
 * supplier review already exists, and the other fetches the star definitions that fill goodsStar
 * and the supplier star bars. Submitting uploads the chosen photo first, if there is one, and then
 * reportComment sends up to two independent requests whose completion flags meet in requestFinish.
 * Photo picking goes through a TakePhoto instance wrapped for runtime permission checks, and this
 * activity forwards its lifecycle calls to it.
 */
package com.tormevex.android.gugu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.enums.CommonEnums;
import com.tormevex.android.gugu.gyshttp.context.ResultCode;
import com.tormevex.android.gugu.gyshttp.utils.SmartScale;
import com.tormevex.android.gugu.gyshttp.utils.UploadImage;
import com.tormevex.android.gugu.pojo.Comment;
import com.tormevex.android.gugu.pojo.Order;
import com.tormevex.android.gugu.pojo.OrderItem;
import com.tormevex.android.gugu.pojo.Star;
import com.tormevex.android.gugu.utils.AlgorithmicUtils;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.Resources;
import com.tormevex.android.gugu.utils.ServerProxy;
import com.tormevex.android.gugu.utils.Toasts;
import com.tormevex.android.gugu.utils.ViewTree;
import com.tormevex.android.gugu.widget.TitleView;
import com.tormevex.android.gugu.widget.ViewCommentStarBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.fennemex.collect.FluentIterable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CommentGoodsActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Request code used when opening the large-image browser, matched in onActivityResult to
     * detect that the chosen photo was deleted there.
     */
    public static final int big_img_brow_request_code = 10001;
    private static final String TAG = CommentGoodsActivity.class.getName();
    private static final String ParamItemKey = "ParamItemKey";
    private static final String ParamOrderKey = "ParamOrderKey";
    private static final String ParamISWithOrderCommentKey = "ParamISWithOrderCommentKey";

    @Bind(R.id.at_comment_goods_img)
    ImageView goodsImg;
    @Bind(R.id.at_comment_goods_goods_star)
    RatingBar goodsStarBar;
    @Bind(R.id.at_comment_goods_starts_container)
    LinearLayout starsContainer;
    @Bind(R.id.at_comment_goods_goods_star_desc)
    TextView starDescTv;
    @Bind(R.id.at_comment_goods_progressBar)
    ProgressBar progressBar;
    @Bind(R.id.at_comment_goods_title)
    TitleView titleView;
    @Bind(R.id.at_comment_goods_order_status)
    TextView orderCommentStatus;
    @Bind(R.id.at_comment_goods_goods_status)
    TextView goodsCommentStatus;
    @Bind(R.id.at_comment_goods_info)
    EditText commentInfoEt;
    @Bind(R.id.at_comment_goods_root)
    RelativeLayout rootView;
    @Bind(R.id.at_comment_goods_upload_img)
    ImageView uploadImg;
    @Bind(R.id.at_comment_goods_supplier_comment_container)
    RelativeLayout supplierCommentContainer;
    Button submitBtn;
    private Star goodsStar;
    private Order order;
    private boolean isWithOrderComment;
    /**
     * Starts as true, so until querySupplyCommentStatus reports an empty list the supplier section
     * shows the already-rated state with its star bars hidden.
     */
    private boolean isComment_order = true;
    private boolean isComment_goods;
    private OrderItem item;

    private InvokeParam invokeParam;
    private String imageFilePath;
    private TakePhoto takePhoto;
    /**
     * Both flags are reset to false at the start of each submit and set to true when their request
     * ends. requestFinish acts only once both are true.
     */
    private boolean commentGoodsFinish;
    private boolean commentOrderFinish;

    /**
     * Packs the item, the order and the supplier-comment flag into the extras that onCreate reads
     * back with the same keys.
     */
    public static void start(Context context, OrderItem item, Order order, boolean isWithOrderComment) {
        Bundle params = new Bundle();
        params.putSerializable(ParamItemKey, item);
        params.putSerializable(ParamOrderKey, order);
        params.putBoolean(ParamISWithOrderCommentKey, isWithOrderComment);
        Intent intent = new Intent(context, CommentGoodsActivity.class).putExtras(params);
        context.startActivity(intent);
    }

    /**
     * Hides the soft keyboard first so it does not cover the popup. With no photo chosen yet it
     * opens the camera/gallery chooser; otherwise it shows the chosen photo in the browser, where
     * it can be deleted.
     */
    @OnClick(R.id.at_comment_goods_upload_img)
    public void setImg(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (AlgorithmicUtils.isEmpty(imageFilePath)) {
            setImage();
        } else {
            BigPicBrowActivity.startWithLocalImageForResult(getContext(), imageFilePath, true, big_img_brow_request_code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the takePhoto field exists before anything else uses it;
        // configCompress and the popup's buttons read the field directly, not through
        // getTakePhoto.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_goods);
        ButterKnife.bind(this);

        Bundle params = getIntent().getExtras();
        if (params != null) {
            if (params.containsKey(ParamItemKey)) {
                item = (OrderItem) params.getSerializable(ParamItemKey);
            }
            if (params.containsKey(ParamISWithOrderCommentKey)) {
                isWithOrderComment = params.getBoolean(ParamISWithOrderCommentKey);
            }
            if (params.containsKey(ParamOrderKey)) {
                order = (Order) params.getSerializable(ParamOrderKey);
            }
        }

        if (isWithOrderComment) {
            // The supplier-review check runs only in supplier-comment mode, and it needs the order
            // extra to be present.
            querySupplyCommentStatus(order.getId().intValue());
        }
        // Reads item without a null check, so the item extra is expected to be present. When the
        // goods comment already exists and no supplier comment is asked for, queryStarts is
        // skipped and goodsStar stays null.
        isComment_goods = item.getCommentStatus().equals(CommonEnums.CommentStatus.Commenced.getCode());
        popuGoods(item);
        initCommentContainer();
        // Star definitions are needed whenever a goods rating is still to be given or supplier
        // star bars must be built.
        if (!isComment_goods || isWithOrderComment) {
            queryStarts();
        }

        configCompress(takePhoto);
        setEvent();

    }

    private void setEvent() {
        // 至少保留一颗星
        goodsStarBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Keeps the goods rating at least 1: if the user drags it to 0, the listener sets it
            // back to 1.
            if (rating <= 1) {
                ratingBar.setRating(1);
            }
        });

        submitBtn = titleView.getRightButton();
        submitBtn.setText("提交");
        submitBtn.setOnClickListener(view -> {
            // Text shorter than 6 characters is rejected with a toast before any network work
            // starts; for example, a 5-character review never reaches uploadImg or reportComment.
            if (commentInfoEt.getText().toString().length() < 6) {
                Toasts.show(getContext(), "评论内容不能少于6个字");
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            // With a chosen photo, the comment is reported only after the upload returns its
            // server path; without one, it is reported with an empty path, which reportComment
            // treats as having no picture.
            if (!AlgorithmicUtils.isEmpty(imageFilePath)) {
                uploadImg(imageFilePath);
            } else {
                reportComment("");
            }
        });
    }

    /**
     * Asks the server for existing comments of the order type on this order. An empty list means
     * the supplier has not been rated yet, so isComment_order turns false and the container is
     * redrawn to show the star bars; a failed response leaves the default true.
     */
    private void querySupplyCommentStatus(Integer orderId) {
        ServerProxy.getNeedOrderComment(0, orderId, CommonEnums.CommentType.Order.getCode(), res -> {
            if (res.getCode() == ResultCode.Success) {
                List<Comment> list = Comment.parseComment(res.getData());
                if (AlgorithmicUtils.isEmpty(list)) {
                    isComment_order = false;
                    initCommentContainer();
                }
            }
        });
    }

    private void uploadImg(String filePath) {
        // The error callback goes through runOnUiThread so that the toast and the progress bar
        // change happen on the main thread.
        UploadImage.uploadFile(new File(filePath), ApiUrl.httpRequestApi("/mobile/upload"),
                res -> {
                    // A response without a path field ends the submit: the progress bar is hidden
                    // and nothing is reported.
                    if (res.getData().has("path")) {
                        try {
                            reportComment(res.getData().getString("path"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                },
                error -> runOnUiThread(() -> {
                    Toasts.show(getContext(), "图片上传失败");
                    progressBar.setVisibility(View.GONE);
                }));
    }

    private void reportComment(String picPath) {
        // A goods comment needs goodsStar's id as the rating key, so if the star query failed or
        // has not returned yet, the submit is refused and the user is told to reopen the screen.
        if (!isComment_goods && goodsStar == null) {
            Toasts.show(getContext(), "初始化订单信息失败,返回重新进入");
            progressBar.setVisibility(View.GONE);
            return;
        }

        // In supplier-comment mode the star bars must already be built and both the order and the
        // item must be present, or no request is sent.
        if (isWithOrderComment && (starsContainer.getChildCount() == 0 || order == null || item == null)) {
            Toasts.show(getContext(), "初始化订单信息失败,返回重新进入");
            progressBar.setVisibility(View.GONE);
            return;
        }

        // Resetting both flags before either branch runs means that a branch which completes at
        // once, such as the else paths, cannot make requestFinish act before the other request has
        // finished.
        commentGoodsFinish = false;
        commentOrderFinish = false;
        // The supplier review is sent only when it was asked for and the server reported none yet.
        // A retry after a successful supplier review skips this branch because isComment_order is
        // then true.
        if (isWithOrderComment && !isComment_order) {
            progressBar.setVisibility(View.VISIBLE);
            Comment comment = new Comment();
            comment.setObjectId(item.getOrderId());
            comment.setObjectOrgId(order.getSupplier().getId());
            // Collects one entry per ViewCommentStarBar found under starsContainer, keyed by the
            // id in its result. Two bars reporting the same id would leave only the last value.
            Map<Integer, Float> evaluateMap = new HashMap<>();
            ViewTree viewTree = new ViewTree(starsContainer);
            viewTree.foreach(view -> {
                Pair<Integer, Float> result = ((ViewCommentStarBar) view).getResult();
                evaluateMap.put(result.first, result.second);
            }, view -> view instanceof ViewCommentStarBar);

            // Both success and failure mark the order part as finished. Only a Success code sets
            // isComment_order, so a failed supplier review keeps the activity open in
            // requestFinish and the star bars stay visible for another try.
            ServerProxy.createSupplierComment(comment, evaluateMap,
                    res -> {
                        if (res.getCode() == ResultCode.Success) {
                            isComment_order = true;
                        }
                        commentOrderFinish = true;
                        requestFinish();
                    }, e -> {
                        Toasts.show(getContext(), "评论商家出错");
                        commentOrderFinish = true;
                        requestFinish();
                    });
        } else {
            // With no supplier review to send, the order part counts as done at once.
            // requestFinish does nothing yet because commentGoodsFinish was just reset.
            commentOrderFinish = true;
            requestFinish();
        }

        // Skipped when the item was already reviewed, which also covers a retry after only the
        // supplier request failed.
        if (!isComment_goods) {
            if (!progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            Comment comment = new Comment();
            comment.setContext(commentInfoEt.getText().toString());
            comment.setObjectId(item.getId().intValue());
            comment.setObjectOrgId(order.getSupplier().getId());
            comment.setObjectSourceId(item.getItemId());
            if (!AlgorithmicUtils.isEmpty(picPath)) {
                comment.setPicPathList(picPath);
            }
            Map<Integer, Float> evaluateMap = new HashMap<>();
            // The goods rating is sent as a single map entry, from goodsStar's id to the current
            // bar value, which the rating listener keeps at 1 or more.
            evaluateMap.put(goodsStar.getId(), goodsStarBar.getRating());
            // The second argument is 1 when the order serial starts with "T" and 2 otherwise.
            ServerProxy.createGoodsComment(comment, order.getOrderSn().startsWith("T") ? 1 : 2, evaluateMap,
                    res -> {
                        if (res.getCode() == ResultCode.Success) {
                            ServerProxy.changeGoodsCommnetStatus(item.getId(), res1 -> {
                            });
                            List<OrderItem> list = order.getOrderItems();
                            // Keeps the other items of the order that are still uncommented. The
                            // current item is excluded by id because its status in the order
                            // object has not been updated. For example, in a three-item order
                            // where the other two are already commented, the list is empty and the
                            // order is marked as commented.
                            list = FluentIterable.from(list).filter(it -> it.getCommentStatus().equals(CommonEnums.CommentStatus.UnCommenced.getCode()) && !it.getId().equals(item.getId())).toList();
                            if (AlgorithmicUtils.isEmpty(list)) {
                                ServerProxy.changeOrderStatus_Commented(order.getId(), res1 -> {
                                });
                            }
                            isComment_goods = true;
                        }
                        commentGoodsFinish = true;
                        requestFinish();
                    }, e -> {
                        Toasts.show(getContext(), "评论商品出错");
                        commentGoodsFinish = true;
                        requestFinish();
                    });
        } else {
            commentGoodsFinish = true;
            requestFinish();
        }
    }

    /**
     * Runs after each request, and again when a branch is skipped, but acts only when both flags
     * are set. It then redraws the status views from the updated isComment flags.
     */
    private void requestFinish() {
        if (commentGoodsFinish && commentOrderFinish) {
            progressBar.setVisibility(View.GONE);
            initCommentContainer();
            // Closes with RESULT_OK only when the goods review is recorded and the supplier review
            // is either not required or recorded too; otherwise the screen stays open for a retry.
            if (isComment_goods && (!isWithOrderComment || isComment_order)) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The progress bar is hidden on both the success and the error path, except when the parsed
     * list is empty, which returns early.
     */
    private void queryStarts() {
        progressBar.setVisibility(View.VISIBLE);
        ServerProxy.queryCommentStarts(res -> {
            if (!AlgorithmicUtils.isEmpty(res)) {
                try {
                    List<Star> list = JSONObject.parseArray(res, Star.class);
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    // The first star whose object type is "1" becomes the goods rating key, and
                    // its description is shown above the bar. If none matches, goodsStar stays
                    // null and reportComment refuses the goods review.
                    goodsStar = FluentIterable.from(list).firstMatch(it -> it.getObjectType().equals("1")).orNull();
                    if (goodsStar != null) {
                        starDescTv.setText(goodsStar.getDescription());
                    }
                    if (isWithOrderComment) {
                        // Stars of object type "2" become the supplier star bars, but only in
                        // supplier-comment mode.
                        populateSupplierStar(FluentIterable.from(list).filter(it -> it.getObjectType().equals("2")).toList());
                    }
                } catch (Exception e) {
                    Log.d(CommentGoodsListActivity.class.getName(), "获取数据失败");
                }
            }
            progressBar.setVisibility(View.GONE);
        }, e -> {
            progressBar.setVisibility(View.GONE);
            Toasts.show(getContext(), R.string.common_msg_netwrong);
        });
    }

    /**
     * Loads the item's picture through the office API URL, with a placeholder while loading and
     * all variants cached on disk.
     */
    private void popuGoods(OrderItem item) {
        if (item == null) {
            return;
        }
        Glide.with(getContext())
                .load(ApiUrl.httpOfficeApi(item.getItemPicUrl()))
                .placeholder(R.drawable.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(goodsImg);
    }

    /**
     * Called at startup, after the supplier-status query and after each completed submit, so it
     * must derive every view state from the current flags. It only hides the goods rating
     * controls; it never shows them again.
     */
    private void initCommentContainer() {
        if (!isWithOrderComment) {
            supplierCommentContainer.setVisibility(View.GONE);
        } else {
            if (isComment_order) {
                orderCommentStatus.setText("已评价");
                starsContainer.setVisibility(View.GONE);
            } else {
                orderCommentStatus.setText("满意请给5星哦");
                starsContainer.setVisibility(View.VISIBLE);
            }
        }

        if (isComment_goods) {
            goodsCommentStatus.setVisibility(View.VISIBLE);
            starDescTv.setVisibility(View.GONE);
            goodsStarBar.setVisibility(View.GONE);
        }
    }

    private void populateSupplierStar(List<Star> list) {
        // Clearing the container first means a repeated star query replaces the bars instead of
        // adding duplicates.
        starsContainer.removeAllViews();
        for (Star s : list) {
            ViewCommentStarBar b = ViewCommentStarBar.create(getContext(), s);
            starsContainer.addView(b);
        }
    }

    private void formatBottomDialogItem(Button btn) {
        // Sizes come from SmartScale.len, so padding and text size scale with the screen; the text
        // size is applied in pixels to match.
        int padding = SmartScale.len(28);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartScale.len(32));
        btn.setTextColor(Resources.color(R.color.bottom_dialog_item_text));
        btn.setBackgroundResource(R.drawable.bottom_dialog_item_selector);
        btn.setPadding(padding, padding, padding, padding);
    }

    /**
     * Builds a bottom popup from the dialog layout with take-photo, pick-photo and cancel buttons.
     * Tapping the empty area or cancel dismisses it, and both photo actions dismiss it after
     * handing off to takePhoto.
     */
    private void setImage() {

        View v = View.inflate(getContext(), R.layout.dialog_upload_head_image, null);
        Button btnTakePhoto = (Button) v.findViewById(R.id.dialog_upload_head_image_take_photo);
        Button btnPickPhoto = (Button) v.findViewById(R.id.dialog_upload_head_image_pick_photo);
        Button btnExit = (Button) v.findViewById(R.id.dialog_upload_head_image_exit);

        // 空白区
        RelativeLayout emptyLayout = (RelativeLayout) v.findViewById(R.id.dialog_upload_head_image_empty);

        LinearLayout contentLayout = (LinearLayout) v.findViewById(R.id.dialog_upload_head_image_content);

        int padding = SmartScale.len(12);
        contentLayout.setPadding(SmartScale.len(16), padding, SmartScale.len(16), padding);

        // 调整取消键的格式
        ((ViewGroup.MarginLayoutParams) btnExit.getLayoutParams()).topMargin = padding;

        ((ViewGroup.MarginLayoutParams) btnTakePhoto.getLayoutParams()).bottomMargin = SmartScale.len(3);

        formatBottomDialogItem(btnTakePhoto);
        formatBottomDialogItem(btnPickPhoto);
        formatBottomDialogItem(btnExit);

        // 窗口对象初始化及设置
        PopupWindow window = new PopupWindow(v);
        window.setWidth(SmartScale.screenWidth());
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setTouchable(true);
        // On older Android releases a PopupWindow needs a background drawable for outside touches
        // to dismiss it, so this line keeps the outside-touch setting working.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, 10, 10);
        window.setAnimationStyle(R.style.PopupAnimation);

        window.update();

        contentLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top));
        emptyLayout.setOnClickListener(view -> window.dismiss());
        btnExit.setOnClickListener(view -> window.dismiss());
        btnPickPhoto.setOnClickListener(view -> {
            takePhoto.onPickFromGallery();
            window.dismiss();
        });
        btnTakePhoto.setOnClickListener(view -> {

            // Each capture writes to a new timestamped file under the external storage temp
            // folder. The folder is created first if it does not exist, so the camera has a target
            // it can write to.
            String filePath = Environment.getExternalStorageDirectory() + "/temp/" + System.currentTimeMillis() + ".jpg";
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(file);

            takePhoto.onPickFromCapture(imageUri);
            window.dismiss();
        });

    }

    private void configCompress(TakePhoto takePhoto) {
        // Compressed photos are limited to a max size of 204800 (200 * 1024); the progress dialog
        // for compression is turned off.
        int maxSize = 200 * 1024;
        boolean showProgressBar = false;
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state along with the activity, so a capture survives the
        // activity being recreated while the camera is open.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first so that it can finish capture or gallery picks; the
        // browser's delete result is then handled here, clearing both the preview and
        // imageFilePath so the next tap opens the chooser again.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // 大图浏览页删除了图片
        if (requestCode == big_img_brow_request_code && resultCode == BigPicBrowActivity.Result_Delete_Ok) {
            uploadImg.setImageDrawable(null);
            imageFilePath = "";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the saved invokeParam back so that an action delayed by a permission request can
        // resume once the user answers.
        com.jph.takephoto.permission.PermissionManager.TPermissionType type = com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.jph.takephoto.permission.PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The implementation is wrapped in a proxy that checks permissions through invoke
            // before running each TakePhoto method; creating it lazily means every caller shares
            // one instance.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
        // Prefers the compressed file and falls back to the original when compression produced no
        // path; a non-empty path is both shown in the preview and used later for upload.
        imageFilePath = (result.getImage().getCompressPath() == null) ? result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        if (!AlgorithmicUtils.isEmpty(imageFilePath)) {
            Glide.with(this)
                    .load(new File(imageFilePath))
                    .into(uploadImg);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        com.jph.takephoto.permission.PermissionManager.TPermissionType type = com.jph.takephoto.permission.PermissionManager.checkPermission(com.jph.takephoto.model.TContextWrap.of(this), invokeParam.getMethod());
        // A WAIT result means a permission request is pending, so the call is kept for
        // onRequestPermissionsResult to replay.
        if (com.jph.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

}
