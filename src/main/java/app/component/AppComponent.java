/*
 * Sets up the root object of a dependency graph: the constructor stores the AppModule and
 * ApiClientHolder it is given, then fills ninety provider fields with ids 0 through 89, each
 * assigned exactly once and never replaced. Every provider but provider1 is obtained from
 * HashCombiner.provide, which receives this component and the provider's id; provider1 is instead
 * the result of dagger.internal.a_2.a applied to a SwitchingProvider. DelegateProviderHolder,
 * FeatureFlagsComponent, ComponentFacade and ContextHolder each take an AppComponent in their
 * constructors, so an instance has to exist before any of them.
 */
package app.component;

import app.network.ApiClientHolder;

import contextfix.ContextFixEntry;

import generated.GeneratedMarker;

import managers.RetainedBuilderEntry;
import managers.ServiceBuilderEntry;

import modules.AppModule;

import support.HashCombiner;

/**
 * The body declares no methods, so this final class compiles only while none of the implemented
 * interfaces has an abstract method left unmet by Object's public methods; giving any of them a
 * new abstract method means adding its implementation here. All fields are public final, so none
 * can be reassigned after the constructor returns.
 */
public final class AppComponent implements ContextFixEntry, RetainedBuilderEntry, ServiceBuilderEntry, GeneratedMarker, SaveEventsContinuation {
  /**
   * Stored as given, with no null check; together with appModule it is the only state handed in
   * from outside.
   */
  public final ApiClientHolder nbClientModule;

  /**
   * Assigned before the first provider call, so it is already set when HashCombiner.provide
   * receives this component.
   */
  public final AppModule appModule;

  /**
   * Field initializers run before the constructor body, so this self-reference is already non-null
   * when the constructor passes appComponent to each provider call; it is the same object as this,
   * not a separate component.
   */
  public final AppComponent appComponent = this;

  // Each provider is named after the id it is created with.
  public final dagger.internal.c_2 provider0;
  /**
   * The only provider that does not come from HashCombiner.provide; see its assignment in the
   * constructor. The fields from here on are declared in the same order the constructor assigns
   * them, not in id order.
   */
  public final dagger.internal.c_2 provider1;
  public final dagger.internal.c_2 provider2;
  public final dagger.internal.c_2 provider6;
  public final dagger.internal.c_2 provider5;
  public final dagger.internal.c_2 provider4;
  public final dagger.internal.c_2 provider7;
  public final dagger.internal.c_2 provider3;
  public final dagger.internal.c_2 provider9;
  public final dagger.internal.c_2 provider11;
  public final dagger.internal.c_2 provider10;
  public final dagger.internal.c_2 provider8;
  public final dagger.internal.c_2 provider13;
  public final dagger.internal.c_2 provider14;
  public final dagger.internal.c_2 provider15;
  public final dagger.internal.c_2 provider16;
  public final dagger.internal.c_2 provider17;
  public final dagger.internal.c_2 provider12;
  public final dagger.internal.c_2 provider19;
  public final dagger.internal.c_2 provider20;
  public final dagger.internal.c_2 provider21;
  public final dagger.internal.c_2 provider18;
  public final dagger.internal.c_2 provider23;
  public final dagger.internal.c_2 provider24;
  public final dagger.internal.c_2 provider25;
  public final dagger.internal.c_2 provider22;
  public final dagger.internal.c_2 provider27;
  public final dagger.internal.c_2 provider28;
  public final dagger.internal.c_2 provider26;
  public final dagger.internal.c_2 provider30;
  public final dagger.internal.c_2 provider29;
  public final dagger.internal.c_2 provider32;
  public final dagger.internal.c_2 provider33;
  public final dagger.internal.c_2 provider34;
  public final dagger.internal.c_2 provider35;
  public final dagger.internal.c_2 provider36;
  public final dagger.internal.c_2 provider37;
  public final dagger.internal.c_2 provider31;
  public final dagger.internal.c_2 provider39;
  public final dagger.internal.c_2 provider40;
  public final dagger.internal.c_2 provider41;
  public final dagger.internal.c_2 provider42;
  public final dagger.internal.c_2 provider38;
  public final dagger.internal.c_2 provider44;
  public final dagger.internal.c_2 provider43;
  public final dagger.internal.c_2 provider46;
  public final dagger.internal.c_2 provider47;
  public final dagger.internal.c_2 provider48;
  public final dagger.internal.c_2 provider45;
  public final dagger.internal.c_2 provider50;
  public final dagger.internal.c_2 provider51;
  public final dagger.internal.c_2 provider49;
  public final dagger.internal.c_2 provider55;
  public final dagger.internal.c_2 provider54;
  public final dagger.internal.c_2 provider53;
  public final dagger.internal.c_2 provider56;
  public final dagger.internal.c_2 provider52;
  public final dagger.internal.c_2 provider58;
  public final dagger.internal.c_2 provider57;
  public final dagger.internal.c_2 provider60;
  public final dagger.internal.c_2 provider59;
  public final dagger.internal.c_2 provider62;
  public final dagger.internal.c_2 provider63;
  public final dagger.internal.c_2 provider65;
  public final dagger.internal.c_2 provider64;
  public final dagger.internal.c_2 provider61;
  public final dagger.internal.c_2 provider67;
  public final dagger.internal.c_2 provider66;
  public final dagger.internal.c_2 provider69;
  public final dagger.internal.c_2 provider68;
  public final dagger.internal.c_2 provider71;
  public final dagger.internal.c_2 provider70;
  public final dagger.internal.c_2 provider73;
  public final dagger.internal.c_2 provider72;
  public final dagger.internal.c_2 provider75;
  public final dagger.internal.c_2 provider76;
  public final dagger.internal.c_2 provider74;
  public final dagger.internal.c_2 provider78;
  public final dagger.internal.c_2 provider79;
  public final dagger.internal.c_2 provider80;
  public final dagger.internal.c_2 provider81;
  public final dagger.internal.c_2 provider77;
  public final dagger.internal.c_2 provider83;
  public final dagger.internal.c_2 provider84;
  public final dagger.internal.c_2 provider82;
  public final dagger.internal.c_2 provider86;
  public final dagger.internal.c_2 provider85;
  public final dagger.internal.c_2 provider88;
  public final dagger.internal.c_2 provider89;
  public final dagger.internal.c_2 provider87;

