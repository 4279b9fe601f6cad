/*
 * Contract for obtaining an initial snowflake worker id and periodically keeping it alive.
 */
package com.torvirio.idgen.expansion.snowflake;

public interface WorkIdConfig {

    /**
     * 初始化保持获取默认的workId
     */
    long initWorkId() throws Exception;

    /**
     * 定时保持存活workId
     */
    void keepLive();
}
