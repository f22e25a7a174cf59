/*
 * Keeps the AppComponent it is built with and one provider, stethoInitializerProvider, made in the
 * constructor by passing a fresh RetainedLifecycleProvider to dagger.internal.a_2.a, so each
 * holder starts from its own RetainedLifecycleProvider.
 */
package app.component;

import generated.GeneratedMarker;

import lifecycle.RetainedLifecycleProvider;

import managers.ActivityBuilderEntry;
import managers.RetainedLifecycleEntry;

public final class DelegateProviderHolder implements ActivityBuilderEntry, RetainedLifecycleEntry, GeneratedMarker {
  public final AppComponent appComponent;

  public final DelegateProviderHolder delegateProviderHolder = this;

  public final dagger.internal.c_2 stethoInitializerProvider;

  public DelegateProviderHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
    this.stethoInitializerProvider = dagger.internal.a_2.a(new RetainedLifecycleProvider());
  }
}
