/*
 * Holds the settings for one image-to-PDF run as plain mutable fields, filled by setters before
 * the object reaches CreatePdf. Nothing is validated: a setter stores its value as given. Unset
 * ints read 0, unset strings and the image list read null, and the booleans read false.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.models;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * What CreatePdf needs to turn images into a PDF. Margins and border width are in points;
 * qualityString is the JPEG compression in percent (the "DefaultCompression" preference).
 */
public class ImageToPDFOptions {
    private String mOutFileName;
    private boolean mPasswordProtected;
    private String mMasterPwd;
    /**
     * Kept as text, so the reader must parse it; null means it was never set.
     */
    private String mQualityString;
    private String mPageSize;
    private boolean mWatermarkAdded;
    /**
     * Left at 0 when never set.
     */
    private int mBorderWidth;
    private ArrayList<Bitmap> mImagesUri;
    private String mImageScaleType;
    private String mPageNumStyle;
    private int mPageColor;
    private int mMarginLeft;
    private int mMarginRight;
    private int mMarginTop;
    private int mMarginBottom;

    public String getOutFileName() {
        return mOutFileName;
    }

    public void setOutFileName(String outFileName) {
        mOutFileName = outFileName;
    }

    public boolean isPasswordProtected() {
        return mPasswordProtected;
    }

    public void setPasswordProtected(boolean passwordProtected) {
        mPasswordProtected = passwordProtected;
    }

    public String getMasterPwd() {
        return mMasterPwd;
    }

    public void setMasterPwd(String masterPwd) {
        mMasterPwd = masterPwd;
    }

    public String getQualityString() {
        return mQualityString;
    }

    public void setQualityString(String qualityString) {
        mQualityString = qualityString;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String pageSize) {
        mPageSize = pageSize;
    }

    public void setWatermarkAdded(boolean watermarkAdded) {
        mWatermarkAdded = watermarkAdded;
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
    }

    /**
     * The list the screens hand over; after their "save in grayscale" step it holds file paths
     * (String) in place of bitmaps, so readers must accept both.
     */
    public ArrayList<Bitmap> getImagesUri() {
        // Returns the stored list itself, not a copy, so changes through it are seen by every
        // holder of this object.
        return mImagesUri;
    }

    public void setImagesUri(ArrayList<Bitmap> imagesUri) {
        // Stores the caller's list as is; later changes to that list show here.
        mImagesUri = imagesUri;
    }

    public String getImageScaleType() {
        return mImageScaleType;
    }

    public void setImageScaleType(String imageScaleType) {
        mImageScaleType = imageScaleType;
    }

    public void setPageNumStyle(String pageNumStyle) {
        mPageNumStyle = pageNumStyle;
    }

    public int getPageColor() {
        return mPageColor;
    }

    public void setPageColor(int pageColor) {
        mPageColor = pageColor;
    }

    /**
     * The argument order is left, right, top, bottom, so setMargins(10, 20, 30, 40) gives a top
     * margin of 30.
     */
    public void setMargins(int left, int right, int top, int bottom) {
        mMarginLeft = left;
        mMarginRight = right;
        mMarginTop = top;
        mMarginBottom = bottom;
    }

    public int getMarginLeft() {
        return mMarginLeft;
    }

    public int getMarginRight() {
        return mMarginRight;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public int getMarginBottom() {
        return mMarginBottom;
    }
}
