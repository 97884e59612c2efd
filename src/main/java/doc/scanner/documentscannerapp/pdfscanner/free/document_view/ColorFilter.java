/*
 * Applies filters to scanned page bitmaps and returns a new bitmap each time, using three engines:
 * RenderScript colour-matrix and 3x3 convolution intrinsics, OpenCV Mat pipelines (grayscale,
 * Laplacian sharpening, contrast stretch, thresholding), and GPUImage shader filters, plus a
 * per-pixel inversion helper. Many public methods are thin wrappers that route to one of these
 * pipelines or to external filter classes. The RenderScript methods keep their context,
 * allocations and output bitmap in instance fields, and each one tears down the context left by
 * the previous call before building its own. Only enhanceDocument(Bitmap, Context) loads the
 * OpenCV native library itself, so the other OpenCV paths need it loaded beforehand.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.document_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.Matrix4f;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicColorMatrix;
import android.renderscript.ScriptIntrinsicConvolve3x3;

import com.belnobex.androiddocumentscannerandfilter.Filters.GreyScaleFilter;
import com.belnobex.androiddocumentscannerandfilter.Filters.MagicFilter;
import com.belnobex.androiddocumentscannerandfilter.Filters.VibrantFilter;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.CoreAlgorithm;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Holds mutable per-call state in its fields, so one instance should not run two filters at the
 * same time: a new call destroys the RenderScript context the other may still be using.
 */
public class ColorFilter {
    /**
     * RenderScript context of the most recent filterN call; it stays alive after that call returns
     * and is destroyed only when the next filterN call starts.
     */
    private RenderScript renderScript;
    /**
     * Points at the bitmap most recently produced by a filter method on this instance; each call
     * replaces it, while bitmaps already handed to callers remain theirs.
     */
    private Bitmap outBitmap;
    /**
     * Input allocation wraps the source bitmap; the output allocation reuses its type, so both
     * share the same size and element.
     */
    private Allocation inputAllocation, outputAllocation;

