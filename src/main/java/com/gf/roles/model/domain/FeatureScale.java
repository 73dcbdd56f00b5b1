/*
 * Enumerates the scales a feature can be measured on, each pairing a display label with a default
 * value string.
 */
package com.gf.roles.model.domain;

import java.util.Arrays;

public enum FeatureScale {
    NAME("Alta-Media-Baja","_"), PERCENTAGE ("Porcentaje","0"), AMOUNT("Valor","0");

    private final String name;
    private final String defaultValue;

    FeatureScale(String pName, String pDefaultValue) {
        this.name = pName;
        this.defaultValue =pDefaultValue;
    }
    /**
     * Matches the display label exactly, not the constant name: "Valor" yields AMOUNT, while
     * "AMOUNT" or null throws NoSuchElementException.
     */
    public static FeatureScale getByName(String pName){
        return Arrays.stream(FeatureScale.values()).filter(f->f.getName().equals(pName)).findFirst().orElseThrow();
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getName() {
        return name;
    }
}
