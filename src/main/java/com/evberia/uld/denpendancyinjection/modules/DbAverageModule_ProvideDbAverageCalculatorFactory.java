/*
 * Calls DbAverageModule.provideDbAverageCalculator and rejects null. Each get builds a new
 * calculator; only the component's DoubleCheck wrapper turns this into one shared instance.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.evberia.uld.survey.dbaverage.DbAverageCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbAverageModule_ProvideDbAverageCalculatorFactory
    implements Factory<DbAverageCalculator> {
  private final DbAverageModule module;

  public DbAverageModule_ProvideDbAverageCalculatorFactory(DbAverageModule module) {
    this.module = module;
  }

  @Override
  public DbAverageCalculator get() {
    return Preconditions.checkNotNull(
        module.provideDbAverageCalculator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DbAverageModule_ProvideDbAverageCalculatorFactory create(DbAverageModule module) {
    return new DbAverageModule_ProvideDbAverageCalculatorFactory(module);
  }

  /**
   * Static form for callers holding the module; it also builds a fresh calculator per call and
   * bypasses any cache.
   */
  public static DbAverageCalculator proxyProvideDbAverageCalculator(DbAverageModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDbAverageCalculator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
