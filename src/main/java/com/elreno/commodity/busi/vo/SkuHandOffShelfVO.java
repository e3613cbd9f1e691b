/*
 * Groups one supplier id with a list of SKU ids as the conditions for a batch status change.
 * Unlike most classes here, it is not Serializable.
 */
package com.elreno.commodity.busi.vo;

import java.util.List;

/**
 * 单品状态批量变更条件
 */
public class SkuHandOffShelfVO {

    private Long supplierId;
    private List<Long> skuIds;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public List<Long> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<Long> skuIds) {
        this.skuIds = skuIds;
    }
}
