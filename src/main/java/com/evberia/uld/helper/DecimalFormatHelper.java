/*
 * Formats numbers with a limited count of decimals, drops trailing zeros and uses a dot separator
 * whatever the locale.
 */
package com.evberia.uld.helper;

import java.text.DecimalFormat;

public class DecimalFormatHelper {
    public static String formatDouble(Double value){
        return formatDouble(value, 3);
    }

    public static String formatDouble(Double value, int decimal){
        // The pattern grows with the decimal count: 2 gives #.##, so 3.14159 shows as 3.14, and 0
        // gives # for a whole number.
        StringBuilder sb = new StringBuilder();
        sb.append("#");

        if(decimal > 0){
            sb.append(".");
        }

        for (int i = 0; i < decimal; i++) {
            sb.append("#");
        }
        DecimalFormat decimalFormat = new DecimalFormat(sb.toString());
        return decimalFormat.format(value).replace(",",".");
    }
}
