/*
 * Serializable transfer object for one property value: its list ID, owning definition ID, code,
 * value, creation time and a Byte delete flag, exposed through plain accessors. It mirrors the
 * four PropValueList fields and adds the last two.
 */
package com.elreno.commodity.intfce.bo;

import java.io.Serializable;
import java.util.Date;

public class PropValueListConsumerBO implements Serializable {

    /**
     * Fixed at 1 so the serialization stream ID does not shift when the class is recompiled; an
     * incompatible field change then needs a new value.
     */
    private static final long serialVersionUID = 1L;

    private Long propValueListId;

    private Long commodityPropDefId;

    private String propCode;

    private String propValue;

    private Date createTime;

    /**
     * Byte here, whereas SkuSyncExceptionLogBO uses Integer for isDelete, so values must be
     * converted when copied between them.
     */
    private Byte isDelete;

    public Long getPropValueListId() {
        return propValueListId;
    }

    public void setPropValueListId(Long propValueListId) {
        this.propValueListId = propValueListId;
    }

    public Long getCommodityPropDefId() {
        return commodityPropDefId;
    }

    public void setCommodityPropDefId(Long commodityPropDefId) {
        this.commodityPropDefId = commodityPropDefId;
    }

    public String getPropCode() {
        return propCode;
    }

    public void setPropCode(String propCode) {
        this.propCode = propCode;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Byte getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Byte isDelete) {
        this.isDelete = isDelete;
    }
}
