/*
 * Wraps a list of Certifier objects as one view item; the constructor stores the list reference as
 * given, without copying it, and the setter can swap it later.
 */
package com.evderia.thinkdirtyapp.model.view;

import com.evderia.thinkdirtyapp.model.rest.products.Certifier;

import java.util.List;

public class CertifiersItem {

    private List<Certifier> certifiers;

    public CertifiersItem(List<Certifier> certifiers) {
        this.certifiers = certifiers;
    }

    public List<Certifier> getCertifiers() {
        return certifiers;
    }

    public void setCertifiers(List<Certifier> certifiers) {
        this.certifiers = certifiers;
    }
}
