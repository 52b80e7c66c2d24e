/*
 * Pairs one parent value of type G with a list of child values of type S and an expanded flag;
 * setters store references as given and getters return them unchanged.
 */
package com.dranevel.yuanwang.ui.dcs.dev.expand;

import java.util.List;

public class ExpandGroupItemEntity<G,S> {
    private G mParent;
    private List<S> mChildList;
    private boolean mExpand;

    public List<S> getChildList() {
        return mChildList;
    }

    public G getParent() {
        return mParent;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setChildList(List<S> childList) {
        mChildList = childList;
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
    }

    public void setParent(G parent) {
        mParent = parent;
    }
}
