/*
 * Supplies an ID segment per business type; the default IdGen is built on it.
 */
package com.torvirio.idgen.expansion.db.resource;

import com.torvirio.idgen.core.segment.BizType;
import com.torvirio.idgen.core.segment.ID;

public interface IdSegmentResource {

     ID getIdSegment(BizType bizType);
}
