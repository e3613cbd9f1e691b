/*
 * Property group row linking a group ID to a commodity type ID.
 */
package com.elreno.commodity.po;

/**
 * 商品属性组
 */
public class CommodityPropGrp {

    private Long commodityPropGrpId;
    /**
     * The key CommodityPropGrpMapper reads groups by, for one type ID or for a list of them.
     */
    private Long commodityTypeId;

    public Long getCommodityPropGrpId() {
        return commodityPropGrpId;
    }

    public void setCommodityPropGrpId(Long commodityPropGrpId) {
        this.commodityPropGrpId = commodityPropGrpId;
    }

    public Long getCommodityTypeId() {
        return commodityTypeId;
    }

    public void setCommodityTypeId(Long commodityTypeId) {
        this.commodityTypeId = commodityTypeId;
    }
}
