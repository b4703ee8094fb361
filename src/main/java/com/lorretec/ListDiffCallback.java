/*
 * Gives DiffUtil the sizes of both lists and treats two positions as the same item only when their
 * elements are equal. Contents count as unchanged exactly when the items match.
 */
package com.lorretec;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Compares the items shown before with the items to show.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    private final List<?> oldList;
    private final List<?> newList;

    public ListDiffCallback(List<?> oldList, List<?> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals also treats two nulls as equal. For a type without its own equals, such
        // as MoreSourceBean, only the same instance matches.
        return Objects.equals(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
