/*
 * Shows the family apps screen: it inflates the view binding, sets the toolbar's navigation icon
 * to call onBackPressed, and then calls getData.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityFamilyAppsBinding;
import doc.scanner.documentscannerapp.pdfscanner.free.models.FamilyAppsModel;

import java.util.ArrayList;

public class   FamilyAppsActivity extends BaseActivity {
    private ActivityFamilyAppsBinding binding;
    private final ArrayList<FamilyAppsModel> app_list = new ArrayList<>();
    private Activity ac;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root has to be set as the content view before binding.mToolBar is used,
        // because the toolbar is part of that inflated view tree.
        binding = ActivityFamilyAppsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        ac = this;
        binding.mToolBar.setNavigationOnClickListener(view1 -> onBackPressed());
        getData();
    }
    private void getData(){
    }
}
