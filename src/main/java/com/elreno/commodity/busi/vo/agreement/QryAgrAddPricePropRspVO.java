/*
 * Holds an addPricePropId, a property name and an addPriceRate held as BigDecimal, with no logic.
 */
package com.elreno.commodity.busi.vo.agreement;

import java.math.BigDecimal;

public class QryAgrAddPricePropRspVO {

    private Long addPricePropId;
    private String propName;
    /**
     * BigDecimal.equals compares scale too, so 0.1 and 0.10 differ under equals; use compareTo to
     * compare rates.
     */
    private BigDecimal addPriceRate;

    public Long getAddPricePropId() {
        return addPricePropId;
    }

    public void setAddPricePropId(Long addPricePropId) {
        this.addPricePropId = addPricePropId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public BigDecimal getAddPriceRate() {
        return addPriceRate;
    }

    public void setAddPriceRate(BigDecimal addPriceRate) {
        this.addPriceRate = addPriceRate;
    }
}
