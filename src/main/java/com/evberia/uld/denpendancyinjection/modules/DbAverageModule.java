/*
 * Binds one DbAverageCalculator per component, built with the fixed limits 32000 and 40000 passed
 * as its minimum and maximum.
 */
package com.evberia.uld.denpendancyinjection.modules;

import com.evberia.uld.survey.dbaverage.DbAverageCalculator;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DbAverageModule {
    private static final int DB_AVERAGE_MINIMUM_LIMIT = 32000;
    private static final int DB_AVERAGE_MAXIMUM_LIMIT = 40000;

    @Provides
    @Singleton
    DbAverageCalculator provideDbAverageCalculator() {
        return new DbAverageCalculator(DB_AVERAGE_MINIMUM_LIMIT, DB_AVERAGE_MAXIMUM_LIMIT);
    }
}