    /**
     * Destroys the stored context and nulls the field, so a repeat call or a call made before any
     * filter has run does nothing.
     */
    private void releaseRenderScript() {
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    /**
     * Converts the image to grey by running the colour-matrix intrinsic in its built-in greyscale
     * mode; the input bitmap is only read.
     */
    public Bitmap filter1(Context context, Bitmap intBuffImg) {
        // Frees the context from any earlier call before creating a new one, so at most one
        // context per instance is alive between calls.
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        // Output has the same width, height and config as the input, which copyTo below needs in
        // order to fill it from an allocation of the input's type.
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        // Typed from the input allocation, so the intrinsic writes exactly one output pixel for
        // each input pixel.
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        // The script works on four unsigned bytes per pixel, so the source is expected in a 32-bit
        // four-channel config such as ARGB_8888.
        ScriptIntrinsicColorMatrix mScript = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        mScript.setGreyscale();

        // Runs the matrix over every pixel on the RenderScript side; results outside 0..255 are
        // clamped when they are stored back as bytes.
        mScript.forEach(inputAllocation, outputAllocation);
        // Moves the result into the Java bitmap; without this step the returned bitmap would stay
        // blank.
        outputAllocation.copyTo(outBitmap);

        return outBitmap;
    }

    /**
     * Mixes the R, G and B channels through a fixed 4x4 colour matrix, set up and run the same way
     * as filter1.
     */
    public Bitmap filter2(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        // Entries 3, 7 and 11 are zero and the last four are 0, 0, 0, 1, so the fourth row and
        // fourth column are both identity and alpha passes through unchanged whichever way the
        // matrix is oriented.
        float[] array = { -0.3597053f, 0.37725273f, 0.66384166f, 0.0f, 1.5668082f, 0.4566682f, 1.1261392f,
                0.0f, -0.14710288f, 0.22607906f, -0.7299808f, 0.0f, 0.0f, 0.0f, 0.0f,
                1.0f};
        ScriptIntrinsicColorMatrix mScript = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        mScript.setColorMatrix(new Matrix4f(array));

        mScript.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;
    }

    /**
     * Same pipeline as filter2 with a different colour matrix; the array holds 18 values, of which
     * only the leading 16 reach the matrix.
     */
    public Bitmap filter3(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        // Matrix4f only takes the first 16 values
        float[] array = {
                1.2299460f, 0.020952377f, 0.38324407f, 0.0f,
                0.45013890f, 1.1873742f, -0.10693325f, -0.34008488f,
                0.13167344f, 1.0636892f, 0.0f, 0.0f, 0.0f, 0.0f, 11.91f, 11.91f, 11.91f, 0
        };
        ScriptIntrinsicColorMatrix mScript = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        mScript.setColorMatrix(new Matrix4f(array));

        mScript.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;
    }
    
    /**
     * Scales R, G and B by 1.44 each and leaves alpha as it is; with only diagonal entries, no
     * channel mixes into another.
     */
    public Bitmap filter4(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        // Worked example: a channel value of 100 becomes 144, while 200 would give 288 and is
        // clamped to 255, so bright areas saturate first.
        float[] array = {
                1.440000f, 0f, 0f, 0f,
                0f, 1.440000f, 0f, 0f,
                0f, 0f, 1.440000f, 0f,
                0f, 0f, 0f, 1f
        };
        ScriptIntrinsicColorMatrix mScript = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        mScript.setColorMatrix(new Matrix4f(array));

        mScript.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;
    }

    /**
     * Colour-matrix filter like filter2, with an identity base plus a few off-diagonal entries and
     * a 1.3 diagonal entry.
     */
    public Bitmap filter5(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        float[] array = {
                1.000000f, 0.000000f, 0.100000f, -0.100000f,
                0.000000f, 1.000000f, 0.200000f, 0.000000f,
                0.000000f, 0.000000f, 1.300000f, 0.000000f,
                0.000000f, 0.000000f, 0.000000f, 1.000000f
        };
        ScriptIntrinsicColorMatrix mScript = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        mScript.setColorMatrix(new Matrix4f(array));

        mScript.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;
    }



    /**
     * Colour-matrix filter like filter2; alpha passes through because the fourth row and fourth
     * column are identity.
     */
    public Bitmap filter6(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        float[] array = {
                1.728147f, -0.412105f, 0.541145f, 0.0f,
                0.28937826f, 1.1883553f, -1.1763717f, 0.0f,
                -1.0175253f, 0.22374965f, 1.6352267f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        };
        ScriptIntrinsicColorMatrix mScript = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        mScript.setColorMatrix(new Matrix4f(array));


        mScript.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;
    }

    /**
     * Colour-matrix filter like filter2, whose coefficients mix all three colour channels into
     * each output channel; alpha passes through unchanged.
     */
    public Bitmap filter7(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        float[] array = {
                0.309000f, 0.409000f, 0.309000f, 0.000000f,
                0.609000f, 0.309000f, 0.409000f, 0.000000f,
                0.420000f, 0.420000f, 0.200000f, 0.000000f,
                0.000000f, 0.000000f, 0.000000f, 1.000000f
        };
        ScriptIntrinsicColorMatrix mScript = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        mScript.setColorMatrix(new Matrix4f(array));


        mScript.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;
    }

    /**
     * Replaces each pixel with a weighted sum of its 3x3 neighbourhood instead of a per-pixel
     * colour matrix.
     */
    public Bitmap filter8(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        // Weights are read row by row; they sum to 1 (-2-1+0-1+1+1+0+1+2), so a flat area of value
        // 100 stays 100 and only changes in value along the diagonal are amplified.
        float[] array = {
                -2f, -1f, 0f,
                -1f, 1f, 1f,
                0f, 1f, 2f
        };
        ScriptIntrinsicConvolve3x3 mScript = ScriptIntrinsicConvolve3x3.create(renderScript, Element.U8_4(renderScript));
        // The convolution intrinsic takes its source through setInput, which must come before
        // forEach; forEach then needs only the output allocation.
        mScript.setInput(inputAllocation);
        mScript.setCoefficients(array);


        mScript.forEach(outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;
    }

    /**
     * Same convolution pipeline as filter8 with a different 3x3 kernel.
     */
    public Bitmap filter9(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        // Weights sum to 1.7 (0.2+0.3+0.2, 0.1 three times, 0.2+0.3+0.2), so a flat area of 100
        // becomes 170 and one of 150 clamps to 255; the result is a blurred and brightened image.
        float[] array = {
                0.2f, 0.3f, 0.2f,
                0.1f, 0.1f, 0.1f,
                0.2f, 0.3f, 0.2f
        };
        ScriptIntrinsicConvolve3x3 mScript = ScriptIntrinsicConvolve3x3.create(renderScript, Element.U8_4(renderScript));
        mScript.setInput(inputAllocation);
        mScript.setCoefficients(array);


        mScript.forEach(outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;
    }
    /**
     * Colour-matrix filter like filter2 with stronger diagonal gains; alpha passes through
     * unchanged.
     */
    public Bitmap filter10(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        float[] array = { 2.1027913f, -0.29821262f, 0.42128146f, 0.0f, 0.22289757f, 1.687012F, -0.8834213f, 0.0f, -0.7656889f, 0.17120072f, 2.0221398f, 0.0F, 0.0F, 0.0F, 0.0F, 1.0f};
        ScriptIntrinsicColorMatrix mScript = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        mScript.setColorMatrix(new Matrix4f(array));


        mScript.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;

    }

    /**
     * Colour-matrix filter like filter2; alpha passes through unchanged.
     */
    public Bitmap filter11(Context context, Bitmap intBuffImg) {
        releaseRenderScript();
        renderScript = RenderScript.create(context);
        outBitmap = Bitmap.createBitmap(intBuffImg.getWidth(), intBuffImg.getHeight(), intBuffImg.getConfig());
        inputAllocation = Allocation.createFromBitmap(renderScript, intBuffImg);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        float[] array = { 1.2748853f, -0.22851132f, 0.44108868f, 0.0f, 0.32366425f, 0.9551408f, -0.7059358f, 0.0f, -0.6985495f, 0.17337048f, 1.164847f, 0.0F, 0.0F, 0.0F, 0.0F, 1.0f};
        ScriptIntrinsicColorMatrix mScript = ScriptIntrinsicColorMatrix.create(renderScript, Element.U8_4(renderScript));
        mScript.setColorMatrix(new Matrix4f(array));


        mScript.forEach(inputAllocation, outputAllocation);
        outputAllocation.copyTo(outBitmap);

        return outBitmap;

    }

    /**
     * Delegates to blackandwhite, which gives a sharpened, contrast-stretched and inverted grey
     * image.
     */
    public Bitmap filterCarbonBlackFilter(Context context, Bitmap bitmap)
    {
        return blackandwhite(bitmap,context);
    }

    /**
     * Delegates to the two-argument enhanceDocument, which loads OpenCV first and returns a
     * sharpened grey image without inversion.
     */
    public Bitmap applyBinaryFilter(Context context, Bitmap bitmap) {
        return enhanceDocument(bitmap,context);
    }

    /**
     * Sharpens a grey copy of the bitmap by subtracting half of its Laplacian; unlike the other
     * OpenCV paths it applies no contrast stretch afterwards.
     */
    public Bitmap enhanceDocument(Bitmap bitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        Mat grayMat = new Mat();
        Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGBA2GRAY);

        // Use the Laplacian operator to sharpen the image
        Mat laplacianMat = new Mat();
        // Computes the Laplacian in 64-bit floats so negative responses are kept until the
        // conversion below.
        Imgproc.Laplacian(grayMat, laplacianMat, CvType.CV_64F);
        Mat sharpened = new Mat();
        // Conversion to 8-bit saturates, so negative Laplacian values become 0 and values above
        // 255 become 255.
        laplacianMat.convertTo(sharpened, CvType.CV_8UC1);
        // Each pixel becomes 1.1*grey - 0.5*laplacian, saturated to 0..255; e.g. grey 100 with
        // laplacian 40 gives 110 - 20 = 90.
        Core.addWeighted(grayMat, 1.1, sharpened, -0.5, 0, grayMat);


        // Convert the Mat back to a Bitmap with the same dimensions as the original Bitmap
        Bitmap sharpenedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The target bitmap is created at the input's size because matToBitmap needs the Mat and
        // the bitmap dimensions to match.
        Utils.matToBitmap(grayMat, sharpenedBitmap);



        return sharpenedBitmap;
    }

    /**
     * Builds a sharpened, contrast-stretched grey image with OpenCV, then inverts it so dark and
     * light swap; every native Mat is released before the inversion.
     */
    public Bitmap blackandwhite(Bitmap bitmap, Context context) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        Mat grayMat = new Mat();
        Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGBA2GRAY);

        // Use the Laplacian operator to sharpen the image
        Mat laplacianMat = new Mat();
        Imgproc.Laplacian(grayMat, laplacianMat, CvType.CV_64FC4);
        Mat sharpened = new Mat();
        laplacianMat.convertTo(sharpened, CvType.CV_8UC1);
        // Weights 1.5 and -0.5: grey 100 with laplacian 40 gives 150 - 20 = 130.
        Core.addWeighted(grayMat, 1.5, sharpened, -0.5, 0, grayMat);

        // Enhance the sharpened image
        grayMat.convertTo(grayMat,-1,1.1,-20);

        // Apply a morphological operation to remove any noise or artifacts
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new org.opencv.core.Size(1, 1));
        Imgproc.dilate(grayMat, grayMat, element);

