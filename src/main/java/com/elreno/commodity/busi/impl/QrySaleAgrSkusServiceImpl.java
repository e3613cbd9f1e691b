/*
 * Lists SKUs on sale under supplier agreements, one page at a time, and fills each row with model,
 * spec, prices, agreement details and a producer telephone. The caller's request object is changed
 * in place (supplier id, SKU id list, department filter) and then reused as the parameter for the
 * paged SKU query and the agreement query. An optional model filter first narrows the work to
 * matching SKU ids. Later lookups are batched by SKU id or agreement id, and their results are
 * joined back through an in-memory map keyed by SKU id.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.vo.SkuSpecRspVO;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuPriceMapper;
import com.elreno.commodity.dao.SkuSpecMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.po.SkuPrice;
import com.elreno.commodity.po.SkuSpec;
import com.elreno.commodity.po.SupplierAgreement;
import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;
import com.quanovio.commodity.busi.distribute.web.QrySaleAgrSkusService;
import com.quanovio.commodity.busi.distribute.web.bo.QrySaleAgrSkusReqBO;
import com.quanovio.commodity.busi.distribute.web.bo.QrySaleAgrSkusRspBO;
import com.quanovio.commodity.busi.exhibit.web.extend.QueryTelephonesByUidsExtService;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.common.util.MoneyUtils;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qrySaleAgrSkusService")
public class QrySaleAgrSkusServiceImpl implements QrySaleAgrSkusService {

    private final static Logger logger = LoggerFactory.getLogger(QrySaleAgrSkusService.class);

    /**
     * Read once when the instance is built, so a later change to the logger level does not affect
     * the guarded debug line in qrySaleAgrSkus.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private SupplierAgreementMapper supplierAgreementMapper;

    @Autowired
    private SkuMapper skuMapper;

    @Autowired
    private SkuSpecMapper skuSpecMapper;

    @Autowired
    private SkuPriceMapper skuPriceMapper;

    @Autowired
    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;

    @Autowired
    private QueryTelephonesByUidsExtService queryTelephonesByUidsExtService;

    @Autowired
    private PermissionCacheService permissionCacheService;

    /**
     * Property names matched against the SKU spec rows: the model name drives both the model
     * filter and the model column, and the spec name fills the spec column.
     */
    public static final String PROP_NAME_MODEL = "型号";

    public static final String PROP_NAME_SPEC = "规格";



    /**
     * The flag picks both the permission resource code and the SKU query: 1 uses skuBill with
     * selectSaleAgrSku, and any other value uses skuBilly with selectSaleAgrSkuManage.
     */
    @Override
    public RspPageBO<QrySaleAgrSkusRspBO> qrySaleAgrSkus(QrySaleAgrSkusReqBO qrySaleAgrSkusReqBO, Integer flag) {
        if (this.isDebugEnabled) {
            logger.debug("在售商品清单列表业务服务入参：" + qrySaleAgrSkusReqBO.toString());
        }
        RspPageBO<QrySaleAgrSkusRspBO> rspPageBO = new RspPageBO<QrySaleAgrSkusRspBO>();
        // Set before any work, so every return path, including the early empty one, reports
        // success.
        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("成功");
        Long supplierId = null;
        Long comdId = qrySaleAgrSkusReqBO.getComdId();
        Long orgId = null;
        DataPermissionBean dataPermission = null;
        // Only when protalOrManage is "0" is the user looked up; supplierId then comes from the
        // user's company id, otherwise it stays null.
        if ("0".equals(qrySaleAgrSkusReqBO.getProtalOrManage())) {//门户
            SelectUserInfoByUserIdReqBO selectUserInfoByUserIdReqBO = new SelectUserInfoByUserIdReqBO();
            selectUserInfoByUserIdReqBO.setUserId(qrySaleAgrSkusReqBO.getUserId());
            SelectUserInfoByUserIdRspBO selectUserInfoByUserIdRspBO = this.selectUserInfoByUserIdBusiService.selectUserInfoByUserId(selectUserInfoByUserIdReqBO);
            supplierId = selectUserInfoByUserIdRspBO.getCompId();//门户就是商家用户
            orgId = selectUserInfoByUserIdRspBO.getOrgId();
        }
        if (flag == 1) {
            dataPermission = permissionCacheService.getDataPermission(PermissionCacheService.ResrcCode.skuBill, qrySaleAgrSkusReqBO.getUserId());
        } else {
            dataPermission = permissionCacheService.getDataPermission(PermissionCacheService.ResrcCode.skuBilly, qrySaleAgrSkusReqBO.getUserId());
        }
        // Written back onto the request, so the mapper calls below and the caller see this
        // supplier id.
        qrySaleAgrSkusReqBO.setSupplierId(supplierId);//设置供应商id
        List<SkuSpec> skuSpecList = null;
        // With a model given, SKUs are narrowed to those whose model property equals it for this
        // supplier; no match ends the call at once.
        if (StringUtils.isNotBlank(qrySaleAgrSkusReqBO.getModel())) {
            SkuSpecRspVO skuSpecParam = new SkuSpecRspVO();
            skuSpecParam.setSupplierId(supplierId);
            skuSpecParam.setPropName(PROP_NAME_MODEL);
            skuSpecParam.setPropValue(qrySaleAgrSkusReqBO.getModel());
            skuSpecList = this.skuSpecMapper.selectByPropAndSupplierId(skuSpecParam);
            if (skuSpecList == null || skuSpecList.isEmpty()) {
                // Empty page: the requested page number is echoed with zero records, zero pages
                // and an empty row list.
                rspPageBO.setPageNo(qrySaleAgrSkusReqBO.getPageNo());
                rspPageBO.setRecordsTotal(0);
                rspPageBO.setRows(new ArrayList<QrySaleAgrSkusRspBO>());
                rspPageBO.setTotal(0);
                return rspPageBO;
            }
        }
        //根据型号查询skuId
        List<Long> skuIds = null;
        Map<Long, String> skuIdAndModelMap = null;
        if (skuSpecList != null && skuSpecList.size() > 0) {
            skuIds = new ArrayList<Long>();
            skuIdAndModelMap = new HashMap<Long, String>();
            // Duplicate SKU ids are dropped and the first model value wins; specs (5,"A"),
            // (5,"B"), (7,"C") give skuIds [5,7] and the map {5:"A", 7:"C"}.
            for (SkuSpec skuSpec : skuSpecList) {
                if (!skuIds.contains(skuSpec.getSkuId())) {
                    skuIds.add(skuSpec.getSkuId());
                    skuIdAndModelMap.put(skuSpec.getSkuId(), skuSpec.getPropValue());//skuId和型号的映射关系
                }
            }
        }
        // The authorised org ids become the department filter only when the set is non-empty; a
        // null or empty set leaves the request's existing value in place.
        if (dataPermission != null) {
            Set<Long> authorisedOrgIds = dataPermission.getAuthorisedOrgIds();
            if (authorisedOrgIds != null && !authorisedOrgIds.isEmpty()) {
                List<Long> deptIds = new ArrayList<Long>(authorisedOrgIds);
                qrySaleAgrSkusReqBO.setVendorDepartmentIds(deptIds);
            }
        }
        // Stays null when no model filter was used.
        qrySaleAgrSkusReqBO.setSkuIdList(skuIds);
        // The page totals read at the end come from this same Page object after the mapper query
        // has been given it, so that query must run first.
        Page<QrySaleAgrSkusReqBO> page = new Page<QrySaleAgrSkusReqBO>(qrySaleAgrSkusReqBO.getPageNo(), qrySaleAgrSkusReqBO.getPageSize());
        List<QrySaleAgrSkusRspBO> qrySaleAgrSkusRspBOList = new ArrayList<>();
        if (flag == 1) {
            qrySaleAgrSkusRspBOList = skuMapper.selectSaleAgrSku(page, qrySaleAgrSkusReqBO, null);
        } else {
            // In the non-1 path the supplier id set above is replaced by the request's comdId
            // before the manage query.
            qrySaleAgrSkusReqBO.setSupplierId(comdId);
            qrySaleAgrSkusRspBOList = skuMapper.selectSaleAgrSkuManage(page, qrySaleAgrSkusReqBO);
        }
        if (qrySaleAgrSkusRspBOList != null && qrySaleAgrSkusRspBOList.size() > 0) {
            logger.debug("在售商品清单列表业务服务列表：" + qrySaleAgrSkusRspBOList.toString());
            Map<Long, QrySaleAgrSkusRspBO> skuMap = new HashMap<>();
            List<Long> skuIdList = new ArrayList<>();
            for (QrySaleAgrSkusRspBO qrySaleAgrSkusRspBO : qrySaleAgrSkusRspBOList) {
                // When the model filter ran, the model comes from the matched spec rather than
                // from the later spec lookup.
                if (skuIdAndModelMap != null) {
                    qrySaleAgrSkusRspBO.setModel(skuIdAndModelMap.get(qrySaleAgrSkusRspBO.getSkuId()));//设置型号
                }
                skuIdList.add(qrySaleAgrSkusRspBO.getSkuId());
                // A later row with the same SKU id replaces the earlier one in skuMap, so only the
                // last is enriched by the map-driven loops.
                skuMap.put(qrySaleAgrSkusRspBO.getSkuId(), qrySaleAgrSkusRspBO);
            }
            //根据sku查询价格
            List<SkuPrice> skuPriceList = skuPriceMapper.selectBySkuIdsAndSupplierId(skuIdList, null);
            List<Long> agreementIdList = new ArrayList<Long>();
            if (skuPriceList != null && skuPriceList.size() > 0) {
                // Each price row overwrites agreement and price fields on its SKU's row, so with
                // several price rows per SKU the last one read wins.
                for (SkuPrice skuPrice : skuPriceList) {
                    QrySaleAgrSkusRspBO qrySaleAgrSkusRspBO = skuMap.get(skuPrice.getSkuId());
                    qrySaleAgrSkusRspBO.setAgreementId(skuPrice.getAgreementId());
                    qrySaleAgrSkusRspBO.setAgreementSkuId(skuPrice.getAgreementSkuId());
                    // A failed amount conversion is logged and leaves the price fields unset; the
                    // loop still collects the agreement id.
                    try {
                        qrySaleAgrSkusRspBO.setSalePrice(MoneyUtils.Long2BigDecimal(skuPrice.getSalePrice()));
                        qrySaleAgrSkusRspBO.setAgreementPrice(MoneyUtils.Long2BigDecimal(skuPrice.getAgreementPrice()));
                    } catch (Exception e) {
                        logger.error("金额转换出错：", e);
                    }
                    // Agreement ids are gathered without duplicates for the single batched
                    // agreement lookup below.
                    if (!agreementIdList.contains(skuPrice.getAgreementId())) {
                        agreementIdList.add(skuPrice.getAgreementId());
                    }
                }
            }
            //根据skuId查询spec
            SkuSpecRspVO skuSpecParam = new SkuSpecRspVO();
            //根据属性名称查询
            List<String> propNameList = new ArrayList<String>();
            // The model property is fetched only when the model filter did not already supply it,
            // so filtered model values are not overwritten.
            if (skuIdAndModelMap == null) {
                propNameList.add(PROP_NAME_MODEL);
            }
            propNameList.add(PROP_NAME_SPEC);
            skuSpecParam.setPropNameList(propNameList);
            skuSpecParam.setSkuIdList(skuIdList);
            skuSpecList = skuSpecMapper.selectByPropAndSupplierId(skuSpecParam);
            if (skuSpecList != null && skuSpecList.size() > 0) {
                for (SkuSpec skuSpec : skuSpecList) {
                    QrySaleAgrSkusRspBO qrySaleAgrSkusRspBO = skuMap.get(skuSpec.getSkuId());
                    // A spec row sets at most one of model or spec, chosen by its property name;
                    // rows with other names are ignored.
                    if (PROP_NAME_MODEL.equals(skuSpec.getPropName())) {
                        qrySaleAgrSkusRspBO.setModel(skuSpec.getPropValue());
                    }
                    if (PROP_NAME_SPEC.equals(skuSpec.getPropName())) {
                        qrySaleAgrSkusRspBO.setSpec(skuSpec.getPropValue());
                    }
                }
            }
            //根据协议id查询协议相关数据
            if (agreementIdList.size() > 0) {
                // The department restriction is cleared on the shared request so the agreement
                // lookup is not filtered by the caller's authorised orgs.
                qrySaleAgrSkusReqBO.setVendorDepartmentIds(null);//清空掉查询权限
                List<SupplierAgreement> supplierAgreementList = this.supplierAgreementMapper.selectByIdsAndReqBO(agreementIdList, qrySaleAgrSkusReqBO);
                logger.debug("查询协议入参：" + qrySaleAgrSkusReqBO.toString());
                if (supplierAgreementList != null && supplierAgreementList.size() > 0) {
                    //查询协议实体类主键与信息map
                    Map<Long, SupplierAgreement> supplierAgreementMap = new HashMap<Long, SupplierAgreement>();
                    //用户id列表,根据用户id查询用户电话号码
                    List<Long> userIds = new ArrayList<Long>(supplierAgreementList.size());
                    // Producer ids are collected for one batched telephone query; agreementId keys
                    // let each SKU row find its agreement.
                    for (SupplierAgreement supplierAgreement : supplierAgreementList) {
                        supplierAgreementMap.put(supplierAgreement.getAgreementId(), supplierAgreement);
                        userIds.add(supplierAgreement.getProducerId());//往用户id列表中添加元素
                    }
                    Map<Long, String> telephoneMap = this.queryTelephonesByUidsExtService.queryTelephonesByUid(userIds);
                    for (QrySaleAgrSkusRspBO qrySaleAgrSkusRspBO : qrySaleAgrSkusRspBOList) {
                        SupplierAgreement supplierAgreement = supplierAgreementMap.get(qrySaleAgrSkusRspBO.getAgreementId());
                        // Telephone is set only when the lookup returned a non-empty map; a
                        // producer missing from it yields a null telephone.
                        if (telephoneMap != null && !telephoneMap.isEmpty()) {
                            qrySaleAgrSkusRspBO.setTelephone(telephoneMap.get(supplierAgreement.getProducerId()));//手机号
                        }
                        qrySaleAgrSkusRspBO.setPlaAgreementCode(supplierAgreement.getPlaAgreementCode());
                        qrySaleAgrSkusRspBO.setAgreementName(supplierAgreement.getAgreementName());
                        qrySaleAgrSkusRspBO.setProducerName(supplierAgreement.getProducerName());
                        qrySaleAgrSkusRspBO.setVendorContact(supplierAgreement.getVendorContact());
                        qrySaleAgrSkusRspBO.setVendorPhone(supplierAgreement.getVendorPhone());
                        qrySaleAgrSkusRspBO.setAgreementType(supplierAgreement.getAgreementType());
                        qrySaleAgrSkusRspBO.setUnitAccountName(supplierAgreement.getUnitAccountName());
                        qrySaleAgrSkusRspBO.setUnitAccountId(supplierAgreement.getUnitAccountId());
                        qrySaleAgrSkusRspBO.setVendorDepartmentId(supplierAgreement.getVendorDepartmentId());
                        qrySaleAgrSkusRspBO.setVendorDepartmentName(supplierAgreement.getVendorDepartmentName());
                        qrySaleAgrSkusRspBO.setSkuLocation(supplierAgreement.getAgrLocation());//清单sku地区
                    }
                }
            }
        }
        // Rows are returned even when the SKU query found nothing, along with the totals read from
        // the page.
        rspPageBO.setRows(qrySaleAgrSkusRspBOList);
        rspPageBO.setPageNo(page.getPageNo());
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        return rspPageBO;
    }
}
