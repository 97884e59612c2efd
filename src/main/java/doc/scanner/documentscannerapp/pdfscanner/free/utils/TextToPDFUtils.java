package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.app.Activity;
import android.graphics.Color;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import doc.scanner.documentscannerapp.pdfscanner.free.models.TextToPDFOptions;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Writes the text of a text file into a PDF.
 */
public class TextToPDFUtils {
    private final Activity mActivity;

    public TextToPDFUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Reads the options' input file as UTF-8 and writes it line by line to outPath, in the
     * options' font (an iText font family name, TIMES_ROMAN if unknown), size and colours, on
     * pages of the options' size.
     */
    public void createPdfFromTextFile(TextToPDFOptions options, String outPath) throws IOException, DocumentException {
        Rectangle pageSize = new Rectangle(CreatePdf.getPageSize(options.getPageSize()));
        int pageColor = options.getPageColor();
        pageSize.setBackgroundColor(new BaseColor(Color.red(pageColor), Color.green(pageColor), Color.blue(pageColor)));
        Font.FontFamily fontFamily;
        try {
            fontFamily = Font.FontFamily.valueOf(options.getFontFamily());
        } catch (IllegalArgumentException | NullPointerException e) {
            fontFamily = Font.FontFamily.TIMES_ROMAN;
        }
        int fontColor = options.getFontColor();
        Font font = new Font(fontFamily, options.getFontSize(), Font.NORMAL,
                new BaseColor(Color.red(fontColor), Color.green(fontColor), Color.blue(fontColor)));

        Document document = new Document(pageSize);
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            PdfWriter.getInstance(document, out);
            document.addTitle(options.getFileName());
            document.open();
            try (InputStream input = mActivity.getContentResolver().openInputStream(options.getInFileUri());
                 BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // An empty paragraph takes no room, so a blank line is written as one space.
                    document.add(new Paragraph(line.isEmpty() ? " " : line, font));
                }
            }
            document.close();
        }
    }
}
