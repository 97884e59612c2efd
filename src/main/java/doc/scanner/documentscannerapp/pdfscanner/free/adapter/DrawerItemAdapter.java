/*
 * Feeds a ListView of drawer entries in which row 0 becomes a dark-theme switch and the other rows
 * show an icon and a name. The switch reads and writes the dark-theme flag through PrefManager,
 * then applies the matching AppCompat night mode after a short delay on the main thread. Each
 * getView call inflates a new row and ignores the recycled view.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.HomeFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DrawerModel;
import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;

import java.util.ArrayList;

public class DrawerItemAdapter extends BaseAdapter {
    public HomeFragment homeFragment;
    public Activity activity;
    private final ArrayList<DrawerModel> arrayList;
    private PrefManager prefManager;

    public DrawerItemAdapter(Activity activity, ArrayList<DrawerModel> arrayList, HomeFragment homeFragment) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.homeFragment = homeFragment;
        prefManager = new PrefManager(activity);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index, not the DrawerModel.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.drawer_list_item, viewGroup, false);
        viewHolder.iv_item_icon = (ImageView) inflate.findViewById(R.id.iv_item_icon);
        viewHolder.tv_item_name = (TextView) inflate.findViewById(R.id.tv_item_name);
        viewHolder.tv_ad = (TextView) inflate.findViewById(R.id.tv_ad);
        viewHolder.tv_ad.setVisibility(View.GONE);
        // Row 0 shows only the switch; its name and icon are still filled in below but stay
        // hidden. Other rows leave the switch at the layout's own visibility.
        if (position == 0)
        {
            inflate.findViewById(R.id.mSwitchTheme).setVisibility(View.VISIBLE);
            inflate.findViewById(R.id.tv_item_name).setVisibility(View.GONE);
            inflate.findViewById(R.id.iv_item_icon).setVisibility(View.GONE);
        }
        ((SwitchCompat) inflate.findViewById(R.id.mSwitchTheme)).setChecked(prefManager.isDarkThemeEnable());
        ((SwitchCompat) inflate.findViewById(R.id.mSwitchTheme)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored before the mode change is posted, so it already holds the new
                // value when setDefaultNightMode recreates running activities.
                if (isChecked) {
                    prefManager.setIsDarkThemeEnable(true);
                    // Posted with a 280 ms delay on the main looper, so the mode change happens
                    // after this callback has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    }, 280);
                } else {
                    prefManager.setIsDarkThemeEnable(false);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    }, 280);
                }
            }
        });
        viewHolder.iv_item_icon.setImageResource(arrayList.get(position).getItem_icon());
        viewHolder.tv_item_name.setText(arrayList.get(position).getItem_name());
        return inflate;
    }

    /**
     * Groups the row views looked up during one getView call.
     */
    public static class ViewHolder {
        private ImageView iv_item_icon;
        private TextView tv_ad;
        private TextView tv_item_name;
        private View view;

        public ViewHolder() {
        }

        public static SwitchCompat switchCompat;
    }
}
