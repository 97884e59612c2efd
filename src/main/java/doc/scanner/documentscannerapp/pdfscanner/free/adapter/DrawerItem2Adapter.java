/*
 * Feeds a ListView of drawer entries and inflates a fresh drawer_list_item row on every getView
 * call, ignoring the recycled view. Each row shows the entry's icon and name and hides the ad
 * label. A tap on its rippleGradient area sends the row index to
 * HomeFragment.onDrawerItemSelectBottom.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import doc.scanner.documentscannerapp.pdfscanner.free.R;
import doc.scanner.documentscannerapp.pdfscanner.free.fragment.HomeFragment;
import doc.scanner.documentscannerapp.pdfscanner.free.models.DrawerModel;

import java.util.ArrayList;

public class DrawerItem2Adapter extends BaseAdapter {
    public HomeFragment homeFragment;
    public Activity activity;
    private final ArrayList<DrawerModel> arrayList;

    public DrawerItem2Adapter(Activity activity, ArrayList<DrawerModel> arrayList, HomeFragment homeFragment) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.homeFragment = homeFragment;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself, not the DrawerModel at that index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = new ViewHolder();
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.drawer_list_item, viewGroup, false);
        viewHolder.iv_item_icon = (ImageView) inflate.findViewById(R.id.iv_item_icon);
        viewHolder.tv_item_name = (TextView) inflate.findViewById(R.id.tv_item_name);
        viewHolder.tv_ad = (TextView) inflate.findViewById(R.id.tv_ad);
        viewHolder.view = inflate.findViewById(R.id.view);
        viewHolder.tv_ad.setVisibility(View.GONE);
        // The divider view is hidden only on the last row, so dividers appear only between
        // entries.
        if (i == arrayList.size() - 1) {
            viewHolder.view.setVisibility(View.GONE);
        } else {
            viewHolder.view.setVisibility(View.VISIBLE);
        }
        viewHolder.iv_item_icon.setImageResource(arrayList.get(i).getItem_icon());
        viewHolder.tv_item_name.setText(arrayList.get(i).getItem_name());
        // The listener captures this row's index, which is the same index the fragment receives.
        inflate.findViewById(R.id.rippleGradient).setOnClickListener(view1 -> homeFragment.onDrawerItemSelectBottom(i));
        return inflate;
    }

    /**
     * Holds the row's looked-up views for one getView call only; it is never attached to the row
     * as a tag.
     */
    public class ViewHolder {
        private ImageView iv_item_icon;
        private TextView tv_ad;
        private TextView tv_item_name;
        private View view;

        public ViewHolder() {
        }
    }
}
