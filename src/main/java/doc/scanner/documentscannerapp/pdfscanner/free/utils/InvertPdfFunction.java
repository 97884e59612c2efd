package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCreatedInterface;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Makes a colour-inverted copy of a PDF: each page is rendered to an image, its colours are
 * inverted, and the image becomes the page of the new file.
 */
public class InvertPdfFunction {
    private static final float DPI = 150f;

    /**
     * Writes <name>_inverted.pdf beside the source, off the main thread. onPDFCreated gets the new
     * path, or "" on failure.
     */
    public static void invertPdfFiles(String path, OnPDFCreatedInterface onPDFCreatedInterface) {
        String base = path.toLowerCase().endsWith(".pdf") ? path.substring(0, path.length() - 4) : path;
        String outPath = base + "_inverted.pdf";
        onPDFCreatedInterface.onPDFCreationStarted();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = invert(path, outPath);
            handler.post(() -> onPDFCreatedInterface.onPDFCreated(success, success ? outPath : ""));
        }).start();
    }

    private static boolean invert(String path, String outPath) {
        try (PDDocument source = PDDocument.load(new File(path))) {
            PDFRenderer renderer = new PDFRenderer(source);
            Document document = new Document();
            document.setMargins(0, 0, 0, 0);
            PdfWriter.getInstance(document, new FileOutputStream(outPath));
            for (int i = 0; i < source.getNumberOfPages(); i++) {
                BufferedImage page = renderer.renderImageWithDPI(i, DPI, ImageType.RGB);
                int width = page.getWidth();
                int height = page.getHeight();
                int[] pixels = page.getRGB(0, 0, width, height, null, 0, width);
                byte[] rgb = new byte[width * height * 3];
                for (int p = 0; p < pixels.length; p++) {
                    int inverted = ~pixels[p];
                    rgb[3 * p] = (byte) (inverted >> 16);
                    rgb[3 * p + 1] = (byte) (inverted >> 8);
                    rgb[3 * p + 2] = (byte) inverted;
                }
                Rectangle pageSize = new Rectangle(width * 72f / DPI, height * 72f / DPI);
                document.setPageSize(pageSize);
                if (i == 0) {
                    document.open();
                } else {
                    document.newPage();
                }
                Image image = Image.getInstance(width, height, 3, 8, rgb);
                image.scaleAbsolute(pageSize.getWidth(), pageSize.getHeight());
                image.setAbsolutePosition(0, 0);
                document.add(image);
            }
            document.close();
            return true;
        } catch (Exception e) {
            Log.e("InvertPdfFunction", "invertPdfFiles", e);
            new File(outPath).delete();
            return false;
        }
    }
}
