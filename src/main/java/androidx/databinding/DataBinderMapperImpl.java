package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * DataBindingUtil loads this class by name, so it keeps a no-argument constructor. The app's
     * mapper is the only one added here.
     */
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
