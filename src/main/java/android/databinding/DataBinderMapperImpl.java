package android.databinding;

/**
 * The mapper that DataBindingUtil creates in its static initializer (it names this exact class).
 * It hands every lookup on to the app's own mapper, io.sellavo.DataBinderMapperImpl, and through
 * that mapper's collectDependencies to the data-binding adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.sellavo.DataBinderMapperImpl());
  }
}
