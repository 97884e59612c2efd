/*
 * Wraps the textentry layout, whose root is itself an EditText with no required children, so bind
 * does no child lookups and only checks and casts the root.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import doc.scanner.documentscannerapp.pdfscanner.free.R;

public final class TextentryBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private TextentryBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static TextentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextentryBinding bind(@NonNull View rootView) {
    // An explicit check despite the annotation, so a null passed from Java fails here with the
    // message rootView instead of at a later use of getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText throws ClassCastException here.
    return new TextentryBinding((EditText) rootView);
  }
}
