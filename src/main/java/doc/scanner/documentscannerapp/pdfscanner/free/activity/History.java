/*
 * Lists PDF files found anywhere under the DocScanPDFfiles folder inside the public Downloads
 * directory. The folder is scanned recursively on the main thread during onCreate. Results go into
 * a HistoryAdapter, or a no-data image is shown when none are found. Back presses from the system
 * or the toolbar go through a callback that shows an interstitial ad through Extensions and
 * finishes only from that ad's onShow callback. The item click and selection callbacks do nothing.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.ClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.HistoryAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class History extends AppCompatActivity implements ClickListener, ItemSelectedListener {
    RecyclerView filelist;
    ArrayList<String> filepath;
    HistoryAdapter selectFileAdapter;
    ImageView image_nodatafound;
    private ArrayList<String> mFilePaths;

    /**
     * Enabled from creation, so every back press is routed here and the activity closes only
     * through the ad callback.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Extensions.INSTANCE.showOnceInterstitialAd(History.this, new Extensions.AdsCallBack() {
                @Override
                public void onShow() {
                    History.this.finish();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);
        setContentView(R.layout.activity_history);
        filelist = findViewById(R.id.filelists);
        filelist.setHasFixedSize(true);
        image_nodatafound = findViewById(R.id.image_nodatafound);

        //layout manager
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        filelist.setLayoutManager(manager);

        filepath = new ArrayList<>();
        // Replaces the empty list created just above with the scan result.
        filepath = getAllPDFsOnDevice(false);

        Toolbar mToolBar = findViewById(R.id.mToolBar);
        // onBackPressed dispatches to the callback registered at the end of onCreate.
        mToolBar.setNavigationOnClickListener(view -> onBackPressed());

        if (filepath.size() > 0) {
            selectFileAdapter = new HistoryAdapter(this, filepath, this, this, false, false);
            filelist.setAdapter(selectFileAdapter);
        } else {
            image_nodatafound.setVisibility(View.VISIBLE);
        }

        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
    }

    @Override
    public void onClick(int Position, String path) {

    }

    @Override
    public void isSelected(Boolean isSelected, int itemValue) {

    }

    /**
     * Resets mFilePaths on each call, which the recursive walk then appends to; true also collects
     * ".txt" files.
     */
    public ArrayList<String> getAllPDFsOnDevice(boolean isTextAndPdf) {
        mFilePaths = new ArrayList<>();
        walkDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/DocScanPDFfiles/"), isTextAndPdf);
        return mFilePaths;
    }

    private void walkDir(File dir, boolean isTextAndPdf) {
        if (isTextAndPdf) {
            walkDir(dir, Arrays.asList(".pdf", ".txt"));
        } else {
            walkDir(dir, Collections.singletonList(".pdf"));
        }
    }

    /**
     * Depth-first. A null listing, as for a missing or unreadable directory, adds nothing. Suffix
     * matching is case-sensitive, so "A.PDF" is skipped. A name can end with only one of the
     * suffixes, so no path is added twice.
     */
    private void walkDir(File dir, List<String> extension) {
        File[] listFile = dir.listFiles();

        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    walkDir(file, extension);
                } else {
                    for (String currentExte : extension) {
                        if (file.getName().endsWith(currentExte)) {
                            mFilePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }
}
