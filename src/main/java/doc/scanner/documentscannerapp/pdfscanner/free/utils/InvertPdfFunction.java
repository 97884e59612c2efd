/*
 * Builds the inverted copy page by page. invertPdfFiles works out the output path, reports the
 * start, and runs invert on a new thread. The result is posted to the main looper, so both
 * listener calls arrive on the main thread. For each page, invert renders it to a bitmap, flips
 * every colour channel into a packed RGB buffer, and adds that buffer as a full-page image of the
 * source's point size. On any exception the partial output is deleted.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCreatedInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a colour-inverted copy of a PDF: each page is rendered to an image with the app's PDF
 * renderer (PdfiumCore), its colours are inverted, and the image becomes the page of the new file.
 */
public class InvertPdfFunction {
    /**
     * Render resolution: the pixel size is points * 150 / 72, so a 612 x 792 pt page becomes 1275
     * x 1650 px.
     */
    private static final float DPI = 150f;

    /**
     * Writes <name>_inverted.pdf beside the source, off the main thread. onPDFCreated gets the new
     * path, or "" on failure. The caller (a screen) is also the Context the renderer needs.
     */
    public static <T extends Context & OnPDFCreatedInterface> void invertPdfFiles(String path, T onPDFCreatedInterface) {
        // The extension check ignores case, so "Scan.PDF" gives "Scan_inverted.pdf". A path
        // without the extension gets the suffix after the whole path.
        String base = path.toLowerCase().endsWith(".pdf") ? path.substring(0, path.length() - 4) : path;
        String outPath = base + "_inverted.pdf";
        onPDFCreatedInterface.onPDFCreationStarted();
        Handler handler = new Handler(Looper.getMainLooper());
        // Created on the caller's thread because it needs the Context; after this it is used only
        // by the worker thread.
        PdfiumCore pdfiumCore = new PdfiumCore(onPDFCreatedInterface);
        new Thread(() -> {
            boolean success = invert(pdfiumCore, path, outPath);
            handler.post(() -> onPDFCreatedInterface.onPDFCreated(success, success ? outPath : ""));
        }).start();
    }

    private static boolean invert(PdfiumCore pdfiumCore, String path, String outPath) {
        PdfDocument source = null;
        FileOutputStream out = null;
        try {
            source = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY));
            Document document = new Document();
            document.setMargins(0, 0, 0, 0);
            out = new FileOutputStream(outPath);
            PdfWriter.getInstance(document, out);
            for (int i = 0; i < pdfiumCore.getPageCount(source); i++) {
                pdfiumCore.openPage(source, i);
                int pointWidth = pdfiumCore.getPageWidthPoint(source, i);
                int pointHeight = pdfiumCore.getPageHeightPoint(source, i);
                // Rounded, so fractional pixel sizes snap to the nearest whole pixel.
                int width = Math.round(pointWidth * DPI / 72f);
                int height = Math.round(pointHeight * DPI / 72f);
                Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Filled white first so that areas the renderer leaves unpainted count as paper
                // and come out black after inversion.
                page.eraseColor(Color.WHITE);
                pdfiumCore.renderPageBitmap(source, page, i, 0, 0, width, height);
                int[] pixels = new int[width * height];
                page.getPixels(pixels, 0, width, 0, 0, width, height);
                // Recycled as soon as its pixels are copied, so the bitmap is gone before the RGB
                // buffer is allocated.
                page.recycle();
                byte[] rgb = new byte[width * height * 3];
                for (int p = 0; p < pixels.length; p++) {
                    // Bitwise NOT gives 255 - c on each channel: 0xFF336699 becomes 0x00CC9966, so
                    // red 51 turns into 204. The flipped alpha byte is dropped below.
                    int inverted = ~pixels[p];
                    // Three bytes per pixel in row order; the byte cast keeps only the low 8 bits
                    // of each shift.
                    rgb[3 * p] = (byte) (inverted >> 16);
                    rgb[3 * p + 1] = (byte) (inverted >> 8);
                    rgb[3 * p + 2] = (byte) inverted;
                }
                // Page size is in points, not pixels, so the new pages keep the source's
                // dimensions whatever DPI is.
                Rectangle pageSize = new Rectangle(pointWidth, pointHeight);
                document.setPageSize(pageSize);
                // The page size must be set before the page starts: open starts the first page and
                // newPage starts each later one.
                if (i == 0) {
                    document.open();
                } else {
                    document.newPage();
                }
                // A raw image with 3 components of 8 bits, which matches the layout of rgb.
                Image image = Image.getInstance(width, height, 3, 8, rgb);
                // Scaled from pixels to points and placed at the origin, so with the zero margins
                // set earlier it covers the whole page.
                image.scaleAbsolute(pageSize.getWidth(), pageSize.getHeight());
                image.setAbsolutePosition(0, 0);
                document.add(image);
            }
            document.close();
            return true;
        } catch (Exception e) {
            Log.e("InvertPdfFunction", "invertPdfFiles", e);
            // The stream is closed before the delete so the partial file is not still held open.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            new File(outPath).delete();
            return false;
        } finally {
            // Runs on success and failure alike, so the renderer's copy of the source is always
            // released.
            if (source != null) {
                pdfiumCore.closeDocument(source);
            }
        }
    }
}
