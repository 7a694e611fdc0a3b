/*
 * Immutable pair of a text string and a sponsorship flag; both fields are final, set once in the
 * constructor, with no setters.
 */
package com.evderia.thinkdirtyapp.model.view;

public class OurTakeItem {
    private final String ourTake;
    private final boolean brandSponsored;

    public OurTakeItem(String ourTake, boolean brandSponsored) {
        this.ourTake = ourTake;
        this.brandSponsored = brandSponsored;
    }

    public String getOurTake() {
        return ourTake;
    }

    public boolean isBrandSponsored() {
        return brandSponsored;
    }
}
