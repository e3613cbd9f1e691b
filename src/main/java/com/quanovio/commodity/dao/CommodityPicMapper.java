/*
 * Declares single and batch inserts of CommodityPic records, plus a call that returns the next
 * sequence value.
 */
package com.quanovio.commodity.dao;

import com.quanovio.commodity.dao.po.CommodityPic;

import java.util.List;

public interface CommodityPicMapper {

    int insertSelective(CommodityPic record);

    int insertSelectiveBatch(List<CommodityPic> list);

    Long generateCommodityPicSeq();
}
