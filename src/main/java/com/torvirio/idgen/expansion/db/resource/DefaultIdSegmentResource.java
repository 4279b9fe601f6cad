package com.torvirio.idgen.expansion.db.resource;

import com.torvirio.idgen.core.segment.BizType;
import com.torvirio.idgen.core.segment.ID;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Reserves segments in the id_segment table.
 */
public class DefaultIdSegmentResource implements IdSegmentResource {

    private final JdbcTemplate jdbcTemplate;

    public DefaultIdSegmentResource(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * Moves max_id on by step; the update lands only if max_id is still the value read.
     */
    @Override
    public ID getIdSegment(BizType bizType) {
        // Retries until this call's update wins. A concurrent reservation changes max_id, so the
        // update matches no row and the read repeats.
        while (true) {
            long[] row = jdbcTemplate.queryForObject("SELECT max_id, step FROM id_segment WHERE biz_type = ?",
                    (rs, i) -> new long[] {rs.getLong(1), rs.getLong(2)}, bizType.name());
            long last = row[0] + row[1];
            if (jdbcTemplate.update("UPDATE id_segment SET max_id = ? WHERE biz_type = ? AND max_id = ?",
                    last, bizType.name(), row[0]) == 1) {
                // With max_id 0 and step 2, this returns IDs 1 to 2 and stores max_id 2.
                return new ID(row[0] + 1, last);
            }
        }
    }
}
