/*
 * Catalog row pairing a Long catalog ID with its name; both fields stay null until set, since
 * nothing here assigns defaults.
 */
package com.elreno.commodity.po;

/**
 * 主数据分类
 */
public class MdmCatalogPO {

    private Long catalogId;
    private String catalogName;

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
