package androidx.databinding;

/**
 * The entry point DataBindingUtil loads (the data-binding compiler writes it for the app): it
 * merges the app's mapper, which lists every module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galrato.ezoom.DataBinderMapperImpl());
    }
}
