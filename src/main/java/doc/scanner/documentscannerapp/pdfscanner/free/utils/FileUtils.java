package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.print.PrintManager;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.activity.PdfViewerActivity;
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * File helpers of the PDF tools: open, print, name and size their files.
 */
public class FileUtils {

    private final Activity mContext;

    public FileUtils(Activity context) {
        mContext = context;
    }

    public enum FileType {
        e_PDF
    }

    /**
     * Opens a PDF in the app's viewer. Types other than e_PDF open nothing.
     */
    public void openFile(String path, FileType fileType) {
        if (fileType == FileType.e_PDF) {
            File file = new File(path);
            ModelFile fileModel = new ModelFile(0L, file.getName(), file.getAbsolutePath(), file.lastModified(), "PDF_FILE", file.length(), 0, "", 0, false);
            Intent intent = new Intent(mContext, PdfViewerActivity.class);
            intent.putExtra("FILE_MODEL", fileModel);
            mContext.startActivity(intent);
        }
    }

    /**
     * fileName when no file has that path; otherwise the first free "name(n).ext" beside it.
     */
    public String getUniqueFileName(String fileName) {
        if (!new File(fileName).exists()) {
            return fileName;
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < fileName.lastIndexOf('/')) {
            dot = -1;
        }
        String base = dot == -1 ? fileName : fileName.substring(0, dot);
        String extension = dot == -1 ? "" : fileName.substring(dot);
        int i = 1;
        while (new File(base + "(" + i + ")" + extension).exists()) {
            i++;
        }
        return base + "(" + i + ")" + extension;
    }

    /**
     * Whether fileName exists in the PDF tools' folder ("storage_location", by default
     * StringUtils.getDefaultStorageLocation()).
     */
    public boolean isFileExist(String fileName) {
        String folder = PreferenceManager.getDefaultSharedPreferences(mContext).getString("storage_location", StringUtils.getInstance().getDefaultStorageLocation());
        return new File(folder, fileName).exists();
    }

    /**
     * A default name for a PDF made from these images, like the app's new documents: DOC_ and the
     * current time in milliseconds.
     */
    public String getLastFileName(ArrayList<Bitmap> images) {
        return "DOC_" + System.currentTimeMillis();
    }

    /**
     * Hands file to the system print dialog.
     */
    public void printFile(File file) {
        PrintManager printManager = (PrintManager) mContext.getSystemService(Context.PRINT_SERVICE);
        String jobName = mContext.getString(R.string.app_name) + " Document";
        printManager.print(jobName, new PrintDocumentAdapterHelper(file), null);
    }

    /**
     * For example 1536 gives "1.5 KB" and 3145728 gives "3 MB"; 0 or less gives "0".
     */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
