/*
 * Lists several output PDF files after an operation, together with a status message, and opens the
 * tapped one in PdfViewerActivity. The paths, the message and a visibility flag come from intent
 * extras. The adapter receives the path list, with this activity as both click and selection
 * listener. Close and back only finish, leaving other screens as they are.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.Listeners.ClickListener;
import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.adapter.CompletionAdapter;
import doc.scanner.documentscannerapp.pdfscanner.free.db.ModelFile;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.Extensions;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.FileUtils;
import doc.scanner.documentscannerapp.pdfscanner.free.utils.ItemSelectedListener;

import java.io.File;
import java.util.ArrayList;

public class PDF_Completion_List extends AppCompatActivity implements ClickListener, ItemSelectedListener {
    /**
     * Stays an empty list when the intent carries no extras, so the adapter then shows no rows.
     */
    ArrayList<String> filepath = new ArrayList<>();
    String message;
    TextView tx_success;
    boolean visibility = false;
    ImageView iv_close;
    RecyclerView recyclerView;
    CompletionAdapter completionAdapter;
    Activity mActivity ;

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Extensions.INSTANCE.settingStatusBarColor(this);

        setContentView(R.layout.activity_pdf_completion_list);
        // Extras are optional; without them message stays null and the list stays empty.
        if (getIntent().getExtras() != null) {
            filepath = getIntent().getExtras().getStringArrayList("list");
            visibility = getIntent().getExtras().getBoolean("visible");
            message = getIntent().getExtras().getString("message");
        }

        mActivity = this;
        getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        iv_close = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.split_file_list);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same filepath list, so positions reported back in onClick index
        // into it.
        completionAdapter = new CompletionAdapter(this, filepath, this, this, false);
        recyclerView.setAdapter(completionAdapter);
        tx_success = findViewById(R.id.tx_success);
        tx_success.setText(message);
            iv_close.setOnClickListener(view -> {
                finish();
            });


    }

    /**
     * Looks up the file by Position in filepath and opens it as a PDF.
     */
    @Override
    public void onClick(int Position, String path) {
        openFile(filepath.get(Position), FileUtils.FileType.e_PDF);
    }

    @Override
    public void isSelected(Boolean aBoolean, int i) {

    }
    /**
     * Works as in PDF_Completion: only the PDF type is handled, and a ModelFile built from the
     * file's name, absolute path, modification time and length is sent as FILE_MODEL.
     */
    public void openFile(String filepath, FileUtils.FileType type) {
        if (type == FileUtils.FileType.e_PDF) {
            File file = new File(filepath);
            ModelFile fileModel = new ModelFile(1L, file.getName(), file.getAbsolutePath(), file.lastModified(), "PDF_FILE", file.length(), 0, "", 0, false);
            Intent pdf_intent = new Intent(this, PdfViewerActivity.class);

            Log.d("TAG", "onPostExecute: " + fileModel);

            pdf_intent.putExtra("FILE_MODEL", fileModel);
            startActivity(pdf_intent);
        }
    }

}
