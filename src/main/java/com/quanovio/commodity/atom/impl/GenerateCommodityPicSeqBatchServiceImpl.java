/*
 * Fetches count sequence values by calling CommodityPicMapper once per value and collecting the
 * results in call order.
 */
package com.quanovio.commodity.atom.impl;

import com.quanovio.commodity.atom.GenerateCommodityPicSeqBatchService;
import com.quanovio.commodity.dao.CommodityPicMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量取序列值：返回count个
 */
public class GenerateCommodityPicSeqBatchServiceImpl implements GenerateCommodityPicSeqBatchService {

    private CommodityPicMapper commodityPicMapper;

    public void setCommodityPicMapper(CommodityPicMapper commodityPicMapper) {
        this.commodityPicMapper = commodityPicMapper;
    }

    @Override
    public List<Long> generateCommodityPicSeqBatch(int count) {
        // Count 0 returns an empty list without a mapper call, and a negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        List<Long> seqs = new ArrayList<Long>(count);
        for (int i = 0; i < count; i++) {
            seqs.add(commodityPicMapper.generateCommodityPicSeq());
        }
        return seqs;
    }
}
