package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Splits a PDF into several files.
 */
public class SplitPDFUtils {
    private final Activity mActivity;

    public SplitPDFUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * config lists the parts, separated by commas; a part is one page ("3") or a range ("2-5"),
     * pages counted from 1. "1,2,3," gives one file per page. Each part is written beside the
     * source as <name>_<part> plus pdf_ext. Runs on the calling thread and returns the paths
     * written, in the order of the config; parts outside the document are skipped.
     */
    public ArrayList<String> splitPDFByConfig(String path, String config) {
        ArrayList<String> outputPaths = new ArrayList<>();
        if (path == null || config == null) {
            return outputPaths;
        }
        String ext = mActivity.getString(R.string.pdf_ext);
        String base = path.endsWith(ext) ? path.substring(0, path.length() - ext.length()) : path;
        PdfReader reader = null;
        try {
            reader = new PdfReader(path);
            int pageCount = reader.getNumberOfPages();
            for (String part : config.split(",")) {
                part = part.trim();
                if (part.isEmpty()) {
                    continue;
                }
                int from;
                int to;
                try {
                    String[] bounds = part.split("-");
                    from = Integer.parseInt(bounds[0].trim());
                    to = bounds.length > 1 ? Integer.parseInt(bounds[1].trim()) : from;
                } catch (NumberFormatException e) {
                    continue;
                }
                if (from < 1 || to > pageCount || from > to) {
                    continue;
                }
                String outPath = base + "_" + part + ext;
                FileOutputStream out = new FileOutputStream(outPath);
                Document document = new Document();
                try {
                    PdfCopy copy = new PdfCopy(document, out);
                    document.open();
                    for (int page = from; page <= to; page++) {
                        copy.addPage(copy.getImportedPage(reader, page));
                    }
                    document.close();
                } catch (Exception e) {
                    out.close();
                    new File(outPath).delete();
                    throw e;
                }
                outputPaths.add(outPath);
            }
        } catch (Exception e) {
            Log.e("SplitPDFUtils", "splitPDFByConfig", e);
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return outputPaths;
    }
}
