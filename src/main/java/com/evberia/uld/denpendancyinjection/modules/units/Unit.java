/*
 * Describes a measurement unit as a linear map into a base unit for its Quantity: a value x in
 * this unit equals factor·x + offset in the base unit. The (Quantity, String) constructor fills
 * factor and offset from a built-in table keyed by the display text, while the other constructors
 * take them directly. A null factor or offset reads as 1 or 0 through factor() and offset().
 * equals and hashCode compare those read values, so an unset factor counts as equal to 1.0.
 * UnitUtil runs the actual conversions from these values.
 */
package com.evberia.uld.denpendancyinjection.modules.units;

import java.io.Serializable;
import java.util.Objects;

public class Unit implements Serializable {
    /**
     * Starts as OTHER, but constructors and setQuantity may store null; getQuantity hides that by
     * reporting OTHER.
     */
    private Quantity quantity = Quantity.OTHER;
    public String name;
    public String display;
    /**
     * Both left null mean an identity map, because factor() and offset() substitute 1 and 0.
     */
    private Double factor;
    private Double offset;

    /**
     * The empty display gives DIGITAL_STATE factor 1 from the table, while for OTHER it matches a
     * case that assigns nothing, so factor and offset stay null.
     */
    public static final Unit DIGITAL_STATE = new Unit(Quantity.DIGITAL_STATE, "");
    public static final Unit OTHER = new Unit(Quantity.OTHER, "");
    /**
     * Quantity is null here, so getQuantity reports OTHER; factor 1 and offset 0 make it the
     * identity source and target for UnitUtil's SI conversions. It is one shared instance, so the
     * setters or the public name and display fields would change it for every user.
     */
    public static final Unit GENERIC_SI = new Unit(null, 1.0, 0.0,"");

    /**
     * Leaves every field but quantity null, which converts as the identity map with quantity
     * OTHER.
     */
    public Unit(){ }

    public Unit(Quantity quantity){
        this.quantity = quantity;
    }

    public Unit(Quantity quantity, Double factor, Double offset, String display){
        this.quantity = quantity;
        this.display = display;
        this.factor = factor;
        this.offset = offset;
    }

    /**
     * Offset stays null and so reads as 0.
     */
    public Unit(Quantity quantity, Double factor, String display){
        this.quantity = quantity;
        this.display = display;
        this.factor = factor;
    }

    /**
     * The display must match a table entry exactly, including symbols such as "m³" or "℃"; an
     * unmatched display leaves factor and offset null, so the unit converts as the identity.
     */
    public Unit(Quantity quantity, String display){
        this.quantity = quantity;
        this.display = display;
        setFieldsByDisplay();
    }

    public Quantity getQuantity() {
        return quantity == null ? Quantity.OTHER : quantity;
    }
    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public double factor(){ return factor == null ? 1 : factor; }
    public Double getFactor(){ return factor; }
    public void setFactor(Double factor) {
        this.factor = factor;
    }

    public double offset(){ return offset == null ? 0 : offset; }
    public Double getOffset(){ return offset; }
    public void setOffset(Double offset) {
        this.offset = offset;
    }

    /**
     * Passes the raw fields through the four-argument constructor, so the table is not consulted
     * again and a null quantity, factor or offset stays null in the copy.
     */
    public Unit cloned(){
        Unit cloned = new Unit(quantity, factor, offset, display);
        cloned.name = this.name;
        return cloned;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Unit unit = (Unit) o;
        // factor() and offset() are boxed to Double for Objects.equals, which compares bit
        // patterns: a null factor equals 1.0, and offsets of 0.0 and -0.0 differ.
        return getQuantity() == unit.getQuantity()
                && Objects.equals(factor(), unit.factor())
                && Objects.equals(offset(), unit.offset())
                && Objects.equals(name, unit.name)
                && Objects.equals(display, unit.display);
    }

    @Override
    public int hashCode() {
        // Hashes the same read values that equals compares, so equal units get equal hashes.
        return Objects.hash(getQuantity(), factor(), offset(), name, display);
    }


