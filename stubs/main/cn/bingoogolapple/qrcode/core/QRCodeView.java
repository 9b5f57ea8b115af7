// Stand-in for BGAQRCode's QRCodeView (scanning with the camera is a device): keeps the camera and spotting
// state; a host hands it decoded text through onDecoded, as the camera's decoder would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOn = false;
    }

    public void startSpot() {
        if (cameraOn) spotting = true;
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    // Text decoded from a camera frame; only frames seen while spotting reach the delegate, on the view's thread.
    public void onDecoded(String text) {
        if (spotting && delegate != null) post(() -> delegate.onScanQRCodeSuccess(text));
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
