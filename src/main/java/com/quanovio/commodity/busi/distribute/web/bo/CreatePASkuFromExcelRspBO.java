/*
 * Extends the shared response base with an import result: a total count, the ids created and the
 * materials that failed.
 */
package com.quanovio.commodity.busi.distribute.web.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;

import java.util.List;

public class CreatePASkuFromExcelRspBO extends RspBaseBO {

    private static final long serialVersionUID = 1L;

    /**
     * totalCount is set on its own and is not derived from the sizes of skuIds and failMaterials.
     */
    private Integer totalCount;

    private List<Long> skuIds;

    private List<FailMaterialBO> failMaterials;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<Long> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<Long> skuIds) {
        this.skuIds = skuIds;
    }

    public List<FailMaterialBO> getFailMaterials() {
        return failMaterials;
    }

    public void setFailMaterials(List<FailMaterialBO> failMaterials) {
        this.failMaterials = failMaterials;
    }
}
