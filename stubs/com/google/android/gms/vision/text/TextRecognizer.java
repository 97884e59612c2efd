// Stand-in for Mobile Vision text recognition (not served here): hands the bitmap on to the Tesseract
// OCR engine (Debian's tesseract-ocr with its English data, through tess4j's TessAPI) and returns
// the text block by block. When the engine or its English data can't be loaded, isOperational() is
// false.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.nio.ByteBuffer;

public class TextRecognizer {
    private static final String TAG = "TextRecognizer";
    private static final String LANGUAGE = "eng";
    private static TessAPI engine;
    private static boolean engineTried;

    private TextRecognizer() {
    }

    /** Loads the engine once and checks that it starts with the English data (found where the engine looks). */
    private static synchronized TessAPI engine() {
        if (!engineTried) {
            engineTried = true;
            try {
                // The engine's OpenMP threads spin while they wait; on a busy machine a page then
                // takes minutes instead of a moment. One thread, unless the environment sets it.
                Native.load(Platform.C_LIBRARY_NAME, CLibrary.class).setenv("OMP_THREAD_LIMIT", "1", 0);
                TessAPI api = TessAPI.INSTANCE;
                ITessAPI.TessBaseAPI handle = api.TessBaseAPICreate();
                int status = api.TessBaseAPIInit3(handle, null, LANGUAGE);
                api.TessBaseAPIDelete(handle);
                if (status == 0) engine = api;
                else Log.w(TAG, "Tesseract has no '" + LANGUAGE + "' data");
            } catch (Throwable e) {
                Log.w(TAG, "Tesseract can't be loaded", e);
            }
        }
        return engine;
    }

    private interface CLibrary extends Library {
        int setenv(String name, String value, int overwrite);
    }

    public boolean isOperational() {
        return engine() != null;
    }

    /** Each detect() frees its own engine handle, so nothing is held here. */
    public void release() {
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        TessAPI api = engine();
        Bitmap bitmap = frame.getBitmap();
        if (api == null || bitmap == null) return blocks;
        ITessAPI.TessBaseAPI handle = api.TessBaseAPICreate();
        try {
            if (api.TessBaseAPIInit3(handle, null, LANGUAGE) != 0) return blocks;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            api.TessBaseAPISetImage(handle, rgb(bitmap), width, height, 3, width * 3);
            if (api.TessBaseAPIRecognize(handle, null) != 0) return blocks;
            ITessAPI.TessResultIterator iterator = api.TessBaseAPIGetIterator(handle);
            if (iterator == null) return blocks;
            ITessAPI.TessPageIterator pages = api.TessResultIteratorGetPageIterator(iterator);
            do {
                Pointer text = api.TessResultIteratorGetUTF8Text(iterator, ITessAPI.TessPageIteratorLevel.RIL_BLOCK);
                if (text != null) {
                    String value = text.getString(0, "UTF-8").trim();
                    api.TessDeleteText(text);
                    if (!value.isEmpty()) blocks.append(blocks.size(), new TextBlock(value));
                }
            } while (api.TessPageIteratorNext(pages, ITessAPI.TessPageIteratorLevel.RIL_BLOCK) == ITessAPI.TRUE);
            api.TessResultIteratorDelete(iterator);
            return blocks;
        } finally {
            api.TessBaseAPIDelete(handle);
        }
    }

    /** The bitmap as 8-bit RGB rows; see-through pixels are laid over white, as on a page. */
    private static ByteBuffer rgb(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 3);
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int color : row) {
                int alpha = color >>> 24;
                buffer.put((byte) overWhite((color >> 16) & 0xff, alpha));
                buffer.put((byte) overWhite((color >> 8) & 0xff, alpha));
                buffer.put((byte) overWhite(color & 0xff, alpha));
            }
        }
        buffer.flip();
        return buffer;
    }

    private static int overWhite(int channel, int alpha) {
        return (channel * alpha + 255 * (255 - alpha)) / 255;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
