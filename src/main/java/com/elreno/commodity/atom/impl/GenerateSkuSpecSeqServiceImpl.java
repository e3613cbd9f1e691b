/*
 * Adapts SkuSpecMapper to GenerateSkuSpecSeqService by wrapping each value the mapper returns in a
 * fresh GenerateSkuSpecSeqRspBO.
 */
package com.elreno.commodity.atom.impl;

import com.elreno.commodity.atom.GenerateSkuSpecSeqService;
import com.elreno.commodity.atom.bo.GenerateSkuSpecSeqRspBO;
import com.elreno.commodity.dao.SkuSpecMapper;

/**
 * 取下一个序列值
 */
public class GenerateSkuSpecSeqServiceImpl implements GenerateSkuSpecSeqService {

    private SkuSpecMapper skuSpecMapper;

    public void setSkuSpecMapper(SkuSpecMapper skuSpecMapper) {
        this.skuSpecMapper = skuSpecMapper;
    }

    /**
     * Requires setSkuSpecMapper first; whatever Long the mapper returns, null included, becomes
     * skuSpecId unchanged.
     */
    @Override
    public GenerateSkuSpecSeqRspBO generateSkuSpecSeq() {
        GenerateSkuSpecSeqRspBO rspBO = new GenerateSkuSpecSeqRspBO();
        rspBO.setSkuSpecId(skuSpecMapper.generateSkuSpecSeq());
        return rspBO;
    }
}
