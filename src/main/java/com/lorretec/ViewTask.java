package com.lorretec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list to an index once it has laid out; -1 leaves it where it is. The caller passes 2
 * as the last argument, which changes nothing.
 */
public final class ViewTask implements Runnable {
    private final RecyclerView list;
    private final int index;

    public ViewTask(RecyclerView list, int index, int unusedKind) {
        this.list = list;
        this.index = index;
    }

    @Override
    public void run() {
        if (index >= 0) {
            list.scrollToPosition(index);
        }
    }
}
