/*
 * Serializable holder of a single guide catalog ID, with a toString for display.
 */
package com.elreno.commodity.po;

import java.io.Serializable;

public class CatalogCommodityType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Spelled guideCataLogId, unlike guideCatalogId in CommodityGuideCatalogPO, so mapping by
     * property name must use this exact spelling.
     */
    private Long guideCataLogId;

    public Long getGuideCataLogId() {
        return guideCataLogId;
    }

    public void setGuideCataLogId(Long guideCataLogId) {
        this.guideCataLogId = guideCataLogId;
    }

    @Override
    public String toString() {
        return "CatalogCommodityType{" + "guideCataLogId=" + guideCataLogId + "}";
    }
}
