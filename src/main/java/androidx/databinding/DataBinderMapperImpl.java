package androidx.databinding;

/**
 * The class that the data-binding compiler writes into the app: the mapper that DataBindingUtil
 * asks first. It merges this app's mapper (and, through its dependencies, the library ones).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new doc.scanner.documentscannerapp.pdfscanner.free.DataBinderMapperImpl());
  }
}
