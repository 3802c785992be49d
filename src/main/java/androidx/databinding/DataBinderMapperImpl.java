package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: it hands every layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper is the only one merged, so only its layouts resolve.
        addMapper(new com.elnomex.apps.DataBinderMapperImpl());
    }
}
