// Stand-in for BRVAH's com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper 2.9.x),
// which no registry serves: an item that tells BaseMultiItemQuickAdapter which row type it is.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
