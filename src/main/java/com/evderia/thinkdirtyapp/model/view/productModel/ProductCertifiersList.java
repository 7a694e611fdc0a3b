/*
 * Holds a product's certifier list for the view layer, and map wraps a given list in a new
 * instance.
 */
package com.evderia.thinkdirtyapp.model.view.productModel;

import com.evderia.thinkdirtyapp.model.rest.products.Certifier;

import java.util.List;

public class ProductCertifiersList {
    private List<Certifier> certifiers;

    public ProductCertifiersList() {
    }

    public List<Certifier> getCertifiers() {
        return certifiers;
    }

    public void setCertifiers(List<Certifier> certifiers) {
        this.certifiers = certifiers;
    }

    /**
     * Stores the given list reference as it is, so later changes to the caller's list show
     * through.
     */
    public static ProductCertifiersList map(List<Certifier> certifiers) {
        ProductCertifiersList productCertifiersList = new ProductCertifiersList();
        productCertifiersList.setCertifiers(certifiers);
        return productCertifiersList;
    }
}
