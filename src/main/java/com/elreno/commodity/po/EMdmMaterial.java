/*
 * Material row: ID, numeric code, system and catalog IDs, a long description and a main model,
 * read and written through plain accessors with no defaults.
 */
package com.elreno.commodity.po;

/**
 * 主数据物料
 */
public class EMdmMaterial {

    private Long materialId;
    /**
     * A Long, matching the List<Long> that EMdmMaterialMapper.selectMaterialListByMaterialCode
     * takes.
     */
    private Long materialCode;
    /**
     * sysId and catalogId, with materialId, are the three arguments of
     * EMdmMaterialMapper.qryPropNameAndValue.
     */
    private Long sysId;
    private Long catalogId;
    private String longDesc;
    private String mainModel;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public Long getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(Long materialCode) {
        this.materialCode = materialCode;
    }

    public Long getSysId() {
        return sysId;
    }

    public void setSysId(Long sysId) {
        this.sysId = sysId;
    }

    public Long getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Long catalogId) {
        this.catalogId = catalogId;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getMainModel() {
        return mainModel;
    }

    public void setMainModel(String mainModel) {
        this.mainModel = mainModel;
    }
}
