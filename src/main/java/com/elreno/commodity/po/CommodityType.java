/*
 * Commodity type row linking a type ID to a catalog ID.
 */
package com.elreno.commodity.po;

/**
 * 商品业务分类
 */
public class CommodityType {

    private Long commodityTypeId;
    /**
     * Lookup key for CommodityTypeMapper, given singly or as a list of catalog IDs.
     */
    private Long catalogId;

    public Long getCommodityTypeId() {
        return commodityTypeId;
    }

    public void setCommodityTypeId(Long commodityTypeId) {
        this.commodityTypeId = commodityTypeId;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }
}
