/*
 * Fetches count sequence values by calling the injected mapper once per value, in order.
 */
package com.quanovio.commodity.atom.impl;

import com.quanovio.commodity.atom.GenerateSkuPicSeqBatchService;
import com.elreno.commodity.dao.SkuPicMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量取序列值：返回count个
 */
public class GenerateSkuPicSeqBatchServiceImpl implements GenerateSkuPicSeqBatchService {

    private SkuPicMapper skuPicMapper;

    public void setSkuPicMapper(SkuPicMapper skuPicMapper) {
        this.skuPicMapper = skuPicMapper;
    }

    @Override
    public List<Long> generateSkuPicSeqBatch(int count) {
        List<Long> seqs = new ArrayList<Long>(count);
        for (int i = 0; i < count; i++) {
            // The mapper result is added exactly as returned, so a null from the mapper lands in
            // the list unchanged.
            seqs.add(skuPicMapper.generateSkuPicSeq());
        }
        return seqs;
    }
}
