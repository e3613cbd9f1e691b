/*
 * Serializable wrapper for one Long skuSpecId, filled by GenerateSkuSpecSeqServiceImpl and null
 * until set.
 */
package com.elreno.commodity.atom.bo;

import java.io.Serializable;

public class GenerateSkuSpecSeqRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuSpecId;

    public Long getSkuSpecId() {
        return skuSpecId;
    }

    public void setSkuSpecId(Long skuSpecId) {
        this.skuSpecId = skuSpecId;
    }
}
