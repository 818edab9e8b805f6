package de.selvivo.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CalculationUtils {

    /** Rounds half up to the given number of decimal places; negative places are refused. */
    public double roundNumber(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException("The number of places must not be negative.");
        }
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
