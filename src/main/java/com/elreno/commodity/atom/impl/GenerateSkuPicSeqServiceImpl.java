/*
 * Adapts SkuPicMapper to GenerateSkuPicSeqService, copying each mapper value into a new
 * GenerateSkuPicSeqRspBO.
 */
package com.elreno.commodity.atom.impl;

import com.elreno.commodity.atom.GenerateSkuPicSeqService;
import com.elreno.commodity.atom.bo.GenerateSkuPicSeqRspBO;
import com.elreno.commodity.dao.SkuPicMapper;

/**
 * 取下一个序列值
 */
public class GenerateSkuPicSeqServiceImpl implements GenerateSkuPicSeqService {

    private SkuPicMapper skuPicMapper;

    public void setSkuPicMapper(SkuPicMapper skuPicMapper) {
        this.skuPicMapper = skuPicMapper;
    }

    /**
     * Relies on setSkuPicMapper having been called; otherwise the mapper is null and the call
     * throws NullPointerException.
     */
    @Override
    public GenerateSkuPicSeqRspBO generateSkuPicSeq() {
        GenerateSkuPicSeqRspBO rspBO = new GenerateSkuPicSeqRspBO();
        rspBO.setSkuPicId(skuPicMapper.generateSkuPicSeq());
        return rspBO;
    }
}
