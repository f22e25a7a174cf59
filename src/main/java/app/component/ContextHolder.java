/*
 * Lets one object implement the push and background service injector interfaces; it holds only the
 * AppComponent passed to its constructor and declares no methods.
 */
package app.component;

import app.background.BackgroundServiceInjector;

import app.push.PushServiceInjector;

import generated.GeneratedMarker;

public final class ContextHolder implements GeneratedMarker, PushServiceInjector, BackgroundServiceInjector {
  public final AppComponent appComponent;

  public ContextHolder(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