        // Convert the Mat back to a Bitmap with the same dimensions as the original Bitmap
        Bitmap sharpenedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // Writing a single-channel Mat into an ARGB bitmap fills R, G and B with the grey value
        // and makes every pixel opaque.
        Utils.matToBitmap(grayMat, sharpenedBitmap);
        mat.release();
        grayMat.release();
        laplacianMat.release();
        sharpened.release();
        element.release();

        // Inverts R, G and B while keeping alpha opaque, so a grey value of 30 comes out as 225.
        Bitmap colored = invertBitmap(sharpenedBitmap);
        return colored;
    }




    /**
     * Same sharpen, stretch and dilate pipeline as blackandwhite, without inversion, and it loads
     * OpenCV first so it can run before any other OpenCV code.
     */
    public Bitmap enhanceDocument(Bitmap bitmap, Context context) {

        // Loads the OpenCV native library, which the Mat constructor and Imgproc calls below
        // depend on.
        OpenCVLoader.initDebug();

        Mat mat = new Mat();
        // If the conversion throws, the exception is passed on to the caller.
        try {
            Utils.bitmapToMat(bitmap, mat);
        } catch (Exception e) {
            throw new IllegalArgumentException("Bitmap could not be converted to a Mat", e);
        }

        Mat grayMat = new Mat();
        Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGBA2GRAY);

        // Use the Laplacian operator to sharpen the image
        Mat laplacianMat = new Mat();
        Imgproc.Laplacian(grayMat, laplacianMat, CvType.CV_64FC4);
        Mat sharpened = new Mat();
        laplacianMat.convertTo(sharpened, CvType.CV_8UC1);
        Core.addWeighted(grayMat, 1.5, sharpened, -0.5, 0, grayMat);

        // Enhance the sharpened image
        grayMat.convertTo(grayMat,-1,1.1,-20);

        // Apply a morphological operation to remove any noise or artifacts
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new org.opencv.core.Size(1, 1));
        Imgproc.dilate(grayMat, grayMat, element);

        // Convert the Mat back to a Bitmap with the same dimensions as the original Bitmap
        Bitmap sharpenedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // A failed conversion is swallowed, and in that case the freshly created, still blank
        // bitmap is returned.
        try {
            Utils.matToBitmap(grayMat, sharpenedBitmap);
        }
        catch(Exception e){
        }
        // Releases native Mat memory explicitly, since the Java objects do not free it promptly on
        // their own.
        mat.release();
        grayMat.release();
        laplacianMat.release();
        sharpened.release();
        element.release();

        return sharpenedBitmap;
    }

    /**
     * Reads all pixels into one int array, flips every colour bit and writes them into a new
     * ARGB_8888 bitmap; the source is left unchanged.
     */
    private static Bitmap invertBitmap(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();

        int[] pixels = new int[width * height];
        // The stride equals the width, so row r of the image starts at index r*width in the array.
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < pixels.length; i++) {
            // Bitwise NOT inverts every channel, then the OR sets alpha back to 0xFF; e.g.
            // 0xFF102030 becomes 0x00EFDFCF and then 0xFFEFDFCF.
            pixels[i] = ~pixels[i] | 0xff000000; // Invert each pixel color
        }

        Bitmap invertedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        invertedBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return invertedBitmap;
    }

    /**
     * Converts to grey, applies a linear brightness and contrast change, then expands back to
     * three channels so matToBitmap can fill an ARGB bitmap.
     */
    private Bitmap applyBlackAndWhiteFilter(Bitmap bitmap) {
        // Convert the Bitmap to a Mat object
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);

        // Convert the Mat object to grayscale
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2GRAY);


        // Adjust the brightness and contrast of the grayscale image
        double alpha = 1.5; // Increase the contrast by a factor of 1.5
        double beta = 50; // Increase the brightness by 50 units
        // Each value becomes 1.5*v + 50, saturated: 100 gives 200, and 150 gives 275, which clamps
        // to 255.
        mat.convertTo(mat, -1, alpha, beta);

        // Convert the Mat object back to a Bitmap
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_GRAY2RGB);
        // Sized from the Mat, which keeps the source bitmap's dimensions, so matToBitmap sees
        // matching sizes.
        Bitmap filteredBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, filteredBitmap);

        return filteredBitmap;
    }

    /**
     * Delegates to the GPUImage grayscale, Sobel edge and inversion pipeline in filterCarbonBlack.
     */
    public Bitmap applyColorBinaryFilter(Bitmap originalBitmap, Context context){
        return filterCarbonBlack(context,originalBitmap);
    }



    /**
     * Returns a mutable copy redrawn through a 4x5 colour matrix; the source bitmap is only read.
     */
    public static Bitmap applySepia(Bitmap sourceBitmap) {
        // Create a copy of the source bitmap
        Bitmap sepiaBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);

        // Create a Canvas to draw the filter
        Canvas canvas = new Canvas(sepiaBitmap);

        // Define the color matrix for the sepia filter
        Paint paint = new Paint();
        // Rows give R', G' and B' as weighted sums of R, G and B, with alpha unchanged; for white
        // (255,255,255), R' = 255*1.351, which clamps to 255, and B' = 255*0.937, about 239.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0
        });

        // Apply the color matrix to the bitmap using a color filter
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        // Draw the filtered bitmap on the canvas
        canvas.drawBitmap(sepiaBitmap, 0, 0, paint);

        // Return the filtered bitmap
        return sepiaBitmap;
    }

    /**
     * Delegates to the library's GreyScaleFilter and records the result in outBitmap.
     */
    public Bitmap filterGrayScale(Bitmap intBuffImg) {

        outBitmap = GreyScaleFilter.getGreyFilteredImage(intBuffImg);
        return outBitmap;


    }

    /**
     * Routes through filterCarbonBlackFilter, so it yields the same inverted, sharpened grey
     * output as blackandwhite.
     */
    public Bitmap filterLighten(Bitmap intBuffImg, Context context) {

        outBitmap = filterCarbonBlackFilter(context,intBuffImg);
        return outBitmap;
    }

    /**
     * Runs two GPUImage passes, grayscale and then Sobel edge detection, and inverts the result
     * with invertBitmap so edges come out dark on a light background.
     */
    public static Bitmap filterCarbonBlack(Context context, Bitmap originalBitmap){
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(originalBitmap);

        // Apply black and white filter
        GPUImageGrayscaleFilter blackAndWhiteFilter = new GPUImageGrayscaleFilter();
        gpuImage.setFilter(blackAndWhiteFilter);
        Bitmap blackAndWhiteBitmap = gpuImage.getBitmapWithFilterApplied();

        // Apply outline filter
        GPUImageSobelEdgeDetectionFilter outlineFilter = new GPUImageSobelEdgeDetectionFilter();
        // The second pass must take the grayscale result as its new image; otherwise the edge
        // filter would run on the original colours.
        gpuImage.setImage(blackAndWhiteBitmap);
        gpuImage.setFilter(outlineFilter);

        // Sobel output has bright edges on a dark field, so inverting it gives dark strokes on
        // white.
        Bitmap colored = invertBitmap(gpuImage.getBitmapWithFilterApplied());

        return colored;
    }


    /**
     * Subtracts the low byte of each pixel of the second bitmap from that of the first, clamping
     * at zero; the second bitmap needs at least as many pixels as the first.
     */
    private static Bitmap subtractBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        int[] pixels1 = new int[bitmap1.getWidth() * bitmap1.getHeight()];
        bitmap1.getPixels(pixels1, 0, bitmap1.getWidth(), 0, 0, bitmap1.getWidth(), bitmap1.getHeight());

        int[] pixels2 = new int[bitmap2.getWidth() * bitmap2.getHeight()];
        bitmap2.getPixels(pixels2, 0, bitmap2.getWidth(), 0, 0, bitmap2.getWidth(), bitmap2.getHeight());

        for (int i = 0; i < pixels1.length; i++) {
            // Only the low 8 bits are compared: 200 - 150 gives 50, and 100 - 150 gives 0.
            int value1 = pixels1[i] & 0xFF;
            int value2 = pixels2[i] & 0xFF;
            int result = Math.max(value1 - value2, 0);
            pixels1[i] = result;
        }

        // Each stored int carries only the difference in its low byte, with zero in the other
        // bytes.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
        resultBitmap.setPixels(pixels1, 0, bitmap1.getWidth(), 0, 0, bitmap1.getWidth(), bitmap1.getHeight());

        return resultBitmap;
    }

        /**
         * Delegates to the library's MagicFilter and records the result in outBitmap.
         */
        public Bitmap filterMagic(Bitmap intBuffImg) {
        outBitmap = MagicFilter.getMagicFilteredImage(intBuffImg);
        return outBitmap;

    }

    /**
     * Delegates to the library's VibrantFilter shadow method and records the result in outBitmap.
     */
    public Bitmap filterShadowRemoval(Bitmap intBuffImg) {

        outBitmap = VibrantFilter.getShadowFilteredImage(intBuffImg);
        return outBitmap;
    }

    /**
     * Delegates to CoreAlgorithm.binarize on a new instance; the context argument is not used.
     */
    public Bitmap filterBlackSharp(Bitmap bitmap, Context context) {
        CoreAlgorithm coreAlgorithm = new CoreAlgorithm();
        Bitmap binarize = coreAlgorithm.binarize(bitmap);
        return binarize;
    }

    /**
     * Delegates to setSharpBlack and records the result in outBitmap.
     */
    public Bitmap filterBlackSharp1(Bitmap intBuffImg,Context context) {
        outBitmap = setSharpBlack(intBuffImg,context);
        return outBitmap;
    }

    /**
     * Delegates to the GPUImage colour inversion and records the result in outBitmap.
     */
    public Bitmap filterOCVBlack(Bitmap intBuffImg,Context context) {

        outBitmap = applyInvertFilter(intBuffImg,context);
        return outBitmap;

    }

    /**
     * Runs one GPUImage invert pass and returns a new bitmap; a new GPUImage is created on each
     * call.
     */
    public static Bitmap applyInvertFilter(Bitmap originalBitmap, Context context) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(originalBitmap);

        GPUImageColorInvertFilter invertFilter = new GPUImageColorInvertFilter();
        gpuImage.setFilter(invertFilter);

        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * Delegates to applySuperBWFilter, so the result is black-and-white despite the method name.
     */
    public Bitmap filterOCVColor(Bitmap intBuffImg) {

        outBitmap = applySuperBWFilter(intBuffImg);
                return outBitmap;
    }

    /**
     * Produces a pure black-and-white image using one global threshold, releasing all native Mats
     * before returning.
     */
    public static Bitmap grayBinarization(Bitmap inputBitmap, int threshold) {
        Mat inputMat = new Mat();
        Utils.bitmapToMat(inputBitmap, inputMat);
        Mat grayMat = new Mat();
        Imgproc.cvtColor(inputMat, grayMat, Imgproc.COLOR_BGR2GRAY);
        Mat binaryMat = new Mat();
        // THRESH_BINARY sets pixels strictly above the threshold to 255 and the rest to 0; with
        // threshold 128, 129 becomes white and 128 becomes black.
        Imgproc.threshold(grayMat, binaryMat, threshold, 255, Imgproc.THRESH_BINARY);
        Bitmap outputBitmap = Bitmap.createBitmap(binaryMat.cols(), binaryMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(binaryMat, outputBitmap);
        // Release resources
        inputMat.release();
        grayMat.release();
        binaryMat.release();
        return outputBitmap;
    }



    /**
     * Pipeline: grey, then a linear contrast boost, a 3x3 blur, and local mean thresholding; the
     * output holds only black and white pixels.
     */
    public static Bitmap applySuperBWFilter(Bitmap inputBitmap) {
        Mat inputMat = new Mat();
        Utils.bitmapToMat(inputBitmap, inputMat);

        // Convert to grayscale
        Mat grayMat = new Mat();
        Imgproc.cvtColor(inputMat, grayMat, Imgproc.COLOR_RGBA2GRAY);

        // Enhance contrast
        Mat contrastMat = enhanceContrast(grayMat);

        // Remove noise
        Mat denoisedMat = new Mat();
        // A sigma of 0 lets OpenCV derive it from the 3x3 size; the blur smooths single-pixel
        // noise before thresholding.
        Imgproc.GaussianBlur(contrastMat, denoisedMat, new org.opencv.core.Size(3, 3), 0);

        // Adaptive thresholding
        Mat binaryMat = new Mat();
        // Each pixel turns white only if it exceeds the mean of its 15x15 neighbourhood minus 4;
        // with a local mean of 120, 117 turns white and 115 black.
        Imgproc.adaptiveThreshold(denoisedMat, binaryMat, 255,Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 15, 4);

        Bitmap binaryBitmap = Bitmap.createBitmap(binaryMat.cols(), binaryMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(binaryMat, binaryBitmap);

        // Release resources
        inputMat.release();
        grayMat.release();
        contrastMat.release();
        denoisedMat.release();
        binaryMat.release();

        return binaryBitmap;
    }
    
    /**
     * Applies v*1.5 + 30 with 8-bit saturation into a new Mat that the caller must release: 100
     * becomes 180, and 150 becomes 255 after clamping.
     */
    private static Mat enhanceContrast(Mat inputMat) {
        Mat outputMat = new Mat();
        double alpha = 1.5;
        double beta = 30;
        inputMat.convertTo(outputMat, CvType.CV_8U, alpha, beta);
        return outputMat;
    }

    /**
     * Runs the same OpenCV sharpen and stretch pipeline as blackandwhite, then thresholds the
     * result on the GPU; only the last filter set on the GPUImage is applied.
     */
    public Bitmap setSharpBlack(Bitmap bitmap, Context context)
    {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        Mat grayMat = new Mat();
        Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGBA2GRAY);

        // Use the Laplacian operator to sharpen the image
        Mat laplacianMat = new Mat();
        Imgproc.Laplacian(grayMat, laplacianMat, CvType.CV_64FC4);
        Mat sharpened = new Mat();
        laplacianMat.convertTo(sharpened, CvType.CV_8UC1);
        Core.addWeighted(grayMat, 1.5, sharpened, -0.5, 0, grayMat);

        // Enhance the sharpened image
        grayMat.convertTo(grayMat,-1,1.1,-20);

        // Apply a morphological operation to remove any noise or artifacts
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new org.opencv.core.Size(1, 1));
        Imgproc.dilate(grayMat, grayMat, element);

        // Convert the Mat back to a Bitmap with the same dimensions as the original Bitmap
        Bitmap sharpenedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The Mats used above are not released in this method.
        Utils.matToBitmap(grayMat, sharpenedBitmap);

        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(sharpenedBitmap);

        // Apply black and white filter
        GPUImageGrayscaleFilter blackAndWhiteFilter = new GPUImageGrayscaleFilter();
        gpuImage.setFilter(blackAndWhiteFilter);

        // Apply luminance threshold filter, replacing the grayscale filter
        float contrast = 0.7f; // Luminance threshold
        GPUImageLuminanceThresholdFilter luminanceFilter = new GPUImageLuminanceThresholdFilter(contrast);
        // The threshold is on a 0..1 luminance scale; 0.7 corresponds to about 178 on 0..255, so
        // pixels at or above it turn white and darker pixels turn black.
        gpuImage.setFilter(luminanceFilter);

        // Renders the single threshold pass over the sharpened bitmap and returns a new bitmap.
        return gpuImage.getBitmapWithFilterApplied();


    }


}
