/*
 * Contract for producing the next identifier for a business type.
 */
package com.torvirio.idgen.expansion.db;

import com.torvirio.idgen.core.segment.BizType;

public interface IdGen {

    /**
     * 获取下一个ID
     */
    Object next(BizType bizType);
}
