package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.io.RandomAccessSourceFactory;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfBoolean;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.RandomAccessFileOrArray;
import com.itextpdf.text.pdf.parser.PdfImageObject;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCompressedInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * PDF checks and the compression tool, on iText.
 */
public class PDFUtils {
    private final Activity mActivity;

    public PDFUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * True when the file has any encryption: one that needs a password to open, or one with only
     * an owner password. A file that cannot be read at all counts as not encrypted.
     */
    public boolean isPDFEncrypted(String path) {
        PdfReader reader = null;
        try {
            // Partial read: only the cross-reference table and the trailer are loaded, which is
            // enough to see the encryption and cheap enough for every row of a file list.
            reader = new PdfReader(new RandomAccessFileOrArray(new RandomAccessSourceFactory().createBestSource(path)), null);
            return reader.isEncrypted();
        } catch (BadPasswordException e) {
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Writes a copy of inputPath to outputPath with every photo re-encoded as JPEG at the given
     * quality (1-100). An image is only replaced when its new encoding is smaller. When encrypted
     * is true the source is opened with password, and the copy is encrypted again with it.
     * pdfCompressionStarted comes before the work, pdfCompressionEnded(outputPath, success) after
     * it, both on the main thread; on failure the output path is "".
     */
    public void compressPDF(String inputPath, String outputPath, int quality, OnPDFCompressedInterface onPDFCompressedInterface,
                            String password, boolean encrypted) {
        onPDFCompressedInterface.pdfCompressionStarted();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = compress(inputPath, outputPath, quality, password, encrypted);
            handler.post(() -> onPDFCompressedInterface.pdfCompressionEnded(success ? outputPath : "", success));
        }).start();
    }

    private boolean compress(String inputPath, String outputPath, int quality, String password, boolean encrypted) {
        PdfReader reader = null;
        FileOutputStream out = null;
        try {
            reader = encrypted && password != null ? new PdfReader(inputPath, password.getBytes()) : new PdfReader(inputPath);
            for (int i = 0; i < reader.getXrefSize(); i++) {
                PdfObject object = reader.getPdfObject(i);
                if (object instanceof PRStream && PdfName.IMAGE.equals(((PRStream) object).getAsName(PdfName.SUBTYPE))) {
                    recompressImage((PRStream) object, quality);
                }
            }
            reader.removeUnusedObjects();
            out = new FileOutputStream(outputPath);
            PdfStamper stamper = new PdfStamper(reader, out);
            if (encrypted && password != null) {
                // As in the app's other encrypted copies: one password for user and owner.
                stamper.setEncryption(password.getBytes(), password.getBytes(),
                        PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
            }
            stamper.setFullCompression();
            stamper.close();
            return true;
        } catch (Exception e) {
            Log.e("PDFUtils", "compressPDF", e);
            new File(outputPath).delete();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Masks, 1-bit images and images Android cannot decode are left as they are.
     */
    private void recompressImage(PRStream stream, int quality) throws IOException {
        PdfBoolean imageMask = stream.getAsBoolean(PdfName.IMAGEMASK);
        PdfNumber bits = stream.getAsNumber(PdfName.BITSPERCOMPONENT);
        if ((imageMask != null && imageMask.booleanValue()) || (bits != null && bits.intValue() == 1)) {
            return;
        }
        byte[] imageBytes;
        try {
            imageBytes = new PdfImageObject(stream).getImageAsBytes();
        } catch (Exception e) {
            return;
        }
        Bitmap bitmap = imageBytes == null ? null : BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        bitmap.recycle();
        if (jpeg.size() >= stream.getLength()) {
            return;
        }
        PdfObject softMask = stream.get(PdfName.SMASK);
        stream.clear();
        stream.setData(jpeg.toByteArray(), false, PRStream.NO_COMPRESSION);
        stream.put(PdfName.TYPE, PdfName.XOBJECT);
        stream.put(PdfName.SUBTYPE, PdfName.IMAGE);
        stream.put(PdfName.FILTER, PdfName.DCTDECODE);
        stream.put(PdfName.WIDTH, new PdfNumber(width));
        stream.put(PdfName.HEIGHT, new PdfNumber(height));
        stream.put(PdfName.BITSPERCOMPONENT, new PdfNumber(8));
        stream.put(PdfName.COLORSPACE, PdfName.DEVICERGB);
        if (softMask != null) {
            stream.put(PdfName.SMASK, softMask);
        }
    }
}
