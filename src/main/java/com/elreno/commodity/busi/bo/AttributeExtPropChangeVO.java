/*
 * Name and value pair for one changed extended property, carried in the attributeExtPropChanges
 * list of BusiAttributeChangeReqBO.
 */
package com.elreno.commodity.busi.bo;

/**
 * 变更的拓展属性
 */
public class AttributeExtPropChangeVO {

    private String extPropName;
    private String extPropValue;

    public String getExtPropName() {
        return extPropName;
    }

    public void setExtPropName(String extPropName) {
        this.extPropName = extPropName;
    }

    public String getExtPropValue() {
        return extPropValue;
    }

    public void setExtPropValue(String extPropValue) {
        this.extPropValue = extPropValue;
    }

    /**
     * Used when the enclosing request's toString prints its list; a null field prints as the text
     * null, e.g. AttributeExtPropChangeVO{extPropName=color, extPropValue=null}.
     */
    @Override
    public String toString() {
        return "AttributeExtPropChangeVO{extPropName=" + extPropName + ", extPropValue=" + extPropValue + "}";
    }
}
