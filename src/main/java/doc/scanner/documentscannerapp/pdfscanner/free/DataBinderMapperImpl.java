/*
 * Turns a layout resource id and an inflated root view into the generated binding object for that
 * layout, and converts between layout tags, binding ids and names. A layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The root view's tag must then match
 * the expected "layout/<name>_0" string before the matching *BindingImpl is built. getLayoutId and
 * convertBrIdToString answer the reverse questions from two lazily loaded holder tables.
 * collectDependencies adds the base adapters mapper, so layouts this class does not know are left
 * to it.
 */
package doc.scanner.documentscannerapp.pdfscanner.free;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import doc.scanner.documentscannerapp.pdfscanner.free.databinding.ActivityPdfViewersBindingImpl;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.DialogSortLayoutBindingImpl;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.FavoriteItemLayoutBindingImpl;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.FragmentDocumetViewBindingImpl;
import doc.scanner.documentscannerapp.pdfscanner.free.databinding.OptionBottomSheetLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYPDFVIEWERS = 1;

  private static final int LAYOUT_DIALOGSORTLAYOUT = 2;

  private static final int LAYOUT_FAVORITEITEMLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTDOCUMETVIEW = 4;

  private static final int LAYOUT_OPTIONBOTTOMSHEETLAYOUT = 5;

  /**
   * Sized for the five layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(doc.scanner.documentscannerapp.pdfscanner.free.R.layout.activity_pdf_viewers, LAYOUT_ACTIVITYPDFVIEWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(doc.scanner.documentscannerapp.pdfscanner.free.R.layout.dialog_sort_layout, LAYOUT_DIALOGSORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(doc.scanner.documentscannerapp.pdfscanner.free.R.layout.favorite_item_layout, LAYOUT_FAVORITEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(doc.scanner.documentscannerapp.pdfscanner.free.R.layout.fragment_documet_view, LAYOUT_FRAGMENTDOCUMETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(doc.scanner.documentscannerapp.pdfscanner.free.R.layout.option_bottom_sheet_layout, LAYOUT_OPTIONBOTTOMSHEETLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_sort_layout maps to 2; any other id maps to 0 and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required. A known layout whose root view has no tag fails hard here instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPDFVIEWERS: {
          // Only the "_0" tag is accepted. Any other tag on this layout throws
          // IllegalArgumentException rather than producing a binding of the wrong shape.
          if ("layout/activity_pdf_viewers_0".equals(tag)) {
            return new ActivityPdfViewersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewers is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSORTLAYOUT: {
          if ("layout/dialog_sort_layout_0".equals(tag)) {
            return new DialogSortLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sort_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITEITEMLAYOUT: {
          if ("layout/favorite_item_layout_0".equals(tag)) {
            return new FavoriteItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMETVIEW: {
          if ("layout/fragment_documet_view_0".equals(tag)) {
            return new FragmentDocumetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documet_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONBOTTOMSHEETLAYOUT: {
          if ("layout/option_bottom_sheet_layout_0".equals(tag)) {
            return new OptionBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_bottom_sheet_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not handled by this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the same "not found" value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/favorite_item_layout_0" returns R.layout.favorite_item_layout. The Integer
    // is unboxed only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the same numbering as BR. For example, 39 gives "viewModel", and an id outside 0..39
    // gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds only the base adapters mapper from the data-binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested static holder, so this table is built only when convertBrIdToString is first called.
   * Each key must equal the matching BR constant.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isAscendingSelected");
      sKeys.put(2, "isCenterLine");
      sKeys.put(3, "isCheckBoxSelected");
      sKeys.put(4, "isCopy");
      sKeys.put(5, "isCreatedTimeSelected");
      sKeys.put(6, "isDescendingSelected");
      sKeys.put(7, "isDraw");
      sKeys.put(8, "isFavorite");
      sKeys.put(9, "isFileSizeSelected");
      sKeys.put(10, "isHighlight");
      sKeys.put(11, "isNameBoxSelected");
      sKeys.put(12, "isPdfAnnotate");
      sKeys.put(13, "isPdfViewOpen");
      sKeys.put(14, "isSearchValue");
      sKeys.put(15, "isSelected");
      sKeys.put(16, "isSortOrderSelected");
      sKeys.put(17, "isWatermark");
      sKeys.put(18, "isunderLine");
      sKeys.put(19, "onAscendingClick");
      sKeys.put(20, "onBackClick");
      sKeys.put(21, "onCloseClick");
      sKeys.put(22, "onCopyClick");
      sKeys.put(23, "onCreatedTimeClick");
      sKeys.put(24, "onDeleteClick");
      sKeys.put(25, "onDescendingClick");
      sKeys.put(26, "onDetailsClick");
      sKeys.put(27, "onFavoriteClick");
      sKeys.put(28, "onFileSizeClick");
      sKeys.put(29, "onMultiSelectedClick");
      sKeys.put(30, "onNameClick");
      sKeys.put(31, "onPrintClick");
      sKeys.put(32, "onRenameClick");
      sKeys.put(33, "onSavePdfClick");
      sKeys.put(34, "onSearchClick");
      sKeys.put(35, "onSelectClick");
      sKeys.put(36, "onShareClick");
      sKeys.put(37, "onSortClick");
      sKeys.put(38, "title");
      sKeys.put(39, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key is a tag string accepted there, mapped to
   * its layout resource id, and the holder is built on first use of getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_pdf_viewers_0", doc.scanner.documentscannerapp.pdfscanner.free.R.layout.activity_pdf_viewers);
      sKeys.put("layout/dialog_sort_layout_0", doc.scanner.documentscannerapp.pdfscanner.free.R.layout.dialog_sort_layout);
      sKeys.put("layout/favorite_item_layout_0", doc.scanner.documentscannerapp.pdfscanner.free.R.layout.favorite_item_layout);
      sKeys.put("layout/fragment_documet_view_0", doc.scanner.documentscannerapp.pdfscanner.free.R.layout.fragment_documet_view);
      sKeys.put("layout/option_bottom_sheet_layout_0", doc.scanner.documentscannerapp.pdfscanner.free.R.layout.option_bottom_sheet_layout);
    }
  }
}
