/*
 * Builds a fragment-level component that delegates to an ApplicationComponent. The builder must
 * receive that component before build. getGson and inject then read through it on every call.
 * inject writes the Gson into a WastesFragmentPage.
 */
package com.evberia.uld.denpendancyinjection.components;

import com.evberia.uld.wastes.list.WastesFragmentPage;
import com.evberia.uld.wastes.list.WastesFragmentPage_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.Preconditions;

/**
 * Fragment-level component. Its only binding, Gson, comes from ApplicationComponent; the
 * preference and unit modules provide nothing that a fragment injects.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private ApplicationComponent applicationComponent;

  private DaggerFragmentComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Gson getGson() {
    // Asks the application component again on every call; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        applicationComponent.getGson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(WastesFragmentPage wastesFragmentPage) {
    // Sets the page's gson field directly, so it must run before the page first uses gson.
    WastesFragmentPage_MembersInjector.injectGson(wastesFragmentPage, getGson());
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FragmentComponent build() {
      // Fails fast with IllegalStateException when applicationComponent was never set.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument throws here at once, not later at build.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
