// Stand-in for MZBannerView (com.zhouwei.mzbanner): small own replacement of the members this app calls; not the library's code.
package com.zhouwei.mzbanner.holder;

/**
 * Gives MZBannerView one new holder per page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
