package android.databinding;

/**
 * The mapper DataBindingUtil loads. It hands on to the app's mapper, which adds the adapters'
 * mapper in collectDependencies. The app's mapper is named by its package rather than
 * referenced: the runtime loads its DataBinderMapperImpl on the first lookup, and it compiles
 * only once every binding class it maps does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.weldatra.advodroid");
    }
}
