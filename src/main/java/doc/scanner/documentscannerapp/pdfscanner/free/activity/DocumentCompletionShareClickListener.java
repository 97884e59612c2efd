/*
 * Forwards each click to DocumentCompletionShare.handleClick, passing the clicked view along with
 * the share instance, preference manager and two text and layout pairs captured at construction.
 * Because these fields are final, a listener always acts on the same views.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import doc.scanner.documentscannerapp.pdfscanner.free.prefrences.PrefManager;

public final class DocumentCompletionShareClickListener implements View.OnClickListener {

    public final DocumentCompletionShare share;

    public final PrefManager manager;

    public final TextView firstText;

    public final TextView secondText;

    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    public DocumentCompletionShareClickListener(DocumentCompletionShare share, PrefManager prefManager, TextView textView, TextView textView2, RelativeLayout layout, RelativeLayout layout2) {
        this.share = share;
        this.manager = prefManager;
        this.firstText = textView;
        this.secondText = textView2;
        this.firstLayout = layout;
        this.secondLayout = layout2;
    }

    @Override
    public final void onClick(View view) {
        // All of the click logic lives in the static handleClick; this class only carries its
        // arguments.
        DocumentCompletionShare.handleClick(this.share, this.manager, this.firstText, this.secondText, this.firstLayout, this.secondLayout, view);
    }
}
