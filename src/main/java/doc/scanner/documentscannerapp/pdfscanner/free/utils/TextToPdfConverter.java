package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnTextToPdfInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.models.TextToPDFOptions;

import java.io.File;

/**
 * Runs a text-to-PDF conversion off the main thread.
 */
public class TextToPdfConverter {

    /**
     * Only ".txt" input is converted. onPDFCreationStarted comes first and onPDFCreated(success,
     * path) last, both on the main thread; the path is "" on failure.
     */
    public static void textToPdfConverter(TextToPDFUtils textToPDFUtils, TextToPDFOptions options, String fileExtension,
                                          OnTextToPdfInterface onTextToPdfInterface, String outPath) {
        onTextToPdfInterface.onPDFCreationStarted();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = false;
            if (".txt".equals(fileExtension)) {
                try {
                    new File(outPath).getParentFile().mkdirs();
                    textToPDFUtils.createPdfFromTextFile(options, outPath);
                    success = true;
                } catch (Exception e) {
                    Log.e("TextToPdfConverter", "textToPdfConverter", e);
                    new File(outPath).delete();
                }
            }
            boolean created = success;
            handler.post(() -> onTextToPdfInterface.onPDFCreated(created, created ? outPath : ""));
        }).start();
    }
}
