/*
 * Fetches count sequence values by calling the injected mapper once per value, in order.
 */
package com.quanovio.commodity.atom.impl;

import com.quanovio.commodity.atom.GenerateCommoditySeqBatchService;
import com.elreno.commodity.dao.CommodityMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量取序列值：返回count个
 */
public class GenerateCommoditySeqBatchServiceImpl implements GenerateCommoditySeqBatchService {

    private CommodityMapper commodityMapper;

    public void setCommodityMapper(CommodityMapper commodityMapper) {
        this.commodityMapper = commodityMapper;
    }

    @Override
    public List<Long> generateCommoditySeqBatch(int count) {
        List<Long> seqs = new ArrayList<Long>(count);
        // Each pass is a separate mapper call, so count 3 means three calls and a three-element
        // list in the order the values were received.
        for (int i = 0; i < count; i++) {
            seqs.add(commodityMapper.generateCommoditySeq());
        }
        return seqs;
    }
}
