/*
 * Fills the activity's two string preferences and its Gson field from providers. Each
 * injectMembers call asks every provider once, in the order pressure display, flow display, Gson,
 * and writes the results straight into fields of the activity, so those fields must stay visible
 * to this package. The static inject methods set one field each and need no injector instance, so
 * a single field can be set on its own.
 */
package com.evberia.uld.wastes.inappropriateuse;

import com.google.gson.Gson;
import com.nfx.android.preferencehelper.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InappropriateUseEditActivity_MembersInjector implements MembersInjector<InappropriateUseEditActivity> {
  private final Provider<StringPreference> pressureDisplayProvider;

  private final Provider<StringPreference> flowDisplayProvider;

  private final Provider<Gson> gsonProvider;

  public InappropriateUseEditActivity_MembersInjector(Provider<StringPreference> pressureDisplayProvider, Provider<StringPreference> flowDisplayProvider, Provider<Gson> gsonProvider) {
    this.pressureDisplayProvider = pressureDisplayProvider;
    this.flowDisplayProvider = flowDisplayProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Only wraps the constructor; it holds the providers and calls none of them until injectMembers
   * runs.
   */
  public static MembersInjector<InappropriateUseEditActivity> create(Provider<StringPreference> pressureDisplayProvider, Provider<StringPreference> flowDisplayProvider, Provider<Gson> gsonProvider) {
    return new InappropriateUseEditActivity_MembersInjector(pressureDisplayProvider, flowDisplayProvider, gsonProvider);
  }

  @Override
  public void injectMembers(InappropriateUseEditActivity instance) {
    // get() is called on each injection rather than once here, so what each activity receives
    // depends on the provider's own scope.
    injectPressureDisplay(instance, pressureDisplayProvider.get());
    injectFlowDisplay(instance, flowDisplayProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectPressureDisplay(InappropriateUseEditActivity instance, StringPreference pressureDisplay) {
    instance.pressureDisplay = pressureDisplay;
  }

  public static void injectFlowDisplay(InappropriateUseEditActivity instance, StringPreference flowDisplay) {
    instance.flowDisplay = flowDisplay;
  }

  public static void injectGson(InappropriateUseEditActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
