package app.common.core.base;

public interface ViewBindingProvider {
  BindingHolder getBinding();
}
