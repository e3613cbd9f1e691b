/*
 * Declares commodity access: insertSelective, lookup by type and supplier for one type ID or a
 * type-ID list, and a generated Long sequence number.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.Commodity;

import java.util.List;

public interface CommodityMapper {

    int insertSelective(Commodity record);

    Commodity selectByTypeIdAndSupplierId(Long commodityTypeId, Long supplierId);

    List<Commodity> selectCommoditysByTypeIdsAndSupplierId(List<Long> commodityTypeIds, Long supplierId);

    Long generateCommoditySeq();
}
