package androidx.databinding;

/**
 * The app's binder mapper, which the data-binding compiler makes and {@link DataBindingUtil} asks for
 * each layout's binding. It joins the modules' own mappers of the first commit; each one brings the
 * mappers it depends on (collectDependencies). A module is named (its package) rather than referred to, so that
 * {@link MergedDataBinderMapper} loads those on the class path.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.mc.cpyr.lib_common");
    addMapper("com.mc.cpyr.lib_coremodel");
    addMapper("com.mc.cpyr.lib_opensource");
    addMapper("com.mc.cpyr.guide");
    addMapper("com.mc.cpyr.module_lottery");
    addMapper("com.mc.cpyr.module_mirorio");
    addMapper("com.mc.cpyr.module_phrase");
    addMapper("com.tz.gg.kits");
    addMapper("com.tz.gg.pipe");
    addMapper("com.tz.scenes");
    addMapper("com.vellafen.apiimpl");
  }
}
