/*
 * Seeds id_segment rows through JdbcTemplate, then checks that the auto-configured IdGen hands out
 * IDs from each type's reserved segments and writes the new max_id back.
 */
package com.torvirio.idgen.app;

import static org.junit.jupiter.api.Assertions.*;

import com.torvirio.idgen.core.segment.BizType;
import com.torvirio.idgen.expansion.db.IdGen;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Auto-configured IdGen on H2.
 */
@SpringBootTest(properties = "spring.sql.init.schema-locations=classpath:idgen-schema.sql")
class IdGenTest {

    enum Biz implements BizType { A, B, C }

    @SpringBootApplication
    static class App {
    }

    @Autowired
    IdGen idGen;

    @Autowired
    JdbcTemplate jdbcTemplate;

    @Test
    void next() {
        jdbcTemplate.update("INSERT INTO id_segment VALUES ('A', 0, 2), ('B', 10, 2)");
        // With step 2, IDs 1 and 2 come from the segment reserved at max_id 0; ID 3 forces a
        // second reservation, 3 to 4.
        for (long i = 1; i <= 3; i++) {
            assertEquals(i, idGen.next(Biz.A));
        }
        assertEquals(11L, idGen.next(Biz.B));
        // Two reservations moved A's max_id from 0 to 4, though ID 4 is still unused.
        assertEquals(4, jdbcTemplate.queryForObject("SELECT max_id FROM id_segment WHERE biz_type = 'A'", Long.class));
        // C has no row, so queryForObject finds nothing and throws.
        assertThrows(Exception.class, () -> idGen.next(Biz.C));
    }
}
