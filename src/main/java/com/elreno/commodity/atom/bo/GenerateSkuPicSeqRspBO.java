/*
 * Serializable wrapper for the single Long skuPicId that GenerateSkuPicSeqServiceImpl fills from
 * SkuPicMapper.
 */
package com.elreno.commodity.atom.bo;

import java.io.Serializable;

public class GenerateSkuPicSeqRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuPicId;

    public Long getSkuPicId() {
        return skuPicId;
    }

    public void setSkuPicId(Long skuPicId) {
        this.skuPicId = skuPicId;
    }
}
