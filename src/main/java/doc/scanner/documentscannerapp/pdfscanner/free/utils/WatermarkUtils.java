/*
 * Shows the watermark dialog, checks its fields on OK and passes the text, a font built from the
 * two spinners, the colour and the angle to addWatermark. addWatermark works out the output path,
 * signals the start and runs stamp on a new thread, then posts the result back to the main looper,
 * where the dataset is refreshed before onPDFCreated is called. stamp reads the source with
 * PdfReader and writes the copy through PdfStamper, drawing the text on each page's over content;
 * on failure it closes what it opened and deletes the partial output.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.DataSetChanged;
import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnPDFCreatedInterface;
import doc.scanner.documentscannerapp.pdfscanner.free.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stamps a text watermark across every page of a PDF, as set in the add_watermark_dialog_app
 * dialog: text, angle, font size, font family, font style and colour.
 */
public class WatermarkUtils {
    /**
     * The spinner's selected position indexes this array directly, so its order must match the
     * names built from it in setWatermark.
     */
    private static final Font.FontFamily[] FONT_FAMILIES = {Font.FontFamily.HELVETICA, Font.FontFamily.TIMES_ROMAN,
            Font.FontFamily.COURIER};
    /**
     * STYLE_NAMES labels the style spinner and STYLES holds the matching iText flags at the same
     * indexes; a new style has to be added to both at the same place.
     */
    private static final String[] STYLE_NAMES = {"NORMAL", "BOLD", "ITALIC", "BOLDITALIC", "UNDERLINE", "STRIKETHRU"};
    private static final int[] STYLES = {Font.NORMAL, Font.BOLD, Font.ITALIC, Font.BOLDITALIC, Font.UNDERLINE, Font.STRIKETHRU};
    private final Activity mActivity;

    public WatermarkUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Opens the watermark dialog; on OK the watermarked copy is written beside the source as
     * <name>_watermarked plus pdf_ext, off the main thread, between onPDFCreationStarted and
     * onPDFCreated (path, or "" on failure). After a success dataSetChanged is told to refresh.
     * An empty angle or font size means 0 degrees or 50 points.
     */
    public void setWatermark(String path, DataSetChanged dataSetChanged, OnPDFCreatedInterface onPDFCreatedInterface) {
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(mActivity.getLayoutInflater().inflate(R.layout.add_watermark_dialog_app, null))
                .create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before its views are looked up, since its content is set up when it
        // is first shown.
        dialog.show();
        EditText text = dialog.findViewById(R.id.watermarkText);
        EditText angle = dialog.findViewById(R.id.watermarkAngle);
        EditText fontSize = dialog.findViewById(R.id.watermarkFontSize);
        Spinner fontFamily = dialog.findViewById(R.id.watermarkFontFamily);
        Spinner style = dialog.findViewById(R.id.watermarkStyle);
        ColorPickerView color = dialog.findViewById(R.id.watermarkColor);
        // Labels are the enum constant names, such as "HELVETICA", in the same order as
        // FONT_FAMILIES.
        String[] familyNames = new String[FONT_FAMILIES.length];
        for (int i = 0; i < FONT_FAMILIES.length; i++) {
            familyNames[i] = FONT_FAMILIES[i].name();
        }
        fontFamily.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, familyNames));
        style.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, STYLE_NAMES));

        dialog.findViewById(R.id.ok).setOnClickListener(v -> {
            // Text of only spaces counts as empty, and the dialog stays open with the error on the
            // field.
            String watermark = text.getText().toString().trim();
            if (watermark.isEmpty()) {
                text.setError("Please Enter Text");
                return;
            }
            int rotation;
            float size;
            try {
                // The angle must be a whole number, so "45.5" throws and shows invalid_entry,
                // while the size may be a decimal such as "36.5".
                rotation = angle.getText().toString().trim().isEmpty() ? 0 : Integer.parseInt(angle.getText().toString().trim());
                size = fontSize.getText().toString().trim().isEmpty() ? 50 : Float.parseFloat(fontSize.getText().toString().trim());
            } catch (NumberFormatException e) {
                StringUtils.getInstance().showSnackbar(mActivity, R.string.invalid_entry);
                return;
            }
            // The dialog closes only after both numbers parse, so a bad entry can be fixed in
            // place.
            dialog.dismiss();
            Font font = new Font(FONT_FAMILIES[fontFamily.getSelectedItemPosition()], size,
                    STYLES[style.getSelectedItemPosition()]);
            addWatermark(path, watermark, font, color.getColor(), rotation, dataSetChanged, onPDFCreatedInterface);
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
    }

    private void addWatermark(String path, String watermark, Font font, int color, int rotation,
                              DataSetChanged dataSetChanged, OnPDFCreatedInterface onPDFCreatedInterface) {
        String ext = mActivity.getString(R.string.pdf_ext);
        // The source's trailing pdf_ext is swapped for "_watermarked" plus pdf_ext; a path without
        // that ending keeps its whole name and gains both.
        String base = path.endsWith(ext) ? path.substring(0, path.length() - ext.length()) : path;
        String outPath = base + "_watermarked" + ext;
        onPDFCreatedInterface.onPDFCreationStarted();
        // The Handler is tied to the main looper so both callbacks run on the main thread, not on
        // the worker that runs stamp.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = stamp(path, outPath, watermark, font, color, rotation);
            handler.post(() -> {
                if (success) {
                    // The dataset is refreshed before onPDFCreated, and only after a success.
                    dataSetChanged.updateDataset();
                }
                onPDFCreatedInterface.onPDFCreated(success, success ? outPath : "");
            });
        }).start();
    }

    /**
     * The text is centred on each page; the colour's alpha becomes the text's opacity.
     */
    private boolean stamp(String path, String outPath, String watermark, Font font, int color, int rotation) {
        PdfReader reader = null;
        FileOutputStream out = null;
        try {
            reader = new PdfReader(path);
            out = new FileOutputStream(outPath);
            PdfStamper stamper = new PdfStamper(reader, out);
            // The font takes only the red, green and blue parts; alpha goes through the graphics
            // state instead, so alpha 128 gives an opacity of about 0.5.
            font.setColor(new BaseColor(Color.red(color), Color.green(color), Color.blue(color)));
            PdfGState state = new PdfGState();
            state.setFillOpacity(Color.alpha(color) / 255f);
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                // The size with rotation swaps width and height on pages turned 90 or 270 degrees,
                // so the centre is that of the page as displayed.
                Rectangle page = reader.getPageSizeWithRotation(i);
                PdfContentByte over = stamper.getOverContent(i);
                // saveState and restoreState bracket the opacity change so it does not carry over
                // to content added later on the same page.
                over.saveState();
                over.setGState(state);
                ColumnText.showTextAligned(over, Element.ALIGN_CENTER, new Phrase(watermark, font),
                        (page.getLeft() + page.getRight()) / 2, (page.getBottom() + page.getTop()) / 2, rotation);
                over.restoreState();
            }
            stamper.close();
            reader.close();
            return true;
        } catch (Exception e) {
            Log.e("WatermarkUtils", "setWatermark", e);
            // reader and out may still be null here when the failure came before they were opened,
            // and the partial output file is removed.
            PDFEncryptionUtility.closeQuietly(reader, out);
            new File(outPath).delete();
            return false;
        }
    }
}
