/*
 * Spring configuration that wires default beans in a chain: a JdbcTemplate over the DataSource, a
 * database-backed IdSegmentResource built on that template, then an IdGen built on that resource.
 * Each default is created only when no bean of the same type already exists, so an application can
 * replace any link in the chain with its own bean.
 */
package com.torvirio.idgen.expansion.db;

import com.torvirio.idgen.expansion.db.resource.DefaultIdSegmentResource;
import com.torvirio.idgen.expansion.db.resource.IdSegmentResource;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 缺省的IdGen Bean定义
 *
 */
@Configuration
public class IdGenBeanAutoConfig {

    @Bean
    @ConditionalOnMissingBean(JdbcTemplate.class)
    public JdbcTemplate jdbcTemplate(@Autowired DataSource dataSource){
        return  new JdbcTemplate(dataSource);
    }

    @Bean
    @ConditionalOnMissingBean(IdSegmentResource.class)
    public IdSegmentResource defaultIdSegmentResource(@Autowired JdbcTemplate jdbcTemplate){
        return new DefaultIdSegmentResource(jdbcTemplate);
    }

    /**
     * Skipped when no IdSegmentResource bean is registered at evaluation time; the method above
     * supplies one unless the application defines its own.
     */
    @Bean
    @ConditionalOnBean(IdSegmentResource.class)
    @ConditionalOnMissingBean(IdGen.class)
    public IdGen defaultIdGen(@Autowired IdSegmentResource idSegmentResource){
        return new DefaultIdGen(idSegmentResource);
    }
}
