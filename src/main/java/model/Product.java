/*
 * A Content that also owns two mutable lists, variant types and variants, created empty and
 * returned directly, so callers and translation edit them in place.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class Product extends Content {

    private final List<VariantType> variantTypes = new ArrayList<>();
    private final List<Variant> variants = new ArrayList<>();

    public Product(String name, String description) {
        super(name, description);
    }

    public List<VariantType> getVariantTypes() {
        return variantTypes;
    }

    public List<Variant> getVariants() {
        return variants;
    }
}
