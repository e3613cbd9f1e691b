/*
 * Records one specification value chosen for an item: the item, commodity and supplier it belongs
 * to, the spec and property group ids, the property's name, display name, value-list id and value,
 * plus audit and delete fields. It is Serializable with a fixed version id, and every field uses
 * plain accessors with no checks.
 */
package com.elreno.commodity.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品规格
 */
public class SkuSpec implements Serializable {

    /**
     * Kept at 1; changing it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id of this spec row itself, separate from commoditySpecId.
     */
    private Long skuSpecId;

    private Long skuId;

    private Long commodityId;

    private Long supplierId;

    private Long commoditySpecId;

    private Long commodityPropGrpId;

    /**
     * propName and propShowName are stored separately, so the displayed label may differ from the
     * internal name; neither is derived from the other here.
     */
    private String propName;

    private String propShowName;

    /**
     * Both propValueListId and the literal propValue are kept. Nothing here keeps them consistent,
     * so changing one does not update the other.
     */
    private Long propValueListId;

    private String propValue;

    private Long createLoginId;

    /**
     * Unlike SkuPrice, there is only an update time here and no update login id.
     */
    private Date createTime;

    private Date updateTime;

    private Integer isDelete;

    public Long getSkuSpecId() {
        return skuSpecId;
    }

    public void setSkuSpecId(Long skuSpecId) {
        this.skuSpecId = skuSpecId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getCommoditySpecId() {
        return commoditySpecId;
    }

    public void setCommoditySpecId(Long commoditySpecId) {
        this.commoditySpecId = commoditySpecId;
    }

    public Long getCommodityPropGrpId() {
        return commodityPropGrpId;
    }

    public void setCommodityPropGrpId(Long commodityPropGrpId) {
        this.commodityPropGrpId = commodityPropGrpId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropShowName() {
        return propShowName;
    }

    public void setPropShowName(String propShowName) {
        this.propShowName = propShowName;
    }

    public Long getPropValueListId() {
        return propValueListId;
    }

    public void setPropValueListId(Long propValueListId) {
        this.propValueListId = propValueListId;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public Long getCreateLoginId() {
        return createLoginId;
    }

    public void setCreateLoginId(Long createLoginId) {
        this.createLoginId = createLoginId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }
}
