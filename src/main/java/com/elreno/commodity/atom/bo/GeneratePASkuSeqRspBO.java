/*
 * Serializable wrapper for the Long skuId that GeneratePASkuSeqServiceImpl fills from SkuMapper.
 */
package com.elreno.commodity.atom.bo;

import java.io.Serializable;

public class GeneratePASkuSeqRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }
}
