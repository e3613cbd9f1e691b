/*
 * Declares a property-definition lookup by property name and a parameterless query returning a
 * list of definitions.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.CommodityPropDef;

import java.util.List;

public interface CommodityPropDefMapper {

    CommodityPropDef selectDefIdByPropName(String propName);

    List<CommodityPropDef> selectPropDefs();
}
