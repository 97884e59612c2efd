/*
 * Resizes a ListView so its layout height equals the measured height of every adapter row plus the
 * dividers between those rows.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Helper {

    public static void getListViewSize(ListView myListView) {
        ListAdapter myeListAdapter = myListView.getAdapter();
        if (myeListAdapter == null) {
            return;
        } else {
            int totalHeight = 0;
            for (int size = 0; size < myeListAdapter.getCount(); size++) {
                View view = myeListAdapter.getView(size, null, myListView);
                // Passing 0 for both measure specs means UNSPECIFIED, so each row reports its
                // natural height.
                view.measure(0, 0);
                totalHeight += view.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = myListView.getLayoutParams();
            // There is one divider per gap between rows. For example, 3 rows of 100px with 2px
            // dividers give 300 + 2*2 = 304, and an empty adapter gives 0.
            params.height = totalHeight + (myListView.getDividerHeight() * Math.max(0, myeListAdapter.getCount() - 1));
            myListView.setLayoutParams(params);
            Log.i("height of listItem:", String.valueOf(totalHeight));
        }
    }
}
