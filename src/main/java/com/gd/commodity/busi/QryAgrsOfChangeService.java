/*
 * Declares one paged query over agreement change records, selected by user, agreement source and a
 * type flag.
 */
package com.gd.commodity.busi;

import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;

public interface QryAgrsOfChangeService {

    RspPageBO<QryAgrsOfChangeRspBO> qryAgrsOfChange(QryAgrsOfChangeReqBO qryAgrsOfChangeReqBO);
}
