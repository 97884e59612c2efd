/*
 * Shows the part previews made by SplitActivity in a three-column grid and lets the user keep a
 * subset of the split files. The previews and paths come from SplitActivity's static temp_bitmap
 * and tempsplit_path, where the same index means the same part. The selection comes from
 * ImageListSplitAdapter's static mSelectedFiles, which holds those indexes. On Continue, an
 * interstitial is requested, and both its onShow and onFail callbacks run the same steps: collect
 * the kept paths, delete the other part files, and open PDF_Completion_List with the kept paths.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.customview.AdsParameters;
import com.example.customview.InterstitialAdHelper;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.OnItemClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.ImageListSplitAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class SplitBitmapActivity extends AppCompatActivity implements OnItemClickListener {
    RecyclerView recyclerView_img;
    ImageListSplitAdapter imageListSplitAdapter;
    Button btn_continue;
    ArrayList<String> finalpath;

    ArrayList<Bitmap> temp_bitmap;
    ArrayList<String> temp_path;
    ImageView image_nodatafound;
    View view;
    /**
     * Finishes at once, with no ad and without deleting any part file.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            SplitBitmapActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);

        setContentView(R.layout.activity_split_bitmap);
        AdsParameters parameters = new AdsParameters(SplitBitmapActivity.this);
        // Loads an interstitial only when none is already held. getFirstTimeApp picks which unit
        // id string is passed.
        if (InterstitialAdHelper.Companion.getInstance().getMInterstitialAd() == null) {
            InterstitialAdHelper.Companion.getInstance().loadInterstitialAd(SplitBitmapActivity.this, parameters.getFirstTimeApp() ? "YOUR_FIRST_TIME_INTERSTITIAL_AD_UNIT_ID" : "YOUR_INTERSTITIAL_AD_UNIT_ID");

        }
        // These refer to SplitActivity's static lists rather than copying them, so SplitActivity
        // must have filled both before starting this screen.
        temp_bitmap = SplitActivity.temp_bitmap;
        temp_path = SplitActivity.tempsplit_path;

        recyclerView_img = findViewById(R.id.recycle_file);
        finalpath = new ArrayList<>();
        btn_continue = findViewById(R.id.btn_continue);
        recyclerView_img.setHasFixedSize(true);
        image_nodatafound = findViewById(R.id.image_nodatafound);
        Toolbar toolbar = findViewById(R.id.mToolBar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Three columns, which matches the one-third screen width SplitActivity uses when
        // rendering each preview.
        recyclerView_img.setLayoutManager(new GridLayoutManager(SplitBitmapActivity.this, 3));
        // With no previews, Continue is hidden, so the delete step below can't run.
        if (temp_bitmap.size() > 0) {
            imageListSplitAdapter = new ImageListSplitAdapter(SplitBitmapActivity.this, temp_bitmap, SplitBitmapActivity.this);
            recyclerView_img.setAdapter(imageListSplitAdapter);
        } else {
            image_nodatafound.setVisibility(View.VISIBLE);
            btn_continue.setVisibility(View.GONE);
        }
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same steps run in onFail and onShow, so the flow continues whether or not
                // the ad is shown.
                InterstitialAdHelper.Companion.getInstance().showInterstitialAd(SplitBitmapActivity.this, null, new InterstitialAdHelper.InterstitialAdsCallBack() {
                    @Override
                    public void onFail() {
                        // mSelectedFiles holds indexes into temp_path, and finalpath follows its
                        // order. For example, selections [2, 0] give part 2's path, then part 0's.
                        for (int i = 0; i < ImageListSplitAdapter.mSelectedFiles.size(); i++) {
                            finalpath.add(temp_path.get(ImageListSplitAdapter.mSelectedFiles.get(i)));
                        }
                        // With nothing selected, no file is deleted and the user stays on this
                        // screen.
                        if (finalpath.size()>0) {
                            // Remove the split parts the user did not keep
                            for (int i = 0; i < temp_path.size(); i++) {
                                // Keeps only the selected parts. For example, with 4 parts and {1,
                                // 3} selected, the files at indexes 0 and 2 are deleted.
                                // contains(i) boxes i to an Integer, so it compares values, not
                                // positions.
                                if (!ImageListSplitAdapter.mSelectedFiles.contains(i)) {
                                    File file = new File(temp_path.get(i));
                                    file.delete();
                                }
                            }
                            Log.e("FINAL", String.valueOf(finalpath));
                            Intent intent = new Intent(SplitBitmapActivity.this, PDF_Completion_List.class);
                            // The kept paths go under "list", along with the message and
                            // visibility extras.
                            intent.putStringArrayListExtra("list", finalpath);
                            intent.putExtra("message", "Split\n  Successfully!");
                            intent.putExtra("visible", true);
                            startActivity(intent);
                            finish();

                        }else {
                            StringUtils.getInstance().showSnackbar(SplitBitmapActivity.this, "Please Select File");

                        }
                    }

                    @Override
                    public void onShow() {
                        // Mirrors onFail: collect the selected paths, delete the unselected parts,
                        // and open the completion screen.
                        for (int i = 0; i < ImageListSplitAdapter.mSelectedFiles.size(); i++) {
                            finalpath.add(temp_path.get(ImageListSplitAdapter.mSelectedFiles.get(i)));
                        }
                        if (finalpath.size()>0) {
                            // Remove the split parts the user did not keep
                            for (int i = 0; i < temp_path.size(); i++) {
                                // For each part index absent from mSelectedFiles, the file is
                                // deleted, so only the chosen parts remain on disk.
                                if (!ImageListSplitAdapter.mSelectedFiles.contains(i)) {
                                    File file = new File(temp_path.get(i));
                                    file.delete();
                                }
                            }
                            Log.e("FINAL", String.valueOf(finalpath));
                            // Passes the kept paths and closes this screen, so Back from the
                            // completion screen doesn't return here.
                            Intent intent = new Intent(SplitBitmapActivity.this, PDF_Completion_List.class);
                            intent.putStringArrayListExtra("list", finalpath);
                            intent.putExtra("message", "Split\n  Successfully!");
                            intent.putExtra("visible", true);
                            startActivity(intent);
                            finish();

                        }else {
                            StringUtils.getInstance().showSnackbar(SplitBitmapActivity.this, "Please Select File");

                        }
                    }
                });

            }
        });

    }

    @Override
    public void onItemClick(int Position) {

    }

    @Override
    public void onItemRemoveClick(int Position) {

    }
}
