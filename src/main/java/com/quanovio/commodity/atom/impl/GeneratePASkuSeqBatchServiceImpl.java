/*
 * Fetches count sequence values by calling the injected mapper once per value, in order.
 */
package com.quanovio.commodity.atom.impl;

import com.quanovio.commodity.atom.GeneratePASkuSeqBatchService;
import com.elreno.commodity.dao.SkuMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量取序列值：返回count个
 */
public class GeneratePASkuSeqBatchServiceImpl implements GeneratePASkuSeqBatchService {

    /**
     * Set through the setter before use; if it is still null, any count above zero throws
     * NullPointerException on the first call.
     */
    private SkuMapper skuMapper;

    public void setSkuMapper(SkuMapper skuMapper) {
        this.skuMapper = skuMapper;
    }

    @Override
    public List<Long> generatePASkuSeqBatch(int count) {
        List<Long> seqs = new ArrayList<Long>(count);
        for (int i = 0; i < count; i++) {
            seqs.add(skuMapper.generatePASkuSeq());
        }
        return seqs;
    }
}
