// Stand-in for the TakePhoto library's TakePhotoImpl: starts the system picker / camera intents and hands
// the picked pictures back as files in the cache dir, compressed to the configured size.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies gallery picks and camera bitmaps into JPEG files in the cache dir, re-encodes them when a
 * CompressConfig is set, and hands them to the listener.
 */
public class TakePhotoImpl implements TakePhoto {
    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        onPickMultiple(1);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (limit > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        contextWrap.startActivityForResult(intent, RC_PICK);
    }

    // The camera returns its picture in the result's "data" extra, saved to the cache dir: a file:// Uri
    // may not be handed to another app.
    @Override
    public void onPickFromCapture(Uri outPutUri) {
        // outPutUri is ignored in this stub, unlike the library's TakePhotoImpl, which passes it
        // to the camera as MediaStore.EXTRA_OUTPUT.
        contextWrap.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, whereas the library's TakePhotoImpl can show a
        // progress dialog while compressing.
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) limit = savedInstanceState.getInt("takephoto_limit", 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("takephoto_limit", limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK && requestCode != RC_CAPTURE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == RC_CAPTURE) {
                Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (bitmap == null) throw new IOException("no picture from camera");
                File file = newFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                images.add(new TImage(file.getPath()));
            } else {
                ClipData clip = data.getClipData();
                if (clip == null) {
                    images.add(copy(data.getData()));
                } else {
                    for (int i = 0; i < clip.getItemCount() && i < limit; i++) images.add(copy(clip.getItemAt(i).getUri()));
                }
            }
            for (TImage image : images) compress(image);
        } catch (Exception e) {
            listener.takeFail(new TResult(images), e.toString());
            return;
        }
        listener.takeSuccess(new TResult(images));
    }

    private File newFile() {
        return new File(contextWrap.getActivity().getCacheDir(), "takephoto_" + System.nanoTime() + ".jpg");
    }

    private TImage copy(Uri uri) throws IOException {
        File file = newFile();
        try (InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return new TImage(file.getPath());
    }

    // Re-encodes as JPEG with lower quality until the file fits maxSize; a file already small enough is kept.
    private void compress(TImage image) throws IOException {
        if (compressConfig == null) return;
        File raw = new File(image.getOriginalPath());
        if (raw.length() <= compressConfig.getMaxSize()) {
            image.setCompressPath(raw.getPath());
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(raw.getPath());
        if (bitmap == null) throw new IOException("not a picture: " + raw);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > compressConfig.getMaxSize() && quality > 0);
        File file = newFile();
        try (OutputStream fileOut = new FileOutputStream(file)) {
            out.writeTo(fileOut);
        }
        image.setCompressPath(file.getPath());
        if (!compressConfig.isEnableReserveRaw()) raw.delete();
    }
}
