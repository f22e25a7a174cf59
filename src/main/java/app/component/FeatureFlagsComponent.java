/*
 * Ties an AppComponent to a DelegateProviderHolder and produces, on each call to featureFlags(), a
 * table of 69 fixed string keys. The constructor only stores its two arguments, and featureFlags()
 * reads no field, so its result depends solely on the literals in its body. ComponentFacade
 * requires an instance of this class, so one must be built, after its holder, before any facade.
 */
package app.component;

import com.google.common.collect.B0_2;
import com.google.common.collect.t_2;

import app.event.tasks.TasksActivityInjector;

import app.launch.LaunchActivityInjector;

import collections.MapBuilder;

import generated.GeneratedMarker;

import managers.FragmentBuilderEntry;

import viewmodels.ActivityFactoryEntry;
import viewmodels.ViewModelKeysEntry;

public final class FeatureFlagsComponent implements ActivityFactoryEntry, ViewModelKeysEntry, FragmentBuilderEntry, GeneratedMarker, TasksActivityInjector, LaunchActivityInjector {
  public final AppComponent appComponent;

  public final DelegateProviderHolder delegateProviderHolder;

  /**
   * Set by a field initializer, so it already equals this when the constructor body runs.
   */
  public final FeatureFlagsComponent featureFlagsComponent = this;

  public FeatureFlagsComponent(AppComponent appComponent, DelegateProviderHolder delegateProviderHolder) {
    this.appComponent = appComponent;
    this.delegateProviderHolder = delegateProviderHolder;
  }

  // Every listed class key is mapped to true.
  public final dagger.internal.b_2 featureFlags() {
    // The 69 here and in the MapBuilder constructor both equal the number of put calls below; when
    // a key is added or removed, change both literals to match.
    t_2.c(69, "expectedSize");
    MapBuilder builder = new MapBuilder(69);
    Boolean enabled = Boolean.TRUE;
    // Qg.s and Qg.S further down differ only in case, so they are two different key strings, each
    // put once.
    builder.put("Jf.e", enabled);
    builder.put("Mf.f", enabled);
    builder.put("Bg.n", enabled);
    builder.put("Eg.o", enabled);
    builder.put("Bg.D", enabled);
    builder.put("Nf.d", enabled);
    builder.put("Of.g", enabled);
    builder.put("Fh.q", enabled);
    builder.put("Qf.h", enabled);
    builder.put("Rf.u", enabled);
    builder.put("Tf.k", enabled);
    builder.put("Sf.s", enabled);
    builder.put("Vf.m", enabled);
    builder.put("Wf.t", enabled);
    builder.put("bg.E", enabled);
    builder.put("yg.k", enabled);
    builder.put("zg.j", enabled);
    builder.put("dg.j", enabled);
    builder.put("eg.i", enabled);
    builder.put("Gh.B", enabled);
    builder.put("ig.E", enabled);
    builder.put("jg.j", enabled);
    builder.put("kg.k", enabled);
    builder.put("og.m", enabled);
    builder.put("ng.d", enabled);
    builder.put("pg.g", enabled);
    builder.put("qg.Q", enabled);
    builder.put("Og.f", enabled);
    builder.put("Qg.s", enabled);
    builder.put("Qg.G", enabled);
    builder.put("Qg.S", enabled);
    builder.put("Qg.c0", enabled);
    builder.put("Qg.k0", enabled);
    builder.put("Qg.q0", enabled);
    builder.put("Qg.C0", enabled);
    builder.put("Rg.r", enabled);
    builder.put("Mg.N", enabled);
    builder.put("Tg.k", enabled);
    builder.put("Hh.l", enabled);
    builder.put("Wg.g", enabled);
    builder.put("Xg.k", enabled);
    builder.put("Hg.l", enabled);
    builder.put("Fg.T", enabled);
    builder.put("Zg.j", enabled);
    builder.put("Yg.D", enabled);
    builder.put("ch.E", enabled);
    builder.put("dh.i", enabled);
    builder.put("Vg.e", enabled);
    builder.put("ag.i", enabled);
    builder.put("yg.J", enabled);
    builder.put("Yg.Q", enabled);
    builder.put("fh.l", enabled);
    builder.put("eh.z", enabled);
    builder.put("ih.e", enabled);
    builder.put("jh.s", enabled);
    builder.put("sh.d", enabled);
    builder.put("th.i", enabled);
    builder.put("uh.c", enabled);
    builder.put("hh.q", enabled);
    builder.put("wh.y", enabled);
    builder.put("xh.l", enabled);
    builder.put("xh.n", enabled);
    builder.put("zh.j", enabled);
    builder.put("Bh.k0", enabled);
    builder.put("Fh.P", enabled);
    builder.put("Gh.s1", enabled);
    builder.put("Lg.t", enabled);
    builder.put("Jh.i", enabled);
    // Last of the 69 puts; no key string occurs twice in the list.
    builder.put("Ih.G", enabled);
    // Nothing is cached: each call to featureFlags() makes a new builder and a new
    // dagger.internal.b_2 around what it builds.
    B0_2 map = builder.build();
    return new dagger.internal.b_2(map);
  }
}
