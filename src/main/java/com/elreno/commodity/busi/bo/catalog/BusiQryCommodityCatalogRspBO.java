package com.elreno.commodity.busi.bo.catalog;

import java.io.Serializable;

/**
 * Serializable holder for one catalog entry. It carries the entry's id, level, name, status,
 * channel, parent id and parent name, and its display order. Each value is reached through a
 * matching getter and setter that validates nothing.
 */
public class BusiQryCommodityCatalogRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long guideCatalogId;

    private Integer catalogLevel;

    private String catalogName;

    private Integer catalogStatus;

    private Integer channelId;

    /**
     * upperCatalogId and upperCatalogName are stored as two independent values, and nothing in
     * this class keeps them consistent with each other.
     */
    private Long upperCatalogId;

    private String upperCatalogName;

    /**
     * viewOrder is a boxed Integer, so an entry without one holds null rather than 0. Any code
     * that sorts or compares on it must handle null.
     */
    private Integer viewOrder;

    public Long getGuideCatalogId() {
        return guideCatalogId;
    }

    public void setGuideCatalogId(Long guideCatalogId) {
        this.guideCatalogId = guideCatalogId;
    }

    public Integer getCatalogLevel() {
        return catalogLevel;
    }

    public void setCatalogLevel(Integer catalogLevel) {
        this.catalogLevel = catalogLevel;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public Integer getCatalogStatus() {
        return catalogStatus;
    }

    public void setCatalogStatus(Integer catalogStatus) {
        this.catalogStatus = catalogStatus;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public Long getUpperCatalogId() {
        return upperCatalogId;
    }

    public void setUpperCatalogId(Long upperCatalogId) {
        this.upperCatalogId = upperCatalogId;
    }

    public String getUpperCatalogName() {
        return upperCatalogName;
    }

    public void setUpperCatalogName(String upperCatalogName) {
        this.upperCatalogName = upperCatalogName;
    }

    public Integer getViewOrder() {
        return viewOrder;
    }

    public void setViewOrder(Integer viewOrder) {
        this.viewOrder = viewOrder;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order. Fields that are null are printed as the
        // text null.
        return "BusiQryCommodityCatalogRspBO{" + "guideCatalogId=" + guideCatalogId + ", " + "catalogLevel=" + catalogLevel + ", " + "catalogName=" + catalogName + ", " + "catalogStatus=" + catalogStatus + ", " + "channelId=" + channelId + ", " + "upperCatalogId=" + upperCatalogId + ", " + "upperCatalogName=" + upperCatalogName + ", " + "viewOrder=" + viewOrder + "}";
    }
}
