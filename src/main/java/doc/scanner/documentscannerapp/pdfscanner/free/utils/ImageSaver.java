/*
 * Writes bitmaps as JPEG files into a DocScanner folder under the public Pictures directory and
 * asks the media scanner to index each one. saveBitmap gives each bitmap a title taken from the
 * current time in milliseconds and hands it to saveBitmapToGallery. saveBitmapToGallery writes one
 * file through the private helper, which returns the file's absolute path or null on failure.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSaver {

    public void saveBitmap(Context context, ArrayList<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            String title = "" + System.currentTimeMillis();
            String description = "";
            saveBitmapToGallery(context, bitmap, title, description);
        }
    }

    public static void saveBitmapToGallery(Context context, Bitmap bitmap, String title, String description) {
        String imagePath = saveImageToExternalStorage(context, bitmap, title);
        // A null path means the folder could not be created or the write threw an exception, and
        // the user only sees a short toast.
        if (imagePath != null) {
            addImageToGallery(context, imagePath, title, description);
        } else {
            Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show();
        }
    }

    private static String saveImageToExternalStorage(Context context, Bitmap bitmap, String title) {
        String imagePath = null;
        String filename = "JPEG_" + title + ".jpg";
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/DocScanner");

        if (!directory.exists()) {
            // mkdirs also creates any missing parent folders. If it fails, nothing is written and
            // null is returned.
            boolean created = directory.mkdirs();
            if (!created) {
                return null;
            }
        }

        File imageFile = new File(directory, filename);
        imagePath = imageFile.getAbsolutePath();

        try {
            OutputStream outputStream = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting, so files keep the most detail at the
            // largest size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the path on any exception makes the caller treat the save as failed.
            imagePath = null;
        }
        if (imagePath != null) addImageToGallery(context, imagePath, title, "");
        return imagePath;
    }

    /**
     * Has the media scanner register the file with MediaStore so gallery apps can list it (MediaStore
     * refuses a row whose file path the app sets itself).
     */
    private static void addImageToGallery(Context context, String imagePath, String title, String description) {
        MediaScannerConnection.scanFile(context, new String[]{imagePath}, new String[]{"image/jpeg"}, null);
    }
}
