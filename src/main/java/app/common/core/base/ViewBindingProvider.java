/*
 * Lets an implementer report which ScreenType it shows.
 */
package app.common.core.base;

import app.core.common.base.ScreenType;

public interface ViewBindingProvider {
  ScreenType getScreenType();
}
