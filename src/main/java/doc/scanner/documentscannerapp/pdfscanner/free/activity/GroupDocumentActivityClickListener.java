/*
 * Forwards every click to the static GroupDocumentActivity.handleClick. It supplies the activity,
 * PrefManager, two text views and two layouts captured at construction, plus the clicked view.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;

public final class GroupDocumentActivityClickListener implements View.OnClickListener {

    public final GroupDocumentActivity activity;

    public final PrefManager prefManager;

    public final TextView firstText;

    public final TextView secondText;

    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    /**
     * The arguments reach handleClick in the same order they are received here, so swapping the
     * two text views or the two layouts swaps their roles.
     */
    public GroupDocumentActivityClickListener(GroupDocumentActivity groupDocumentActivity, PrefManager prefManager, TextView textView, TextView textView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        this.activity = groupDocumentActivity;
        this.prefManager = prefManager;
        this.firstText = textView;
        this.secondText = textView2;
        this.firstLayout = relativeLayout;
        this.secondLayout = relativeLayout2;
    }

    @Override
    public final void onClick(View view) {
        GroupDocumentActivity.handleClick(this.activity, this.prefManager, this.firstText, this.secondText, this.firstLayout, this.secondLayout, view);
    }
}
