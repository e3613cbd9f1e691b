/*
 * Declares one lookup returning measure-unit rows for a list of unit names.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CommodityMeasure;

import java.util.List;

/**
 * 计量单位
 */
public interface CommodityMeasureMapper {

    List<CommodityMeasure> selectByMeasureNames(List<String> measureNames);
}
