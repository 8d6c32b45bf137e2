package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by this name. It starts from the app's own
 * mapper, whose collectDependencies() brings in the subwoofer module and the adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galroria.network.DataBinderMapperImpl());
  }
}
