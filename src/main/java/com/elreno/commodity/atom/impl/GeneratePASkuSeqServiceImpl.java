/*
 * Adapts SkuMapper to GeneratePASkuSeqService, returning each mapper value wrapped in a fresh
 * GeneratePASkuSeqRspBO.
 */
package com.elreno.commodity.atom.impl;

import com.elreno.commodity.atom.GeneratePASkuSeqService;
import com.elreno.commodity.atom.bo.GeneratePASkuSeqRspBO;
import com.elreno.commodity.dao.SkuMapper;

/**
 * 取下一个序列值
 */
public class GeneratePASkuSeqServiceImpl implements GeneratePASkuSeqService {

    private SkuMapper skuMapper;

    public void setSkuMapper(SkuMapper skuMapper) {
        this.skuMapper = skuMapper;
    }

    /**
     * Throws NullPointerException when setSkuMapper was never called, since the field has no other
     * initialisation.
     */
    @Override
    public GeneratePASkuSeqRspBO generatePASkuSeq() {
        GeneratePASkuSeqRspBO rspBO = new GeneratePASkuSeqRspBO();
        rspBO.setSkuId(skuMapper.generatePASkuSeq());
        return rspBO;
    }
}
