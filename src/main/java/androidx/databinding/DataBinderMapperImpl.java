/*
 * Registers the app package's generated binding mapper with the merged mapper, so binding lookups
 * reach the app's layouts.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.rensarel.self_service.DataBinderMapperImpl());
  }
}
