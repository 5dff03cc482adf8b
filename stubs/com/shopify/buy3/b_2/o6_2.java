// Stand-in for the storefront SDK's order: n() gives its line items, whose p() gives the page of
// line-item edges that n() lists.
package com.shopify.buy3.b_2;

import java.util.ArrayList;
import java.util.List;

public class o6_2 {

    private final LineItems lineItems = new LineItems();

    public LineItems n() {
        return lineItems;
    }

    public static class LineItems {

        private final Edges edges = new Edges();

        public Edges p() {
            return edges;
        }
    }

    public static class Edges {

        private final List<t6_2> edges = new ArrayList<>();

        public List<t6_2> n() {
            return edges;
        }
    }
}
