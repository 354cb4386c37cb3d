/*
 * Puts a Gson instance and the pressure and flow unit preferences into an
 * ArtificialDemandEditActivity's injected fields. It keeps one provider per field; injectMembers
 * asks each provider for a value and hands it to the matching static setter, which assigns the
 * field directly. The activity calls inject in onCreate, before building its database access and
 * binders, which read these fields.
 */
package com.evberia.uld.wastes.artificialdemand;

import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtificialDemandEditActivity_MembersInjector implements MembersInjector<ArtificialDemandEditActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<StringPreference> pressureDisplayProvider;

  private final Provider<StringPreference> flowDisplayProvider;

  public ArtificialDemandEditActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<StringPreference> pressureDisplayProvider,
      Provider<StringPreference> flowDisplayProvider) {
    this.gsonProvider = gsonProvider;
    this.pressureDisplayProvider = pressureDisplayProvider;
    this.flowDisplayProvider = flowDisplayProvider;
  }

  public static MembersInjector<ArtificialDemandEditActivity> create(Provider<Gson> gsonProvider,
      Provider<StringPreference> pressureDisplayProvider,
      Provider<StringPreference> flowDisplayProvider) {
    return new ArtificialDemandEditActivity_MembersInjector(gsonProvider, pressureDisplayProvider, flowDisplayProvider);
  }

  @Override
  public void injectMembers(ArtificialDemandEditActivity instance) {
    // Each provider is asked once per injection, in the order gson, pressure, flow.
    injectGson(instance, gsonProvider.get());
    injectPressureDisplay(instance, pressureDisplayProvider.get());
    injectFlowDisplay(instance, flowDisplayProvider.get());
  }

  /**
   * Each static setter assigns one field with no check, so a null argument leaves that field null.
   */
  public static void injectGson(ArtificialDemandEditActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPressureDisplay(ArtificialDemandEditActivity instance,
      StringPreference pressureDisplay) {
    instance.pressureDisplay = pressureDisplay;
  }

  public static void injectFlowDisplay(ArtificialDemandEditActivity instance,
      StringPreference flowDisplay) {
    instance.flowDisplay = flowDisplay;
  }
}
