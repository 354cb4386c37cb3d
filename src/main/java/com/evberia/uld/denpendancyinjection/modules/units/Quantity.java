package com.evberia.uld.denpendancyinjection.modules.units;

/**
 * Lists the kinds of physical value a Unit can measure, each constant carrying a fixed isIntegral
 * flag that is true for TIME, ENERGY, VOLUME, MASS and COUNT only.
 */
public enum Quantity {
    FLOW(false),
    POWER(false),
    LENGTH(false),
    TEMPERATURE(false),
    TIME(true),
    PRESSURE(false),
    DIGITAL_STATE(false),
    SPECIFIC_POWER(false),
    VIBRATION(false),
    ULTRASOUND(false),
    ENERGY(true),
    VOLUME(true),
    MASS(true),
    VELOCITY(false),
    ELECTRIC_CURRENT(false),
    VOLTAGE(false),
    COUNT(true),
    RATIO(false),
    OTHER(false)
    ;
    public final boolean isIntegral;
    Quantity(boolean isIntegral){ this.isIntegral = isIntegral; }
}
