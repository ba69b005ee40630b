/*
 * Exposes the instance returned by Defaults.getInstance through a static field of a
 * ConfigProvider.
 */
package app.config;

import defaults.Defaults;
import provider.ConfigProvider;

public final class DefaultConfig implements ConfigProvider {
  public static final Defaults defaults = Defaults.getInstance();
}
