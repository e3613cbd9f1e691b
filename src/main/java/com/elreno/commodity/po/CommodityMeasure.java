/*
 * Serializable unit-of-measure row holding a name and an Integer type.
 */
package com.elreno.commodity.po;

import java.io.Serializable;

/**
 * 计量单位
 */
public class CommodityMeasure implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Matched by CommodityMeasureMapper.selectByMeasureNames, which takes a list of these names.
     */
    private String measureName;

    private Integer measureType;

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public Integer getMeasureType() {
        return measureType;
    }

    public void setMeasureType(Integer measureType) {
        this.measureType = measureType;
    }
}
