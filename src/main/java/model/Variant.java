/*
 * A variant that owns a mutable list of options, returned directly.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class Variant {

    private final List<VariantOption> options = new ArrayList<>();

    public List<VariantOption> getOptions() {
        return options;
    }
}
