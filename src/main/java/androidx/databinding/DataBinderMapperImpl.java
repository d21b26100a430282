package androidx.databinding;

/** The app's entry mapper that DataBindingUtil loads: the app module's mapper and its libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.midanor.samvat.samvat.DataBinderMapperImpl());
    }
}