  /**
   * Assigns both module fields first, then every provider in one pass. Since the fields are final,
   * each must be assigned exactly once here, so a new provider needs both a field declaration and
   * a line in this body. Nothing is caught, so an exception thrown by any provider call aborts
   * construction and no AppComponent is returned.
   */
  public AppComponent(AppModule appModule, ApiClientHolder nbClientModule) {
    this.nbClientModule = nbClientModule;
    this.appModule = appModule;
    // The id argument matches the field number; at this call appComponent is the full object
    // reference, yet every provider field reachable through it is still null.
    provider0 = HashCombiner.provide(appComponent, 0);
    // Here a SwitchingProvider is built with this component and id 1 and handed to
    // dagger.internal.a_2.a, whose result is what provider1 holds.
    provider1 = dagger.internal.a_2.a(new SwitchingProvider(appComponent, 1));
    provider2 = HashCombiner.provide(appComponent, 2);
    provider6 = HashCombiner.provide(appComponent, 6);
    provider5 = HashCombiner.provide(appComponent, 5);
    provider4 = HashCombiner.provide(appComponent, 4);
    provider7 = HashCombiner.provide(appComponent, 7);
    // Assignment order is not id order: when provider3 is created, provider0, 1, 2, 4, 5, 6 and 7
    // are already set and provider8 onward are still null, so moving any of these lines changes
    // which fields hold a value while each provider is built.
    provider3 = HashCombiner.provide(appComponent, 3);
    provider9 = HashCombiner.provide(appComponent, 9);
    provider11 = HashCombiner.provide(appComponent, 11);
    provider10 = HashCombiner.provide(appComponent, 10);
    provider8 = HashCombiner.provide(appComponent, 8);
    provider13 = HashCombiner.provide(appComponent, 13);
    provider14 = HashCombiner.provide(appComponent, 14);
    provider15 = HashCombiner.provide(appComponent, 15);
    provider16 = HashCombiner.provide(appComponent, 16);
    provider17 = HashCombiner.provide(appComponent, 17);
    provider12 = HashCombiner.provide(appComponent, 12);
    provider19 = HashCombiner.provide(appComponent, 19);
    provider20 = HashCombiner.provide(appComponent, 20);
    provider21 = HashCombiner.provide(appComponent, 21);
    provider18 = HashCombiner.provide(appComponent, 18);
    provider23 = HashCombiner.provide(appComponent, 23);
    provider24 = HashCombiner.provide(appComponent, 24);
    provider25 = HashCombiner.provide(appComponent, 25);
    provider22 = HashCombiner.provide(appComponent, 22);
    provider27 = HashCombiner.provide(appComponent, 27);
    provider28 = HashCombiner.provide(appComponent, 28);
    provider26 = HashCombiner.provide(appComponent, 26);
    provider30 = HashCombiner.provide(appComponent, 30);
    provider29 = HashCombiner.provide(appComponent, 29);
    provider32 = HashCombiner.provide(appComponent, 32);
    provider33 = HashCombiner.provide(appComponent, 33);
    provider34 = HashCombiner.provide(appComponent, 34);
    provider35 = HashCombiner.provide(appComponent, 35);
    provider36 = HashCombiner.provide(appComponent, 36);
    provider37 = HashCombiner.provide(appComponent, 37);
    provider31 = HashCombiner.provide(appComponent, 31);
    provider39 = HashCombiner.provide(appComponent, 39);
    provider40 = HashCombiner.provide(appComponent, 40);
    provider41 = HashCombiner.provide(appComponent, 41);
    provider42 = HashCombiner.provide(appComponent, 42);
    provider38 = HashCombiner.provide(appComponent, 38);
    provider44 = HashCombiner.provide(appComponent, 44);
    provider43 = HashCombiner.provide(appComponent, 43);
    provider46 = HashCombiner.provide(appComponent, 46);
    provider47 = HashCombiner.provide(appComponent, 47);
    provider48 = HashCombiner.provide(appComponent, 48);
    provider45 = HashCombiner.provide(appComponent, 45);
    provider50 = HashCombiner.provide(appComponent, 50);
    provider51 = HashCombiner.provide(appComponent, 51);
    provider49 = HashCombiner.provide(appComponent, 49);
    provider55 = HashCombiner.provide(appComponent, 55);
    provider54 = HashCombiner.provide(appComponent, 54);
    provider53 = HashCombiner.provide(appComponent, 53);
    provider56 = HashCombiner.provide(appComponent, 56);
    // From provider3 onward the ids come in runs whose lowest id is assigned last, as here with
    // 55, 54, 53 and 56 before 52; the next run, 58 then 57, follows the same shape.
    provider52 = HashCombiner.provide(appComponent, 52);
    provider58 = HashCombiner.provide(appComponent, 58);
    provider57 = HashCombiner.provide(appComponent, 57);
    provider60 = HashCombiner.provide(appComponent, 60);
    provider59 = HashCombiner.provide(appComponent, 59);
    provider62 = HashCombiner.provide(appComponent, 62);
    provider63 = HashCombiner.provide(appComponent, 63);
    provider65 = HashCombiner.provide(appComponent, 65);
    provider64 = HashCombiner.provide(appComponent, 64);
    provider61 = HashCombiner.provide(appComponent, 61);
    provider67 = HashCombiner.provide(appComponent, 67);
    provider66 = HashCombiner.provide(appComponent, 66);
    provider69 = HashCombiner.provide(appComponent, 69);
    provider68 = HashCombiner.provide(appComponent, 68);
    provider71 = HashCombiner.provide(appComponent, 71);
    provider70 = HashCombiner.provide(appComponent, 70);
    provider73 = HashCombiner.provide(appComponent, 73);
    provider72 = HashCombiner.provide(appComponent, 72);
    provider75 = HashCombiner.provide(appComponent, 75);
    provider76 = HashCombiner.provide(appComponent, 76);
    provider74 = HashCombiner.provide(appComponent, 74);
    provider78 = HashCombiner.provide(appComponent, 78);
    provider79 = HashCombiner.provide(appComponent, 79);
    provider80 = HashCombiner.provide(appComponent, 80);
    provider81 = HashCombiner.provide(appComponent, 81);
    provider77 = HashCombiner.provide(appComponent, 77);
    provider83 = HashCombiner.provide(appComponent, 83);
    provider84 = HashCombiner.provide(appComponent, 84);
    provider82 = HashCombiner.provide(appComponent, 82);
    provider86 = HashCombiner.provide(appComponent, 86);
    provider85 = HashCombiner.provide(appComponent, 85);
    provider88 = HashCombiner.provide(appComponent, 88);
    provider89 = HashCombiner.provide(appComponent, 89);
    // Last assignment; once it runs, none of the ninety provider fields is left unassigned.
    provider87 = HashCombiner.provide(appComponent, 87);
  }
}
