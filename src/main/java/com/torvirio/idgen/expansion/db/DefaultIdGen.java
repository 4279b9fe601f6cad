package com.torvirio.idgen.expansion.db;

import com.torvirio.idgen.core.segment.BizType;
import com.torvirio.idgen.core.segment.ID;
import com.torvirio.idgen.expansion.db.resource.IdSegmentResource;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out Long IDs from one segment per business type.
 */
public class DefaultIdGen implements IdGen {

    /**
     * Only touched inside the synchronized next, because HashMap alone is not thread-safe.
     */
    private final Map<BizType, ID> segments = new HashMap<>();

    private final IdSegmentResource idSegmentResource;

    public DefaultIdGen(IdSegmentResource idSegmentResource) {
        this.idSegmentResource = idSegmentResource;
    }

    /**
     * Takes a new segment when the held one is used up.
     */
    @Override
    public synchronized Long next(BizType bizType) {
        ID id = segments.get(bizType);
        if (id == null || !id.hasNext()) {
            // Reserves a fresh segment from the table when none is held or the held one is spent.
            segments.put(bizType, id = idSegmentResource.getIdSegment(bizType));
        }
        return id.next();
    }
}
