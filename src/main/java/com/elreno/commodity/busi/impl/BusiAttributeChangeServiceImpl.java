/*
 * Applies a supplier's change to one SKU's description fields and spec values, with the SKU found
 * by supplier ID and external SKU ID. updateAttributeChange checks both IDs and loads the stored
 * Sku. It then calls updateSku and updateSkuSpec in that order, and each writes only values that
 * differ from what is stored. updateSkuSpec matches each stored spec to the requested name/value
 * pairs through the spec's extension property name. A spec whose name cannot be resolved is
 * reported as a sync exception log message through the producer instead of being updated. Any
 * failure in these steps reaches the caller as a BusinessException.
 */
package com.elreno.commodity.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.elreno.commodity.busi.BusiAttributeChangeService;
import com.elreno.commodity.busi.bo.AttributeExtPropChangeVO;
import com.elreno.commodity.busi.bo.BusiAttributeChangeReqBO;
import com.elreno.commodity.busi.bo.BusiAttributeChangeRspBO;
import com.elreno.commodity.constant.Constant;
import com.elreno.commodity.dao.ExtCommodityPropDefMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuSpecMapper;
import com.elreno.commodity.intfce.bo.SkuSyncExceptionLogBO;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuSpec;
import com.elreno.commodity.po.SkuSyncExceptionLog;
import com.quanovio.commodity.config.TopicConfig;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.common.util.MoneyUtils;
import com.quanovio.plugin.mq.proxy.ProxyMessage;
import com.quanovio.plugin.mq.proxy.ProxyMessageProducer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class BusiAttributeChangeServiceImpl implements BusiAttributeChangeService {

    private static final Logger logger = LoggerFactory.getLogger (BusiAttributeChangeServiceImpl.class);

    /**
     * Evaluated once when the class initialises, so a later change of the logger level at runtime
     * does not switch the debug logging on or off here.
     */
    private static final boolean isDebugEnabled = logger.isDebugEnabled ();

    private SkuMapper skuMapper;

    private SkuSpecMapper skuSpecMapper;
    
	private ExtCommodityPropDefMapper extCommodityPropDefMapper;

    @Resource
    private TopicConfig topicConfig;

    @Resource(name = "skuSyncExceptionLogInstProducer")
    private ProxyMessageProducer producer;
    
    public void setSkuMapper(SkuMapper skuMapper) {
		this.skuMapper = skuMapper;
	}

	public void setSkuSpecMapper(SkuSpecMapper skuSpecMapper) {
		this.skuSpecMapper = skuSpecMapper;
	}

	public void setExtCommodityPropDefMapper(
			ExtCommodityPropDefMapper extCommodityPropDefMapper) {
		this.extCommodityPropDefMapper = extCommodityPropDefMapper;
	}

	@Override
    public BusiAttributeChangeRspBO updateAttributeChange(BusiAttributeChangeReqBO busiAttributeChangeReqBO) {

        if (isDebugEnabled) {
            logger.debug ("商品介绍及规格参数变更业务服务入参：" + busiAttributeChangeReqBO.toString ());
        }

        // 供应商ID
        if (null == busiAttributeChangeReqBO.getSupplierId()) {
            throw new BusinessException ("RSP_CODE_PARA_NOT_NULL", "商品介绍及规格参数变更业务服务必填参数[supplierId]为空");
        }

        // 外部商品编码
        if (null == busiAttributeChangeReqBO.getExtSkuId()) {
            throw new BusinessException ("RSP_CODE_PARA_NOT_NULL", "商品介绍及规格参数变更业务服务必填参数[extSkuId]为空");
        }


        // The two required-parameter checks sit before this try, so their BusinessExceptions reach
        // the caller unwrapped; everything after passes through the catch below.
        try {

            // A null result means no SKU matches both the external SKU ID and the supplier ID.
            Sku oldSku = skuMapper.selectByExtSkuIdAndSupplierId(busiAttributeChangeReqBO.getExtSkuId(),busiAttributeChangeReqBO.getSupplierId());
            if (null == oldSku) {
                if (isDebugEnabled) {
                    logger.debug ("商品介绍及规格参数变更业务服务根据SKUID查询SKU不存在");
                }
                throw new BusinessException ("RSP_CODE_SKU_NOT_EXIST", "根据SKUID查询SKU不存在");
            }

            //修改商品
            updateSku(busiAttributeChangeReqBO, oldSku);

            //修改单品规格
            updateSkuSpec(busiAttributeChangeReqBO, oldSku);

            //修改成功返回编码
            BusiAttributeChangeRspBO busiAttributeChangeRspBO = new BusiAttributeChangeRspBO();
            // Success is only reported when both updates return normally; any exception from them
            // ends in the catch instead.
            busiAttributeChangeRspBO.setIsSuccess(true);

            return busiAttributeChangeRspBO;
        } catch (Exception e) {
            logger.error ("商品介绍及规格参数变更业务服务失败:" + e);
            String resultCode = "";

                // A BusinessException keeps its code and gets this prefix on its message,
                // including the not-found case above; the helper methods throw with a null code,
                // which isEmpty treats as empty, so e.g. a failed spec update surfaces as
                // RSP_CODE_BUSI_SERVICE_ERROR with message prefix plus "单品规格变更失败".
                if (e instanceof BusinessException) {
                    if(StringUtils.isEmpty(((BusinessException)e).getMsgCode())){
                        resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
                    }else {
                        resultCode = ((BusinessException)e).getMsgCode();
                    }
                    throw new BusinessException (resultCode, "商品介绍及规格参数变更业务服务" + e.getMessage ());
                }

            // Non-business exceptions lose their message here; only the log line above keeps it.
            throw new BusinessException ("RSP_CODE_BUSI_SERVICE_ERROR", "商品介绍及规格参数变更业务服务失败");
        }

    }

    /**
     * 修改sku信息
     */
    private void updateSku(BusiAttributeChangeReqBO busiAttributeChangeReqBO, Sku oldSku) {
        try {
            // The new Sku carries only the key fields plus fields that changed, so unchanged
            // columns are left null in the update object.
            Sku sku = new Sku();

            sku.setSkuId(oldSku.getSkuId());

            sku.setSupplierId(oldSku.getSupplierId());

            // Stays false when no field differs, in which case neither the update time nor the row
            // is written.
            Boolean updateFlag = false;
            // 商品名称
            if (null != busiAttributeChangeReqBO.getSkuName() && !busiAttributeChangeReqBO.getSkuName().equals(oldSku.getSkuName())) {
                sku.setSkuName(busiAttributeChangeReqBO.getSkuName());
                updateFlag = true;
            }

            // 商品主图片
            if (!StringUtils.isEmpty(oldSku.getSkuMainPicUrl())) {
                if (!oldSku.getSkuMainPicUrl().equals(busiAttributeChangeReqBO.getSkuMainPicUrl())) {
                    sku.setSkuMainPicUrl(busiAttributeChangeReqBO.getSkuMainPicUrl());
                    updateFlag = true;
                }
            }else{
                // When the stored URL is null or empty, any non-null request value, an empty
                // string included, counts as a change.
                if (null!=busiAttributeChangeReqBO.getSkuMainPicUrl()){
                    sku.setSkuMainPicUrl(busiAttributeChangeReqBO.getSkuMainPicUrl());
                    updateFlag = true;
                }
            }

            // 商品详情
            if (null != busiAttributeChangeReqBO.getSkuDetail() && !busiAttributeChangeReqBO.getSkuDetail().equals(oldSku.getSkuDetail())) {
                sku.setSkuDetail(busiAttributeChangeReqBO.getSkuDetail());
                updateFlag = true;
            }

            // 包装参数
            if (null != busiAttributeChangeReqBO.getPackParam() && !busiAttributeChangeReqBO.getPackParam().equals(oldSku.getPackParam())) {
                sku.setPackParam(busiAttributeChangeReqBO.getPackParam());
                updateFlag = true;
            }

            // 详情链接
            if (null != busiAttributeChangeReqBO.getSkuDetailUrl() && !busiAttributeChangeReqBO.getSkuDetailUrl().equals(oldSku.getSkuDetailUrl())) {
                sku.setSkuDetailUrl(busiAttributeChangeReqBO.getSkuDetailUrl());
                updateFlag = true;
            }

            // 库存
            if (null != busiAttributeChangeReqBO.getStoreNumber() && !MoneyUtils.BigDecimal2Long(busiAttributeChangeReqBO.getStoreNumber()).equals(oldSku.getStoreNumber())) {
                sku.setStoreNumber(MoneyUtils.BigDecimal2Long(busiAttributeChangeReqBO.getStoreNumber()));
                updateFlag = true;
            }

            // 品牌名称
            if (null != busiAttributeChangeReqBO.getBrandName() && !busiAttributeChangeReqBO.getBrandName().equals(oldSku.getBrandName())) {
                sku.setBrandName(busiAttributeChangeReqBO.getBrandName());
                updateFlag = true;
            }

            // MOQ
            if (null != busiAttributeChangeReqBO.getMoq() && !busiAttributeChangeReqBO.getMoq().equals(oldSku.getMoq())) {
                sku.setMoq(busiAttributeChangeReqBO.getMoq());
                updateFlag = true;
            }

            // 预计发货时间
            if (null != busiAttributeChangeReqBO.getPreDeliverDay() && !busiAttributeChangeReqBO.getPreDeliverDay().equals(oldSku.getPreDeliverDay())) {
                sku.setPreDeliverDay(busiAttributeChangeReqBO.getPreDeliverDay());
                updateFlag = true;
            }

            if (updateFlag) {
                sku.setUpdateTime(new Date());
                skuMapper.updateByPrimaryKeySelective(sku, oldSku.getSupplierId());
            }
        } catch (Exception e) {
            logger.error ("商品信息失败:" + e);
            // A null message code is passed on purpose-neutral terms to the caller, whose catch
            // maps it to RSP_CODE_BUSI_SERVICE_ERROR.
            throw new BusinessException (null, "商品信息失败");
        }
    }

    /**
     * 修改单品规格
     */
    private void updateSkuSpec(BusiAttributeChangeReqBO busiAttributeChangeReqBO, Sku oldSku) {
        try {
            // 查询单品规格信息
            List<SkuSpec> oldSkuSpecs = skuSpecMapper.selectBySkuIdAndSupplierId(oldSku.getSkuId(), oldSku.getCommodityId(), oldSku.getSupplierId());

            // Nothing is read or written further when the request has no property changes or the
            // SKU has no stored specs.
            if (null == busiAttributeChangeReqBO.getAttributeExtPropChanges() || null == oldSkuSpecs || busiAttributeChangeReqBO.getAttributeExtPropChanges().isEmpty() || oldSkuSpecs.isEmpty()) {
                return;
            }

            List<SkuSpec> newSkuSpecs = new ArrayList<>();

            for (SkuSpec skuSpec : oldSkuSpecs) {
                // 查询商品拓展属性名称
                String extPropName = qryExtAttributeName(skuSpec.getCommoditySpecId(), skuSpec.getSupplierId());

                String extPropValue = null;

                if (!StringUtils.isEmpty(extPropName)) {
                    // The first change entry whose name equals the spec's name wins; later entries
                    // with the same name are ignored. An entry with a null name throws, which the
                    // catch turns into a spec update failure.
                    for (AttributeExtPropChangeVO attributeExtPropChangeVO : busiAttributeChangeReqBO.getAttributeExtPropChanges()) {
                        if (attributeExtPropChangeVO.getExtPropName().equals(extPropName)) {
                            extPropValue = attributeExtPropChangeVO.getExtPropValue();
                            break;
                        }
                    }

                    // A matching entry with a null value, or a value equal to the stored one,
                    // leaves the spec untouched.
                    if (null != extPropValue && !extPropValue.equals(skuSpec.getPropValue())) {

                        SkuSpec newSkuSpec = new SkuSpec();

                        newSkuSpec.setPropValue(extPropValue);

                        newSkuSpec.setSkuSpecId(skuSpec.getSkuSpecId());

                        newSkuSpec.setSupplierId(skuSpec.getSupplierId());

                        newSkuSpec.setSkuId(skuSpec.getSkuId());

                        newSkuSpec.setUpdateTime(new Date());

                        newSkuSpecs.add(newSkuSpec);
                    }
                } else {
                    logger.info("商品属性对应关系不存在,属性ID为[" + skuSpec.getCommoditySpecId() + "]");
                    String errorMsg = "商品属性对应关系不存在,属性ID为[" + skuSpec.getCommoditySpecId() + "]";
                    // If sending fails, the exception leaves the loop and no spec update in the
                    // batch is written.
                    sendMsgForSkuSyncExceptionLog(oldSku, errorMsg);
                }
            }

            // All changed specs go to the database in one batch after the loop, and only when at
            // least one changed.
            if (!newSkuSpecs.isEmpty()) {
                skuSpecMapper.batchUpdate(newSkuSpecs);
            }
        } catch (Exception e) {
            logger.error ("单品规格变更失败:" + e);
            throw new BusinessException (null, "单品规格变更失败");
        }
    }

    /**
     * 查询拓展属性名称
     * <p>
     * 根据商品拓展属性ID和供应商ID查询拓展属性名称
     *
     * @param commodityDefId 商品拓展属性ID
     * @param supplierId 供应商ID
     * @return 拓展属性名称
     */
    private String qryExtAttributeName(Long commodityDefId, Long supplierId) {

        // The result is returned as-is; updateSkuSpec treats null and empty the same.
        String extAttributeName = extCommodityPropDefMapper.selectByCommodityDefId(commodityDefId, supplierId);

        return extAttributeName;
    }

    /**
     * 发送SKU单品同步异常信息消息方法
     *
     * <p>根据消息队列服务消息服务，向消息队列发送消息；</p>
     *
     * @param sku 出现异常的单品
     * @param errorMsg 错误消息
     */
    private void sendMsgForSkuSyncExceptionLog(Sku sku, String errorMsg) {
        // Created outside the first try so the second try can serialise it.
        SkuSyncExceptionLogBO skuSyncExceptionLogBO = new SkuSyncExceptionLogBO();

        try {

            SkuSyncExceptionLog skuSyncExceptionLog = new SkuSyncExceptionLog();

            //外部商品ID
            skuSyncExceptionLog.setExtSkuId(sku.getExtSkuId());

            //第三方中文名称
            skuSyncExceptionLog.setSkuName(sku.getSkuName());

            //第三方访问地址
            skuSyncExceptionLog.setSkuLocation(sku.getSkuLocation());

            //供应商主键
            skuSyncExceptionLog.setSupplierId(sku.getSupplierId());

            //商品目录
            skuSyncExceptionLog.setSkuCatalog(String.valueOf(sku.getCommodityTypeId()));

            //创建时间
            skuSyncExceptionLog.setCreateTime(new Date());

            //是否删除
            skuSyncExceptionLog.setIsDelete(Constant.IS_DELETE);

            //错误消息
            skuSyncExceptionLog.setErrorMsg(errorMsg);

            // commons-beanutils takes the destination first, so properties are copied from the log
            // entity into the BO by matching names.
            BeanUtils.copyProperties(skuSyncExceptionLogBO, skuSyncExceptionLog);

        } catch (Exception e) {
            logger.error("SKU生成业务服务初始化单品同步异常日志失败" + e);
            throw new BusinessException(null, "初始化单品同步异常日志失败");
        }

        try {
            // The message body is the BO as JSON; topic and tag both come from TopicConfig.
            // Failures in either step are rethrown with a null code.
            producer.sendOneway(new ProxyMessage(topicConfig.getSkuSyncInsertTopicName(),
                    topicConfig.getSkuSyncInsertTagName(), JSONObject.toJSONString(skuSyncExceptionLogBO)));
        } catch (Exception e) {
            logger.error("SKU生成业务服务发送初始化单品同步异常日志消息失败" + e);
            throw new BusinessException(null, "发送初始化单品同步异常日志消息失败");
        }

    }

}
