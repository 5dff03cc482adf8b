// Stand-in for the storefront SDK's line-item edge of an order: n() gives its line item.
package com.shopify.buy3.b_2;

import q8.a_2;

public class t6_2 {

    private final a_2 node;

    public t6_2(a_2 node) {
        this.node = node;
    }

    public a_2 n() {
        return node;
    }
}
