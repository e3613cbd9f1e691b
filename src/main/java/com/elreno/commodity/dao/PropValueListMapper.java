/*
 * Declares a property-value lookup that takes a PropValueList record, and a Long sequence
 * generator.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.PropValueList;

public interface PropValueListMapper {

    PropValueList selectByValue(PropValueList record);

    Long generatePropValueListSeq();
}
