package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil asks. It holds this app's mapper, which brings in the base
 * UI module's mapper and the adapters library's through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.wellarel.DataBinderMapperImpl());
  }
}
