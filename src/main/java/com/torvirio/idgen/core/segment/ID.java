package com.torvirio.idgen.core.segment;

/**
 * One segment of IDs, from first to last inclusive.
 */
public class ID {

    private long next;

    private final long last;

    public ID(long first, long last) {
        this.next = first;
        this.last = last;
    }

    /**
     * Whether an ID is left.
     */
    public boolean hasNext() {
        // Bounds are inclusive: first 1, last 2 gives two IDs; first above last gives none.
        return next <= last;
    }

    /**
     * Takes the next ID.
     */
    public long next() {
        return next++;
    }
}
