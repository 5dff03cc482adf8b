// Stand-in for the storefront SDK's response node (a line item or a variant): it keeps its fields
// in h, each under the key that g(name) gives; q() is the node kept under "variant".
package q8;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    public final Map<String, Object> h = new HashMap<>();

    public String g(String name) {
        return name;
    }

    public a_2 q() {
        return (a_2) h.get(g("variant"));
    }
}
