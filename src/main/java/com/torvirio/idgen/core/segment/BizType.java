package com.torvirio.idgen.core.segment;

/**
 * A business type; its name is the key of its row in the id_segment table.
 */
public interface BizType {

    /**
     * The business type's name.
     */
    String name();
}
