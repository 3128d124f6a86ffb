/*
 * Response holding a product list's name, its products and a list of help entries, all read-only
 * through getters with no annotations.
 */
package com.meldenia.cooprest.models.response;

import java.util.List;

import api.ApiResponse;

public final class ProductListResModel extends ApiResponse {

    private List<Help> help;

    private String name;

    private List<Product> products;

    public final List<Help> getHelp() {
        return this.help;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Product> getProducts() {
        return this.products;
    }
}
