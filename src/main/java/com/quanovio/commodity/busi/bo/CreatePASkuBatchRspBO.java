/*
 * Extends the shared response base with batch results: a total count, a fail count, the per-item
 * creation results and the failed agreement SKU entries.
 */
package com.quanovio.commodity.busi.bo;

import com.elreno.commodity.busi.bo.supply.CreatePASkuRspBO;
import com.quanovio.commodity.busi.vo.FailAgrSkuIdsVO;
import com.quanovio.plugin.base.bo.RspBaseBO;

import java.util.List;

public class CreatePASkuBatchRspBO extends RspBaseBO {

    /**
     * Redeclared so this subclass has its own serialization version id.
     */
    private static final long serialVersionUID = 1L;

    private Integer totalCount;

    /**
     * The two counts and the two lists are set independently; nothing here keeps failCount equal
     * to the size of failAgrSkuIdsVOs, or totalCount equal to any sum.
     */
    private Integer failCount;

    private List<CreatePASkuRspBO> createPASkuRspBOs;

    private List<FailAgrSkuIdsVO> failAgrSkuIdsVOs;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getFailCount() {
        return failCount;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public List<CreatePASkuRspBO> getCreatePASkuRspBOs() {
        return createPASkuRspBOs;
    }

    public void setCreatePASkuRspBOs(List<CreatePASkuRspBO> createPASkuRspBOs) {
        this.createPASkuRspBOs = createPASkuRspBOs;
    }

    public List<FailAgrSkuIdsVO> getFailAgrSkuIdsVOs() {
        return failAgrSkuIdsVOs;
    }

    public void setFailAgrSkuIdsVOs(List<FailAgrSkuIdsVO> failAgrSkuIdsVOs) {
        this.failAgrSkuIdsVOs = failAgrSkuIdsVOs;
    }
}
