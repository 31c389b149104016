/*
 * Builds the one mapper that DataBindingUtil consults, by registering each feature module's own
 * mapper in the constructor. The merged parent asks the registered mappers in turn for a layout
 * match.
 */
package androidx.databinding;

/**
 * The app's root data-binding mapper, which DataBindingUtil uses for every lookup. In a normal
 * build the data binding compiler generates it; here it is written by hand in the same shape. It
 * merges the mapper of each module that ships one; each module mapper's collectDependencies()
 * brings in the mappers of the libraries and modules that module depends on. A module's mapper is
 * added here once it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The shared common module's mapper is registered first and the app module's mapper last.
        // Registration follows the order of these calls.
        addMapper(new com.obsavel.framework.common.DataBinderMapperImpl());
        addMapper(new com.obsavel.module_datarecovery.DataBinderMapperImpl());
        addMapper(new com.obsavel.moudule_privatealbum.DataBinderMapperImpl());
        addMapper(new com.obsavel.inshow.settings.DataBinderMapperImpl());
        addMapper(new com.obsavel.clean.appwidget.DataBinderMapperImpl());
        addMapper(new com.obsavel.module_galleryclean.DataBinderMapperImpl());
        addMapper(new com.obsavel.inshow.DataBinderMapperImpl());
    }
}
