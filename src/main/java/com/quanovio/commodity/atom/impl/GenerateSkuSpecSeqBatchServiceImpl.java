/*
 * Fetches count sequence values by calling the injected mapper once per value, in order.
 */
package com.quanovio.commodity.atom.impl;

import com.quanovio.commodity.atom.GenerateSkuSpecSeqBatchService;
import com.elreno.commodity.dao.SkuSpecMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量取序列值：返回count个
 */
public class GenerateSkuSpecSeqBatchServiceImpl implements GenerateSkuSpecSeqBatchService {

    private SkuSpecMapper skuSpecMapper;

    public void setSkuSpecMapper(SkuSpecMapper skuSpecMapper) {
        this.skuSpecMapper = skuSpecMapper;
    }

    @Override
    public List<Long> generateSkuSpecSeqBatch(int count) {
        // The list is presized to count so it does not regrow; count 0 returns an empty list with
        // no mapper call.
        List<Long> seqs = new ArrayList<Long>(count);
        for (int i = 0; i < count; i++) {
            seqs.add(skuSpecMapper.generateSkuSpecSeq());
        }
        return seqs;
    }
}
