/*
 * Carries the settings for one text-to-PDF conversion and cannot be changed once built. A Builder,
 * made with a Context, loads the saved preferences in its constructor. The caller sets file name,
 * input Uri and, if wanted, page size, then calls build.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.models;

import android.content.Context;
import android.net.Uri;

import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.TextToPdfPreferences;

/**
 * What TextToPDFUtils needs to turn a text file into a PDF. The Builder starts from the saved
 * text-to-PDF preferences (font, font size and colours); the screen sets the rest.
 */
public class TextToPDFOptions {
    private final String mFileName;
    private final String mPageSize;
    private final Uri mInFileUri;
    private final int mFontSize;
    private final String mFontFamily;
    private final int mFontColor;
    private final int mPageColor;

    /**
     * Private, so only Builder.build creates instances; values are copied at that moment, so later
     * Builder changes do not reach an options object already built.
     */
    private TextToPDFOptions(Builder builder) {
        mFileName = builder.mFileName;
        mPageSize = builder.mPageSize;
        mInFileUri = builder.mInFileUri;
        mFontSize = builder.mFontSize;
        mFontFamily = builder.mFontFamily;
        mFontColor = builder.mFontColor;
        mPageColor = builder.mPageColor;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public Uri getInFileUri() {
        return mInFileUri;
    }

    public int getFontSize() {
        return mFontSize;
    }

    public String getFontFamily() {
        return mFontFamily;
    }

    public int getFontColor() {
        return mFontColor;
    }

    public int getPageColor() {
        return mPageColor;
    }

    public static class Builder {
        private String mFileName;
        private String mPageSize;
        private Uri mInFileUri;
        private final int mFontSize;
        private final String mFontFamily;
        private final int mFontColor;
        private final int mPageColor;

        /**
         * Preferences are read once, here; the four font and colour fields are final, so they can
         * only come from the saved preferences.
         */
        public Builder(Context context) {
            TextToPdfPreferences preferences = new TextToPdfPreferences(context);
            // A starting value that setPageSize can replace.
            mPageSize = preferences.getPageSize();
            mFontSize = preferences.getFontSize();
            mFontFamily = preferences.getFontFamily();
            mFontColor = preferences.getFontColor();
            mPageColor = preferences.getPageColor();
        }

        /**
         * File name and input Uri have no default; building without setting them leaves them null.
         */
        public Builder setFileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public Builder setPageSize(String pageSize) {
            mPageSize = pageSize;
            return this;
        }

        public Builder setInFileUri(Uri inFileUri) {
            mInFileUri = inFileUri;
            return this;
        }

        /**
         * Each call builds a new options object from the Builder's current values.
         */
        public TextToPDFOptions build() {
            return new TextToPDFOptions(this);
        }
    }
}
