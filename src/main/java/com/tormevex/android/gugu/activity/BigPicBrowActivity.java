/*
 * Full-screen picture viewer, started through one of three static helpers. onCreate loads a server
 * picture, a local file, or both into one ImageView. When the caller allows it, it adds a delete
 * button that returns Result_Delete_Ok.
 */
package com.tormevex.android.gugu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.widget.TitleView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class BigPicBrowActivity extends BaseActivity {
    // 启动参数
    public final static String picPathKey = "picPathKey"; // 图片地址，如果多个，使用逗号分隔，显示第一个图片
    public final static String paramsCanDeleteKey = "paramsCanDeleteKey"; // 是否可以删除
    public final static String paramLocalPicPathKey = "paramLocalPicPathKey"; // 本地图片路径

    // 返回数据
    public final static int Result_Delete_Ok = 1001;

    @Bind(R.id.at_big_pic_brow_img)
    ImageView imageView;

    @Bind(R.id.at_big_pic_brow_title)
    TitleView titleView;


    /**
     * Uses plain startActivity, so the caller gets no result back. Only the remote path is passed,
     * so the delete button never appears.
     */
    public static void startForResult(Context context, String picPath) {
        Bundle params = new Bundle();
        params.putString(BigPicBrowActivity.picPathKey, picPath);
        context.startActivity(new Intent(context, BigPicBrowActivity.class).putExtras(params));
    }

    /**
     * context must be an Activity, because startActivityForResult is reached through a cast.
     */
    public static void startForResult(Context context, String picPath, boolean canDelete, int requestCode) {
        Bundle params = new Bundle();
        params.putString(BigPicBrowActivity.picPathKey, picPath);
        params.putBoolean(BigPicBrowActivity.paramsCanDeleteKey, canDelete);
        ((Activity) context).startActivityForResult(new Intent(context, BigPicBrowActivity.class).putExtras(params), requestCode);
    }

    /**
     * Passes a file path on the device rather than a server path. It is loaded with new File
     * instead of through ApiUrl.
     */
    public static void startWithLocalImageForResult(Context context, String picPath, boolean canDelete, int requestCode) {
        Bundle params = new Bundle();
        params.putString(BigPicBrowActivity.paramLocalPicPathKey, picPath);
        params.putBoolean(BigPicBrowActivity.paramsCanDeleteKey, canDelete);
        ((Activity) context).startActivityForResult(new Intent(context, BigPicBrowActivity.class).putExtras(params), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_pic_brow);
        ButterKnife.bind(this);

        Bundle param = getIntent().getExtras();
        if ((param != null) && param.containsKey(picPathKey)) {
            String picpath = param.getString(picPathKey);

            // Only the first entry is shown: "a.jpg,b.jpg" loads "a.jpg", resolved into a full URL
            // by ApiUrl.httpOfficeApi.
            List<String> picList = Arrays.asList(picpath.split(","));
            Glide.with(getContext())
                    .load(ApiUrl.httpOfficeApi(picList.get(0)))
                    .placeholder(R.drawable.img_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .fitCenter()
                    .into(imageView);
        }

        // Checked independently of the remote key. If both are present, this local load is issued
        // last into the same view.
        if ((param != null) && param.containsKey(paramLocalPicPathKey)) {
            String picpathLocal = param.getString(paramLocalPicPathKey);
            // A null local path is replaced first, because the File constructor rejects null.
            Glide.with(this).load(new File((picpathLocal == null) ? "" : picpathLocal)).into(imageView);
        }

        // The button appears only when the flag is present and true; an absent key counts as no
        // delete.
        if ((param != null) && param.containsKey(paramsCanDeleteKey) && param.getBoolean(paramsCanDeleteKey)) {
            Button btnDelete = titleView.getRightButton();
            btnDelete.setText("删除");
            // Nothing is deleted here. The view is cleared and the caller learns of the choice
            // through the result code, then the screen closes.
            btnDelete.setOnClickListener(v -> {
                imageView.setImageDrawable(null);
                BigPicBrowActivity.this.setResult(Result_Delete_Ok);
                BigPicBrowActivity.this.finish();
            });
        }
    }
}
