/*
 * Declares picture access: batch insert, sequence generation, and batch delete by SKU IDs within
 * one supplier.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuPic;

import java.util.List;

public interface SkuPicMapper {

    int insertSkuPicBatch(List<SkuPic> records);

    Long generateSkuPicSeq();

    int deleteBySkuIdBatch(List<Long> skuIds, Long supplierId);
}
