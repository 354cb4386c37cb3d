/*
 * Converts numbers between Units and builds derived units. convertUnit maps the value into the
 * base unit with the source's factor and offset, then inverts the target's map. The SI helpers fix
 * one side to the identity unit Unit.GENERIC_SI. getCurrencyPerVolumeUnitFromFlow uses
 * constructCompoundDivide to build a currency-per-volume unit.
 */
package com.evberia.uld.denpendancyinjection.modules.units;

public class UnitUtil {
    /**
     * Most quantities get a fresh Unit resolved through the display table. The last six share the
     * GENERIC_SI constant, whose getQuantity reports OTHER instead of the requested quantity.
     */
    public static Unit getSIUnit(Quantity quantity){
        switch (quantity) {
            case FLOW:
                return new Unit(quantity, "m³/s");
            case POWER:
                return new Unit(quantity, "W");
            case LENGTH:
                return new Unit(quantity, "m");
            case TEMPERATURE:
                return new Unit(quantity, "K");
            case TIME:
                return new Unit(quantity, "s");
            case PRESSURE:
                return new Unit(quantity, "Pa");
            case DIGITAL_STATE:
                return new Unit(quantity, "");
            case SPECIFIC_POWER:
                return new Unit(quantity, "J/m³");
            case VIBRATION:
            case ULTRASOUND:
                return new Unit(quantity, "Hz");
            case ENERGY:
                return new Unit(quantity, "Ws");
            case VOLUME:
                return new Unit(quantity, "m³");
            case MASS:
                return new Unit(quantity, "kg");
            case OTHER:
            case VELOCITY:
            case ELECTRIC_CURRENT:
            case VOLTAGE:
            case COUNT:
            case RATIO:
                return Unit.GENERIC_SI;
        }
        // javac does not treat an enum switch as exhaustive, so this return is required even
        // though all 19 constants are handled above.
        return Unit.GENERIC_SI;
    }

    /**
     * A null source counts as GENERIC_SI. For 100 ℃ to °F: 100 × 1 + 273.15 = 373.15 K, minus
     * 255.3722 gives 117.7778, and dividing by 0.55555556 gives 212.
     */
    public static double convertUnit(Number val, Unit currentUnit, Unit targetUnit){
        if (currentUnit == null) currentUnit = Unit.GENERIC_SI;
        double convertedVal;
        // f * x = y
        // ax+b = y
        // (y-b) / a = x
        convertedVal = ((val.doubleValue() * currentUnit.factor()) + currentUnit.offset()) - targetUnit.offset();
        // f * x = y
        // x = y/f
        convertedVal = convertedVal / targetUnit.factor();
        return convertedVal;
    }

    public static double convertSIUnit(Number val, Unit currentUnit){
        return convertUnit(val, Unit.GENERIC_SI, currentUnit);
    }

    public static double convertToSIUnit(Number val, Unit currentUnit){
        return convertUnit(val, currentUnit, Unit.GENERIC_SI);
    }

    /**
     * Divides the top map by the bottom's factor plus offset, the base value of one bottom unit.
     * For currency over ft³ this gives factor 1 / 0.028316847 ≈ 35.31, so a price of 1 per ft³
     * becomes about 35.31 per m³.
     */
    public static Unit constructCompoundDivide(Unit top, Unit bot){
        return new Unit(
                Quantity.OTHER,
                // ax+b = y
                // f1*x = y1 ; f2*x = y2
                top.factor() / (bot.factor() + bot.offset()),
                top.offset() / (bot.factor() + bot.offset()),
                top.display + "/" + bot.display
        );
    }

    public static Unit getCurrencyPerVolumeUnitFromFlow(String currency, String flowUnit){
        Unit currPerVolUnit = new Unit(Quantity.OTHER, 1d, 0d, currency);
        Unit volUnit;
        switch (flowUnit){
            case "CFM":
                volUnit = new Unit(Quantity.VOLUME, "ft³");
                break;
            case "l/min":
            case "l/s":
                volUnit = new Unit(Quantity.VOLUME, "l");
                break;
            case "m³/min":
            case "m³/s":
            case "m³/h":
            default:
                volUnit = new Unit(Quantity.VOLUME, "m³");
                break;
        }
        return constructCompoundDivide(currPerVolUnit, volUnit);
    }
}
