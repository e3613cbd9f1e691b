/*
 * Pairs a Long material id with a free-text reason for one failed row, as listed in
 * CreatePASkuFromExcelRspBO.
 */
package com.quanovio.commodity.busi.distribute.web.bo;

import java.io.Serializable;

public class FailMaterialBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long materialId;

    private String failDesc;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getFailDesc() {
        return failDesc;
    }

    public void setFailDesc(String failDesc) {
        this.failDesc = failDesc;
    }
}
