package monitor.feature.usage.ui.model;

/**
 * An item that reports its view type.
 */
public interface Typed {
  /** @return constant identifying the visual type of this item */
  int getType();
}
