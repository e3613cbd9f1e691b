/*
 * Contract that takes changed SKU fields and extended properties in a BusiAttributeChangeReqBO and
 * reports the outcome through a Boolean isSuccess.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.BusiAttributeChangeReqBO;
import com.elreno.commodity.busi.bo.BusiAttributeChangeRspBO;

/**
 * 商品介绍及规格参数变更业务服务
 */
public interface BusiAttributeChangeService {

    BusiAttributeChangeRspBO updateAttributeChange(BusiAttributeChangeReqBO busiAttributeChangeReqBO);
}
