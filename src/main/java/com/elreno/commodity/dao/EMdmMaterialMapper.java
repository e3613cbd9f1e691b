/*
 * Declares material lookups: by primary key, by a list of Long material codes, and property
 * name/value reads, either for one material as untyped maps or for many codes as EMdmProp rows.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.EMdmMaterial;
import com.quanovio.commodity.dao.po.EMdmProp;

import java.util.List;
import java.util.Map;

public interface EMdmMaterialMapper {

    EMdmMaterial selectByPrimaryKey(Long materialId);

    /**
     * 物料属性，键 propName、propValue、propValueId
     */
    List<Map<String, Object>> qryPropNameAndValue(Long sysId, Long catalogId, Long materialId);

    List<EMdmMaterial> selectMaterialListByMaterialCode(List<Long> materialCodes);

    List<EMdmProp> qryPropNameAndValueByIn(List<Long> materialCodes);
}
