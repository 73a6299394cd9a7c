/*
 * Builds the merged binding mapper: its constructor adds the app module's mapper, so layout
 * lookups can be answered by that module's mapper.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name. It merges the app module's mapper and,
 * through its collectDependencies, the mappers of every library module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zallario.resize.photo.resizer.DataBinderMapperImpl());
  }
}
