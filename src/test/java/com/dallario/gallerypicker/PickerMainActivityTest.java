/*
 * Robolectric tests of the gallery picker. Before each test, three small PNGs in two albums are
 * registered through FakeMediaStoreProvider. startPicker then builds the picker in multi- or
 * single-selection mode and waits for its albums LiveData. Each test taps rows of the RecyclerView
 * inside the nav host and reads the result the picker set, through Robolectric's ShadowActivity.
 */
package com.dallario.gallerypicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallario.gallerypicker.models.MediaItemObj;

import doc.scanner.documentscannerapp.pdfscanner.free.AppDriver;
import doc.scanner.documentscannerapp.pdfscanner.free.testing.FakeMediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerMainActivityTest {

    @Before
    public void insertImages() throws Exception {
        // This is installed before any insert below, because each insert goes to MediaStore's
        // external images URI through the content resolver.
        FakeMediaStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        // name, album, date added: Camera holds the newest and the oldest image
        Object[][] images = {{"a.png", "Camera", 300L}, {"b.png", "Scans", 200L}, {"c.png", "Camera", 100L}};
        // Each entry is name, album and date added, in that order, so the casts below pick them by
        // index.
        for (Object[] image : images) {
            File file = new File(app.getCacheDir(), (String) image[0]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A tiny but valid 8x8 PNG, so the file exists and file.length() gives a real,
                // non-zero SIZE value.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, (String) image[0]);
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, (String) image[1]);
            values.put(MediaStore.Images.Media.SIZE, file.length());
            // These values fix the order the tests expect: Camera comes first because it holds the
            // newest image (300), and inside Camera a.png (300) comes before c.png (100).
            values.put(MediaStore.Images.Media.DATE_ADDED, (Long) image[2]);
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    private static PickerMainActivity startPicker(boolean single) throws InterruptedException {
        // The flag is set on the companion before the activity is built, so the picker is created
        // in the mode the test asks for.
        PickerMainActivity.Companion.setSingleSelection(single);
        // setup() runs create, start and resume before the polling starts.
        PickerMainActivity picker = Robolectric.buildActivity(PickerMainActivity.class).setup().get();
        // the images are read off the main thread
        for (int i = 0; i < 200 && picker.getAlbums().getValue() == null; i++) {
            // The loop runs at most 200 rounds of 10 ms real sleep, about 2 s in all. Each idle
            // runs what the background read posted to the main looper. If albums is still null
            // afterwards, the test fails at its first use of the value.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted in the same round that set albums.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static View row(PickerMainActivity picker, int position) {
        // The list is taken as the first child of the nav host, looked up afresh on each call, so
        // it is whatever list the host shows at that moment.
        ViewGroup container = picker.findViewById(R.id.picker_nav_host_fragment);
        RecyclerView list = (RecyclerView) container.getChildAt(0);
        // Laying the list out at 1080x1920 creates the view holders. Without it,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        AppDriver.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(PickerMainActivity picker, int position) {
        row(picker, position).performClick();
        // Idling runs what the click posted, such as opening an album, before the next row is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imagesChosenInAnAlbumAreReturnedWithDone() throws Exception {
        PickerMainActivity picker = startPicker(false);
        // The key order is the map's own order; Camera is expected first because it holds the
        // newest image.
        assertEquals(Arrays.asList("Camera", "Scans"), new ArrayList<>(picker.getAlbums().getValue().keySet()));

        tap(picker, 0);     // the Camera album: a month header, a.png, c.png
        // Row 1 in Camera is a.png, which is now selected.
        tap(picker, 1);
        // Row 2 is c.png, also selected, before the next tap clears it.
        tap(picker, 2);
        tap(picker, 2);     // c.png off again
        // relativeCheck is the selection mark: it stays shown on a.png and is gone on c.png after
        // c.png's second tap.
        assertEquals(View.VISIBLE, row(picker, 1).findViewById(R.id.relativeCheck).getVisibility());
        assertEquals(View.GONE, row(picker, 2).findViewById(R.id.relativeCheck).getVisibility());
        // c.png is chosen again, so Done returns both images.
        tap(picker, 2);
        // mIVMoreOption is the Done button here.
        picker.findViewById(R.id.mIVMoreOption).performClick();

        ShadowActivity result = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // Multi-selection returns MediaItemObj parcelables under "imageUriList"; only their file
        // names are compared.
        List<MediaItemObj> items = result.getResultIntent().getParcelableArrayListExtra("imageUriList");
        List<String> names = new ArrayList<>();
        for (MediaItemObj item : items) names.add(new File(item.getPathRaw()).getName());
        assertEquals(Arrays.asList("a.png", "c.png"), names);
    }

    @Test
    public void singleSelectionReturnsTheFirstImageTapped() throws Exception {
        PickerMainActivity picker = startPicker(true);

        tap(picker, 1);     // the Scans album
        // Row 1 inside Scans is b.png. In single mode, this one tap sets the result without any
        // press of Done.
        tap(picker, 1);

        ShadowActivity result = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // Single mode returns a plain path string under "path" instead of the item list.
        assertEquals("b.png", new File(result.getResultIntent().getStringExtra("path")).getName());
        // The picker also finishes itself after that single tap.
        assertTrue(picker.isFinishing());
    }
}
