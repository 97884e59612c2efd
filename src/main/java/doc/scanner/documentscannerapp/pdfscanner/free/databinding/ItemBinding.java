/*
 * Inflates the item layout, whose root is a CardView, and exposes its views as final fields. bind
 * looks up seven child IDs under that root and passes the root itself as itemLayout. Any missing
 * ID stops it with an exception naming that ID.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class ItemBinding implements ViewBinding {
    /**
     * Returned by getRoot and also held as itemLayout; cardView below is a separate inner CardView
     * found by ID.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView calendarIcon;

    /**
     * A CardView inside the root carrying the ID cardView, distinct from rootView and itemLayout.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView clockIcon;

    @NonNull
    public final TextView date;

    @NonNull
    public final CardView itemLayout;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private ItemBinding(@NonNull CardView rootView, @NonNull ImageView calendarIcon,
                        @NonNull CardView cardView, @NonNull ImageView clockIcon,
                        @NonNull TextView date, @NonNull CardView itemLayout,
                        @NonNull LinearLayout linearLayout5, @NonNull TextView time,
                        @NonNull TextView title) {
        this.rootView = rootView;
        this.calendarIcon = calendarIcon;
        this.cardView = cardView;
        this.clockIcon = clockIcon;
        this.date = date;
        this.itemLayout = itemLayout;
        this.linearLayout5 = linearLayout5;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach, so the caller places
        // the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's LayoutParams from it
        // while the add is left to the check below; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // The seven lookups run in field order and the first null breaks out with id naming it;
        // for example, if date and title are both absent, the message names date.
        missingId: {
            id = R.id.calendar_icon;
            ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
            if (calendarIcon == null) {
                break missingId;
            }

            id = R.id.cardView;
            // Only descendants of the root are searched, so the root CardView itself never matches
            // R.id.cardView here.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.clock_icon;
            ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
            if (clockIcon == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            // The root cast to CardView becomes itemLayout without a lookup, so id is not updated;
            // a root of another type throws ClassCastException.
            CardView itemLayout = (CardView) rootView;

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemBinding((CardView) rootView, calendarIcon, cardView, clockIcon, date,
                    itemLayout, linearLayout5, time, title);
        }
        // Turns the failing integer ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
