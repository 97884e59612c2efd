// Stand-in for uCrop (com.yalantis.ucrop, not served by any registry here; the app uses a modified copy that
// takes a Bitmap and keeps the result in the static bitmap_final): a plain crop screen. The image is shown
// with a crop frame whose corners and inside can be dragged; the rotate button turns it 90° clockwise; OK
// crops, writes the output Uri and reports to the host activity.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Unlike uCrop's own fragment, whose gesture crop view offers pinch zoom and free rotation, this
 * screen shows a plain draggable frame and turns the image only in 90° steps.
 */
public class UCropFragment extends Fragment {
    /** The last cropped image. */
    public static Bitmap bitmap_final;

    private UCropFragmentCallback callback;
    private CropView cropView;

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UCropFragmentCallback) callback = (UCropFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri input = requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        // Without a passed bitmap, the input is read only as a file path, whereas uCrop also loads
        // content Uris.
        Bitmap image = UCrop.source != null ? UCrop.source : input == null ? null : BitmapFactory.decodeFile(input.getPath());
        cropView = new CropView(context, image);

        ImageButton rotate = new ImageButton(context);
        rotate.setImageResource(android.R.drawable.ic_menu_rotate);
        rotate.setOnClickListener(v -> cropView.rotate());
        Button done = new Button(context);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> cropAndSaveImage());
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.addView(rotate);
        bar.addView(done);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Crops the turned image to the frame, keeps it in bitmap_final and writes it to the output Uri. */
    public void cropAndSaveImage() {
        if (cropView.image == null) return;
        if (callback != null) callback.loadingProgress(true);
        RectF r = cropView.frame;
        int left = Math.round(r.left), top = Math.round(r.top);
        // Cropping and compressing run on the calling thread here, where uCrop runs them in a
        // background task and reports back when done.
        bitmap_final = Bitmap.createBitmap(cropView.image, left, top,
                Math.max(1, Math.min(cropView.image.getWidth() - left, Math.round(r.width()))),
                Math.max(1, Math.min(cropView.image.getHeight() - top, Math.round(r.height()))));
        Bundle args = requireArguments();
        Uri output = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        int resultCode = Activity.RESULT_OK;
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            // Only the compression format and quality are read from the options; the allowed
            // gestures and every other uCrop option have no effect here.
            bitmap_final.compress(Bitmap.CompressFormat.valueOf(args.getString(UCrop.EXTRA_COMPRESSION_FORMAT, "JPEG")),
                    args.getInt(UCrop.EXTRA_COMPRESSION_QUALITY, 90), out);
        } catch (IOException e) {
            // A failed write reports RESULT_CANCELED here, where uCrop reports its own error
            // result code with the exception put in the intent.
            resultCode = Activity.RESULT_CANCELED;
        }
        if (callback != null) {
            callback.loadingProgress(false);
            // The result holds only the output Uri, without the cropped size, offset and aspect
            // ratio that uCrop adds to it.
            callback.onCropFinish(new UCropResult(resultCode, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)));
        }
    }

    /** The image fitted into the view, with the crop frame (in image pixels) over it. */
    private static class CropView extends View {
        private final Paint shade = new Paint();
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float grab;
        Bitmap image;
        RectF frame;
        private int dragged = -1; // 0..3 corner (left top, right top, right bottom, left bottom), 4 the whole frame
        private float lastX, lastY;

        CropView(Context context, Bitmap image) {
            super(context);
            this.image = image;
            if (image != null) frame = new RectF(0, 0, image.getWidth(), image.getHeight());
            grab = 24 * getResources().getDisplayMetrics().density;
            shade.setColor(Color.argb(140, 0, 0, 0));
            line.setColor(Color.WHITE);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        void rotate() {
            if (image == null) return;
            int h = image.getHeight();
            Matrix turn = new Matrix();
            turn.postRotate(90);
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), h, turn, true);
            frame = new RectF(h - frame.bottom, frame.left, h - frame.top, frame.right);
            frame.intersect(0, 0, image.getWidth(), image.getHeight());
            invalidate();
        }

        private Matrix imageToView() {
            Matrix m = new Matrix();
            m.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            return m;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (image == null) return;
            Matrix m = imageToView();
            canvas.drawBitmap(image, m, null);
            RectF all = new RectF(0, 0, image.getWidth(), image.getHeight()), f = new RectF(frame);
            m.mapRect(all);
            m.mapRect(f);
            canvas.drawRect(all.left, all.top, all.right, f.top, shade);
            canvas.drawRect(all.left, f.bottom, all.right, all.bottom, shade);
            canvas.drawRect(all.left, f.top, f.left, f.bottom, shade);
            canvas.drawRect(f.right, f.top, all.right, f.bottom, shade);
            canvas.drawRect(f, line);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (image == null) return false;
            Matrix inverse = new Matrix();
            imageToView().invert(inverse);
            float[] p = {event.getX(), event.getY()};
            inverse.mapPoints(p);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
                    imageToView().mapPoints(corners);
                    dragged = frame.contains(p[0], p[1]) ? 4 : -1;
                    for (int i = 0; i < 4; i++) {
                        if (Math.hypot(corners[2 * i] - event.getX(), corners[2 * i + 1] - event.getY()) <= grab) dragged = i;
                    }
                    getParent().requestDisallowInterceptTouchEvent(dragged >= 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = Math.max(0, Math.min(image.getWidth(), p[0])), y = Math.max(0, Math.min(image.getHeight(), p[1]));
                    if (dragged == 4) {
                        float dx = Math.max(-frame.left, Math.min(image.getWidth() - frame.right, p[0] - lastX));
                        float dy = Math.max(-frame.top, Math.min(image.getHeight() - frame.bottom, p[1] - lastY));
                        frame.offset(dx, dy);
                    } else if (dragged >= 0) {
                        if (dragged == 0 || dragged == 3) frame.left = Math.min(x, frame.right - 1);
                        else frame.right = Math.max(x, frame.left + 1);
                        if (dragged < 2) frame.top = Math.min(y, frame.bottom - 1);
                        else frame.bottom = Math.max(y, frame.top + 1);
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragged = -1;
                    break;
            }
            lastX = p[0];
            lastY = p[1];
            return true;
        }
    }
}
