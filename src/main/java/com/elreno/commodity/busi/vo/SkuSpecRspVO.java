/*
 * Holds query conditions for SKU specifications: a supplier id, a single property name and value,
 * a list of property names and a list of SKU ids. It is Serializable, has no logic, and every
 * field starts null.
 */
package com.elreno.commodity.busi.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格查询条件
 */
public class SkuSpecRspVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private String propName;

    private String propValue;

    /**
     * Both lists are stored and returned as the caller's own objects, so later changes to a list
     * that was passed in show through this object.
     */
    private List<String> propNameList;

    private List<Long> skuIdList;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public List<String> getPropNameList() {
        return propNameList;
    }

    public void setPropNameList(List<String> propNameList) {
        this.propNameList = propNameList;
    }

    public List<Long> getSkuIdList() {
        return skuIdList;
    }

    public void setSkuIdList(List<Long> skuIdList) {
        this.skuIdList = skuIdList;
    }
}
