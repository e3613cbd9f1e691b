/*
 * Holds one name/value property of a material, together with the material's id and an id for the
 * value, through bare getters and setters with no validation, so each field stays null until set.
 */
package com.quanovio.commodity.dao.po;

public class EMdmProp {

    private Long materialId;

    private String propName;

    private String propValue;

    private Long propValueId;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public Long getPropValueId() {
        return propValueId;
    }

    public void setPropValueId(Long propValueId) {
        this.propValueId = propValueId;
    }
}
