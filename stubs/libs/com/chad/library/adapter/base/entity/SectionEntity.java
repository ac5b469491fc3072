// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): only the members the app calls.
package com.chad.library.adapter.base.entity;

/** An item of a BaseSectionQuickAdapter: either a header or a row carrying t. */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
