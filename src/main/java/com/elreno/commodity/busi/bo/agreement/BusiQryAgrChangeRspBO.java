/*
 * Response carrying two view objects beside the members inherited from RspBaseBO; each starts null
 * and is set on its own, so a reader must null-check both.
 */
package com.elreno.commodity.busi.bo.agreement;

import com.elreno.commodity.busi.vo.agreement.AgreementChangeDetailVO;
import com.elreno.commodity.busi.vo.agreement.AgreementQueryDetailVO;
import com.quanovio.plugin.base.bo.RspBaseBO;

public class BusiQryAgrChangeRspBO extends RspBaseBO {

    /**
     * Accessor names follow the aggrement spelling, e.g. getAggrementChangeDetailVO, which
     * name-based mapping must match.
     */
    private AgreementChangeDetailVO aggrementChangeDetailVO;
    private AgreementQueryDetailVO aggrementQueryDetailVO;

    public AgreementChangeDetailVO getAggrementChangeDetailVO() {
        return aggrementChangeDetailVO;
    }

    public void setAggrementChangeDetailVO(AgreementChangeDetailVO aggrementChangeDetailVO) {
        this.aggrementChangeDetailVO = aggrementChangeDetailVO;
    }

    public AgreementQueryDetailVO getAggrementQueryDetailVO() {
        return aggrementQueryDetailVO;
    }

    public void setAggrementQueryDetailVO(AgreementQueryDetailVO aggrementQueryDetailVO) {
        this.aggrementQueryDetailVO = aggrementQueryDetailVO;
    }
}