    /**
     * Looks up display inside the branch for the quantity. Each factor converts into the display
     * of that branch whose factor is 1, such as m³/s for FLOW or Pa for PRESSURE. A null quantity
     * returns before the lookup.
     */
    private void setFieldsByDisplay(){
        if (quantity == null) return;
        switch (quantity){
            case FLOW:
                switch (display){
                    case "CFM":
                        factor = 0.00047194745;
                        break;
                    case "m³/min":
                        factor = 1d/60;
                        break;
                    case "l/min":
                        // Dividing by 60 and by 1000 turns litres per minute into m³/s: 60 l/min ×
                        // 1.6667e-5 = 0.001 m³/s.
                        factor = 1d/60/1000;
                        break;
                    case "l/s":
                        factor = 1d/1000;
                        break;
                    case "m³/h":
                        factor = 1d/3600;
                        break;
                    case "m³/s":
                        factor = 1d;
                        break;
                }
                break;
            case POWER:
                switch (display){
                    case "W":
                        factor = 1d;
                        break;
                    case "hp":
                        factor = 735d;
                        break;
                    case "kW":
                        factor = 1000d;
                        break;
                }
                break;
            case LENGTH:
                switch (display){
                    case "m":
                        factor = 1d;
                        break;
                    case "cm":
                        factor = 1d/100;
                        break;
                    case "dm":
                        factor = 1d/10;
                        break;
                    case "ft":
                        factor = 0.3048;
                        break;
                    case "in":
                        factor = 0.0254;
                        break;
                    case "km":
                        factor = 1000d;
                        break;
                    case "mm":
                        factor = 1d/1000;
                        break;
                }
                break;
            case TEMPERATURE:
                switch (display){
                    case "°F":
                        // Offset is in Kelvin's
                        factor = 0.55555556;
                        offset = 255.3722;
                        break;
                    case "℃":
                        factor = 1d;
                        // Celsius keeps factor 1 and adds 273.15, so 25 ℃ maps to 298.15 K.
                        offset = 273.15;
                        break;
                    case "K":
                        factor = 1d;
                        break;
                }
                break;
            case TIME:
                switch (display){
                    case "min":
                        factor = 60d;
                        break;
                    case "h":
                        factor = 3600d;
                        break;
                    case "s":
                        factor = 1d;
                        break;
                }
                break;
            case PRESSURE:
                switch (display){
                    case "barg":
                        factor = 100000d;
                        break;
                    case "kPa":
                        factor = 1000d;
                        break;
                    case "PSI":
                        factor = 6894.757;
                        break;
                    case "Pa":
                        factor = 1d;
                        break;
                }
                break;
            case DIGITAL_STATE:
                switch (display){
                    case "":
                        factor = 1d;
                        break;
                }
                break;
            case SPECIFIC_POWER:
                switch (display){
                    case "kW/100cfm":
                        // Equals 1000 W divided by 100 times this class's own CFM factor
                        // 0.00047194745.
                        factor = 21188.799727596794;
                        break;
                    case "kW/(ft³/min)":
                        factor = 2.1172086720867213E06;
                        break;
                    case "kW/(m³/min)":
                        // 1000 W per 1/60 m³/s gives 60000 Ws/m³; likewise kWh/m³ below is 1000 ×
                        // 3600.
                        factor = 60000d;
                        break;
                    case "kWh/m³":
                        factor = 3600d * 1000;
                        break;
                    case "kWh/ft³":
                        factor = 1.2703252032520325E08;
                        break;
                    case "Ws/m³":
                        factor = 1d;
                        break;
                }
                break;
            case ELECTRIC_CURRENT:
                switch (display){
                    case "A":
                        factor = 1d;
                        break;
                    case "mA":
                        factor = 1d/1000;
                        break;
                }
                break;
            case VOLTAGE:
                switch (display){
                    case "V":
                        factor = 1d;
                        break;
                }
                break;
            case VELOCITY:
                switch (display){
                    case "m/s":
                        factor = 1d;
                        break;
                    case "mm/s":
                        factor = 1d/1000;
                        break;
                    case "ft/s":
                        factor = 0.3048;
                        break;
                }
                break;
            case VIBRATION:
            // VIBRATION falls through to share the Hz-based table with ULTRASOUND.
            case ULTRASOUND:
                switch (display){
                    case "Hz":
                        factor = 1d;
                        break;
                    case "mHz":
                        factor = 1d * 1000 * 1000;
                        break;
                    case "kHz":
                        factor = 1000d;
                        break;
                    case "gHz":
                        factor = 1E09;
                        break;
                }
                break;
            case ENERGY:
                switch (display){
                    case "Ws":
                        factor = 1d;
                        break;
                    case "kWh":
                        factor = 1d * 1000 * 3600;
                        break;
                }
                break;
            case VOLUME:
                switch (display){
                    case "m³":
                        factor = 1d;
                        break;
                    case "ft³":
                        factor = 0.028316847;
                        break;
                    case "L":
                        factor = 1d / 1000;
                        break;
                }
                break;
            case MASS:
                switch (display){
                    case "kg":
                        factor = 1d;
                        break;
                    case "lbs":
                        factor = 0.4535924;
                        break;
                }
                break;
            case OTHER:
                // An empty display matches but assigns nothing, so factor and offset stay null and
                // read as 1 and 0.
                switch (display){
                    case "":
                        break;
                }
                break;
            case COUNT:
                switch (display){
                    case "#":
                        factor = 1d;
                        break;
                }
                break;
            case RATIO:
                switch (display){
                    case "":
                        factor = 1d;
                        break;
                    case "%":
                        // "%" scales by 1/100, so 50 % becomes a ratio of 0.5; the empty display
                        // is the plain ratio.
                        factor = 1d/100d;
                        break;
                }
                break;
        }
    }
}
