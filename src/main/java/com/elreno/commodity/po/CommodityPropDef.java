/*
 * Property definition row pairing a Long ID with a property name.
 */
package com.elreno.commodity.po;

/**
 * 商品属性定义
 */
public class CommodityPropDef {

    private Long commodityPropDefId;
    /**
     * CommodityPropDefMapper.selectDefIdByPropName looks up a definition by this name and returns
     * the whole object.
     */
    private String propName;

    public Long getCommodityPropDefId() {
        return commodityPropDefId;
    }

    public void setCommodityPropDefId(Long commodityPropDefId) {
        this.commodityPropDefId = commodityPropDefId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }
}
