/*
 * Declares property-group queries keyed by one commodity type ID or by a list of type IDs.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CommodityPropGrp;

import java.util.List;

public interface CommodityPropGrpMapper {

    List<CommodityPropGrp> qryPowerByTypeId(Long commodityTypeId);

    List<CommodityPropGrp> qryPowerListByTypeIds(List<Long> commodityTypeIds);
}
