/* Replacement for ConvenientBanner's holder factory: one Holder per page. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
