/*
 * One mutable option value, which translation replaces through setValue.
 */
package model;

public class VariantOption {

    private String value;

    public VariantOption(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
