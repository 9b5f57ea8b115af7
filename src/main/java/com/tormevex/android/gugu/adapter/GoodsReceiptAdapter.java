/*
 * Backs an image grid for up to three receipt images, followed by an upload tile. Two parallel
 * lists hold each image's path and whether that path is a local file or a server path resolved
 * through ApiUrl. The tile is built once in the constructor and shown in the slot after the
 * images; tapping it asks the SelectPhotoListener for a photo. Tapping an image opens the
 * big-picture browser. Tapping its delete icon removes that index from both lists, refreshes the
 * grid and calls checkConfirmBtn.
 */
package com.tormevex.android.gugu.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tormevex.android.gugu.R;
import com.tormevex.android.gugu.activity.BigPicBrowActivity;
import com.tormevex.android.gugu.utils.ApiUrl;
import com.tormevex.android.gugu.utils.Resources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsReceiptAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Tag values stored on each clickable view so the shared onClick can tell an image tap from a
     * delete tap.
     */
    private static int tag_source_key_image = 1;
    private static int tag_source_key_close = 2;

    /**
     * Must stay the same length as isFilePathList; entry i of each describes the same image, and
     * callers add through the getters.
     */
    List<String> imageFilePath = new ArrayList<String>();
    List<Boolean> isFilePathList = new ArrayList<>();
    LayoutInflater layoutInflater;

    Context mContext;
    RelativeLayout uploadImage;

    public List<String> getImageFilePath() {
        return imageFilePath;
    }

    public List<Boolean> getIsFilePathList() {
        return isFilePathList;
    }

    public void setIsFilePathList(List<Boolean> isFilePathList) {
        this.isFilePathList = isFilePathList;
    }

    public GoodsReceiptAdapter(LayoutInflater layoutInflater, Context context, SelectPhotoListener listener) {
        this.layoutInflater = layoutInflater;
        mContext = context;
        // Assigned before the tile's click listener can fire, since that listener reads this
        // field.
        this.selectPhotoListener = listener;

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // Sizes and padding here are raw pixels, not density-independent units.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 300);

        relativeLayout.setLayoutParams(lp);

        relativeLayout.setPadding(20, 30, 20, 20);
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);

        final ImageView imageView = new ImageView(mContext);
        imageView.setId(R.id.at_comment_goods_upload_img);
        RelativeLayout.LayoutParams imageViewLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 260);

        imageView.setLayoutParams(imageViewLp);
        imageView.setAdjustViewBounds(true);//自动对位
        imageView.setBackground(Resources.drawable(R.drawable.camera_ico));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tile has no position tag, so it delegates to the listener rather than to
                // this adapter's onClick.
                selectPhotoListener.selectPhoto(v);
            }
        });


        relativeLayout.addView(imageView);
        this.uploadImage = relativeLayout;
    }


    /**
     * Example: with 2 images the count is 3 and position 2 is the upload tile; with 3 images the
     * count is 3 and no tile appears.
     */
    @Override
    public int getCount() {
        // one extra slot for the upload button while fewer than 3 images are set
        return imageFilePath.size() < 3 ? imageFilePath.size() + 1 : imageFilePath.size();
    }

    @Override
    public Object getItem(int position) {
        // The upload-tile slot has no backing path, so it reports null.
        return position >= imageFilePath.size() ? null : imageFilePath.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    SelectPhotoListener selectPhotoListener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItem(position, convertView);
    }

    /**
     * convertView is never reused: every image position inflates a fresh row, and the tile
     * position always returns the same tile instance.
     */
    private View createItem(int position, View convertView) {
        if (position < imageFilePath.size()) {
            String filePath = imageFilePath.get(position);
            // Unboxing requires a non-null entry at this index, so both lists need a value for
            // every image.
            Boolean isFile = isFilePathList.get(position);

            View view = layoutInflater.inflate(R.layout.view_receipt_item, null);
            ImageView image = (ImageView) view.findViewById(R.id.receipt_image_view);
            if (isFile) {
                File file = new File(filePath);
                // Local files skip the disk cache and are decoded at 100 by 100 pixels.
                Glide.with(mContext)
                        .load(file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(100, 100)
                        .into(image);
            } else {
                // A server path is first expanded to a full address by ApiUrl.httpOfficeApi before
                // Glide loads it.
                Uri uri = Uri.parse(ApiUrl.httpOfficeApi(filePath));
                Glide.with(mContext)
                        .load(uri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(100, 100)
                        .into(image);
            }


            ImageView image2 = (ImageView) view.findViewById(R.id.receipt_image_view);
            // The position stored here is the index at bind time; notifyDataSetChanged after a
            // delete rebuilds the rows, so the tags match the shortened lists.
            image2.setTag(R.id.tag_position_key, position);
            image2.setTag(R.id.tag_source_key, tag_source_key_image);
            image2.setOnClickListener(this);

            ImageView image1 = (ImageView) view.findViewById(R.id.delete_img);
            image1.setTag(R.id.tag_position_key, position);
            image1.setTag(R.id.tag_source_key, tag_source_key_close);
            image1.setOnClickListener(this);

            return view;
        } else {
            return uploadImage;
        }
    }


    @Override
    public void onClick(View v) {

        // Example: deleting index 0 from [a, b, c] leaves [b, c], and the refresh re-tags b as 0,
        // c as 1 and puts the tile at 2.
        int index = (int) v.getTag(R.id.tag_position_key);

        int v_source = (int) v.getTag(R.id.tag_source_key);
        if (v_source == tag_source_key_close) {
            // index is a primitive int, so both calls remove by position, including on the Boolean
            // list.
            imageFilePath.remove(index);
            isFilePathList.remove(index);
            notifyDataSetChanged();
            // Lets the host re-check its confirm button now that the image count has dropped.
            selectPhotoListener.checkConfirmBtn();
        } else if (v_source == tag_source_key_image) {
            String filePath = imageFilePath.get(index);
            Boolean isLocalFile = isFilePathList.get(index);
            // Local images open in the local-file browser mode; server paths go to the plain
            // browser start.
            if (isLocalFile) {
                BigPicBrowActivity.startWithLocalImageForResult(v.getContext(), filePath, false, 1);
            } else {
                BigPicBrowActivity.startForResult(v.getContext(), filePath);
            }
        }

    }

    /**
     * Implemented by the host: selectPhoto starts picking a new image, and checkConfirmBtn
     * re-evaluates the confirm button after a removal.
     */
    public static interface SelectPhotoListener {
        public void selectPhoto(View view);

        public void checkConfirmBtn();
    }
}
