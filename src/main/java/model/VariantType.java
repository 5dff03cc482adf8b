/*
 * One mutable variant type value, which TranslationApi rewrites through setValue.
 */
package model;

public class VariantType {

    private String value;

    public VariantType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
