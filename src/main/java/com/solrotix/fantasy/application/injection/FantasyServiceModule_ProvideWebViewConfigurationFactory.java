/*
 * Supplies the WebViewConfiguration from module.provideWebViewConfiguration, a no-argument call
 * made again on every get(). The configuration is checked against null before return, and the
 * factory keeps only the module reference it was built with.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.activity.browser.model.WebViewConfiguration;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideWebViewConfigurationFactory implements Factory<WebViewConfiguration> {
  public final FantasyServiceModule module;

  public FantasyServiceModule_ProvideWebViewConfigurationFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public WebViewConfiguration get() {
    WebViewConfiguration provided = module.provideWebViewConfiguration();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
