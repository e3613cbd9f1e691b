/*
 * Holds two topic and tag name pairs for message sending, read from configuration placeholders and
 * exposed through getters only.
 */
package com.quanovio.commodity.config;

import org.springframework.beans.factory.annotation.Value;

/**
 * MQ topic配置，取自config.properties
 */
public class TopicConfig {

    @Value("${SKU_SYNC_INSERT_TOPIC_NAME}")
    private String skuSyncInsertTopicName;

    @Value("${SKU_SYNC_INSERT_TAG_NAME}")
    private String skuSyncInsertTagName;

    @Value("${PROP_VALUE_LIST_TOPIC_NAME}")
    private String propValueListTopicName;

    @Value("${PROP_VALUE_LIST_TAG_NAME}")
    private String propValueListTagName;

    public String getSkuSyncInsertTopicName() {
        return skuSyncInsertTopicName;
    }

    public String getSkuSyncInsertTagName() {
        return skuSyncInsertTagName;
    }

    public String getPropValueListTopicName() {
        return propValueListTopicName;
    }

    public String getPropValueListTagName() {
        return propValueListTagName;
    }
}
