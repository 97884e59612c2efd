package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCreatedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.models.ImageToPDFOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds a PDF from images, one image per page.
 */
public class CreatePdf {

    /**
     * Writes dirPath/<out file name>.pdf off the main thread, replacing a file of that name.
     * Each page has the options' page size and colour and margins; the image is centred in the
     * space inside the margins, fitted with its aspect ratio kept ("maintain_aspect_ratio") or
     * stretched to fill it (any other scale type), with a black border of the border width.
     * Bitmaps are stored as JPEG at 100 minus the compression percent of qualityString. With
     * password protection on, the file opens freely but only the master password gives full
     * rights over it. onPDFCreated gets the path, or "" on failure.
     */
    public static void CreatePdfInitialize(ImageToPDFOptions options, String dirPath, OnPDFCreatedInterface onPDFCreatedInterface) {
        onPDFCreatedInterface.onPDFCreationStarted();
        String path = new File(dirPath, options.getOutFileName() + ".pdf").getAbsolutePath();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = create(options, path);
            handler.post(() -> onPDFCreatedInterface.onPDFCreated(success, success ? path : ""));
        }).start();
    }

    private static boolean create(ImageToPDFOptions options, String path) {
        FileOutputStream out = null;
        try {
            new File(path).getParentFile().mkdirs();
            Rectangle pageSize = new Rectangle(getPageSize(options.getPageSize()));
            int pageColor = options.getPageColor();
            pageSize.setBackgroundColor(new BaseColor(Color.red(pageColor), Color.green(pageColor), Color.blue(pageColor)));
            Document document = new Document(pageSize, options.getMarginLeft(), options.getMarginRight(),
                    options.getMarginTop(), options.getMarginBottom());
            out = new FileOutputStream(path);
            PdfWriter writer = PdfWriter.getInstance(document, out);
            if (options.isPasswordProtected()) {
                writer.setEncryption(null, options.getMasterPwd().getBytes(),
                        PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
            }
            document.open();
            int quality = 100 - Integer.parseInt(options.getQualityString());
            float width = pageSize.getWidth() - options.getMarginLeft() - options.getMarginRight();
            float height = pageSize.getHeight() - options.getMarginTop() - options.getMarginBottom();
            for (Object item : (ArrayList<?>) options.getImagesUri()) {
                Image image;
                if (item instanceof Bitmap) {
                    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                    ((Bitmap) item).compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
                    image = Image.getInstance(jpeg.toByteArray());
                } else {
                    image = Image.getInstance(item.toString());
                }
                if ("maintain_aspect_ratio".equals(options.getImageScaleType())) {
                    image.scaleToFit(width, height);
                } else {
                    image.scaleAbsolute(width, height);
                }
                image.setAbsolutePosition(options.getMarginLeft() + (width - image.getScaledWidth()) / 2,
                        options.getMarginBottom() + (height - image.getScaledHeight()) / 2);
                if (options.getBorderWidth() > 0) {
                    image.setBorder(Rectangle.BOX);
                    image.setBorderWidth(options.getBorderWidth());
                    image.setBorderColor(BaseColor.BLACK);
                }
                document.newPage();
                document.add(image);
            }
            document.close();
            return true;
        } catch (Exception e) {
            Log.e("CreatePdf", "CreatePdfInitialize", e);
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            new File(path).delete();
            return false;
        }
    }

    /**
     * iText page size names ("A4", "LETTER", "LEGAL", ...); a "_LANDSCAPE" or "-L" ending turns the
     * page sideways. Unknown names give A4.
     */
    static Rectangle getPageSize(String name) {
        if (name == null) {
            return PageSize.A4;
        }
        String upper = name.trim().toUpperCase();
        String suffix = upper.endsWith("_LANDSCAPE") ? "_LANDSCAPE" : upper.endsWith("-L") ? "-L" : "";
        try {
            Rectangle size = PageSize.getRectangle(upper.substring(0, upper.length() - suffix.length()));
            return suffix.isEmpty() ? size : size.rotate();
        } catch (RuntimeException e) {
            return PageSize.A4;
        }
    }
}
