// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): only the members the app calls.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter; the type selects its layout. */
public interface MultiItemEntity {
    int getItemType();
}
