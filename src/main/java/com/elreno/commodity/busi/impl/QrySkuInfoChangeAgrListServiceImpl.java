/*
 * Lists supplier agreements that match search criteria and adds to each one its count of product
 * edit records. The public method fills a single SupplierAgreement as the filter. It first takes
 * authorised organisation IDs from the sku-change-record data permission, then the request's
 * names, codes, type, dispatch flag, location, producer, vendor department and unit account. The
 * mapper runs the paged, time-bounded agreement query with that filter. For each agreement
 * returned, a separate count query sets changeNum on a copy of its properties. A missing user ID
 * is rejected up front; later failures surface as a generic BusinessException.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QrySkuInfoChangeAgrListService;
import com.elreno.commodity.busi.bo.supply.QrySkuInfoChangeAgrListReqBO;
import com.elreno.commodity.busi.bo.supply.QrySkuInfoChangeAgrListRspBO;
import com.elreno.commodity.dao.SkuInfoChangeMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.po.SupplierAgreement;
import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 *@Description:   查询有编辑记录协议列表
 *@Param:  QrySkuInfoChangeAgrListReqBO qrySkuInfoChangeAgrListReqBO 查询有编辑记录协议列表入参
 *@return:QrySkuInfoChangeAgrListRspBO  查询有编辑记录协议列表出参
 */
public class QrySkuInfoChangeAgrListServiceImpl implements QrySkuInfoChangeAgrListService {
    private static final Logger logger = LoggerFactory.getLogger(QrySkuInfoChangeAgrListServiceImpl.class);

    /**
     * Evaluated once at construction, so a log level changed afterwards does not affect the
     * guarded debug line.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    //用户BUSI
    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;
    //供应商协议
    private SupplierAgreementMapper supplierAgreementMapper;
    //商品信息变更
    private SkuInfoChangeMapper skuInfoChangeMapper;
    //用户与机构关联信息查询服务
    private SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService;
    
    /**
    *权限
    */
   @Autowired
   private PermissionCacheService permissionCacheService;

    /**
     *
     * @Description: 查询有编辑记录协议列表
     * @param: qrySkuInfoChangeAgrListReqBO 查询有编辑记录协议列表入参
     * @return: com.quanovio.plugin.base.bo.RspPageBO<QrySkuInfoChangeAgrListRspBO>  查询有编辑记录协议列表出参
     * @throws BusinessException
     */
    @Override
    public RspPageBO<QrySkuInfoChangeAgrListRspBO> qrySkuInfoChangeAgrList(QrySkuInfoChangeAgrListReqBO qrySkuInfoChangeAgrListReqBO) {

        if (isDebugEnabled) {
            logger.debug("查询有编辑记录协议列表业务服务入参：" + qrySkuInfoChangeAgrListReqBO.toString());
        }
        // Checked before the try, so this parameter error reaches the caller unchanged instead of
        // being swapped for the generic service error below.
        if (null == qrySkuInfoChangeAgrListReqBO.getUserId()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL","用户ID[userId]不能为空");
        }

        // One filter instance is shared: the permission step, getSupplierAgreement and the two
        // setters further down all write into it.
        SupplierAgreement supplierAgreement = new SupplierAgreement();

        RspPageBO<QrySkuInfoChangeAgrListRspBO> rsp = new RspPageBO<>();
        try {
            DataPermissionBean dataPermission = permissionCacheService.getDataPermission(PermissionCacheService.ResrcCode.skuChangeRecord, qrySkuInfoChangeAgrListReqBO.getUserId());
            if(dataPermission != null) {
               Set<Long> authorisedOrgIds = dataPermission.getAuthorisedOrgIds();
               // With no permission or no authorised IDs, vendorDepartmentIds stays unset on the
               // filter.
               if(authorisedOrgIds != null && !authorisedOrgIds.isEmpty()) {
                   List<Long> deptIds = new ArrayList<>(authorisedOrgIds);
                   supplierAgreement.setVendorDepartmentIds(deptIds);
               }
            }

            logger.debug("查询有编辑记录协议列表业务服务入参："+supplierAgreement.toString());

            List<QrySkuInfoChangeAgrListRspBO> list = new ArrayList<QrySkuInfoChangeAgrListRspBO>();
            //查询用户信息
            SelectUserInfoByUserIdReqBO selectUserInfoByUserIdReqBO = new SelectUserInfoByUserIdReqBO();
            selectUserInfoByUserIdReqBO.setUserId(qrySkuInfoChangeAgrListReqBO.getUserId());
            // Runs before the agreement query, so an exception here ends the listing through the
            // catch below.
            SelectUserInfoByUserIdRspBO selectUserInfoByUserIdRspBO = selectUserInfoByUserIdBusiService.selectUserInfoByUserId(selectUserInfoByUserIdReqBO);

            //获取协议概要查询条件
            supplierAgreement = getSupplierAgreement(qrySkuInfoChangeAgrListReqBO,supplierAgreement);

            // Replaced by the mapper's result; that result may be null, and the check before the
            // loop handles that case.
            List<SupplierAgreement> supplierAgreementList = new ArrayList<>();
            // The totals are later read from this page, so they describe the paged agreement
            // query.
            Page<Map<String, Object>> page = new Page<>(qrySkuInfoChangeAgrListReqBO.getPageNo(), qrySkuInfoChangeAgrListReqBO.getPageSize());

            // Set after getSupplierAgreement, which does not touch this field; a null value is
            // copied as well.
            supplierAgreement.setVendorDepartmentId(qrySkuInfoChangeAgrListReqBO.getVendorDepartmentId());
            //根据机构ID和时间查询符合条件的协议Id
            supplierAgreement.setUnitAccountId(qrySkuInfoChangeAgrListReqBO.getUnitAccountId());
            // Sign start and end times go to the mapper as separate arguments rather than on the
            // filter.
            supplierAgreementList = supplierAgreementMapper.selectAgreementsBySupplierAgreementAndTime(page,supplierAgreement,qrySkuInfoChangeAgrListReqBO.getSignStartTime(),qrySkuInfoChangeAgrListReqBO.getSignEndTime());
            //查询编辑次数
            if (supplierAgreementList != null && supplierAgreementList.size() >0){
                // Each row costs one extra count query, so a page of 20 agreements issues 21
                // queries in total, not counting the user lookup.
                for (SupplierAgreement supplierAgreement1:supplierAgreementList){
                    // The initial 0 is always overwritten by the count query, so a null from the
                    // mapper leaves changeNum null.
                    Integer changeNum = 0;
                    Long agreementId = supplierAgreement1.getAgreementId();
                    //根据协议ID查询商品编辑记录表
                    changeNum = skuInfoChangeMapper.selectByAgreementId(agreementId, null);
                    QrySkuInfoChangeAgrListRspBO qrySkuInfoChangeAgrListRspBO = new QrySkuInfoChangeAgrListRspBO();
                    // Copies properties that share a name and a compatible type; changeNum is set
                    // afterwards, so the count overrides any value copied from the agreement.
                    BeanUtils.copyProperties(supplierAgreement1, qrySkuInfoChangeAgrListRspBO);
                    qrySkuInfoChangeAgrListRspBO.setChangeNum(changeNum);
                    list.add(qrySkuInfoChangeAgrListRspBO);
                }
            }

            rsp.setRecordsTotal(page.getTotalCount());
            rsp.setTotal(page.getTotalPages());
            rsp.setRows(list);
            return rsp;
        } catch (Exception e) {
            // Catches everything inside the try, so callers only see RSP_CODE_BUSI_SERVICE_ERROR
            // for these failures.
            logger.error("查询有编辑记录协议列表业务服务出错" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询有编辑记录协议列表业务服务出错");
        }
    }

    /**
     * 获取协议的查询条件
     * @param qrySkuInfoChangeAgrListReqBO
     * @param supplierAgreement
     * @return
     */
    private SupplierAgreement getSupplierAgreement(QrySkuInfoChangeAgrListReqBO qrySkuInfoChangeAgrListReqBO,SupplierAgreement supplierAgreement){
        // Text fields are copied even when they are null.
        supplierAgreement.setAgreementName(qrySkuInfoChangeAgrListReqBO.getAgreementName());
        supplierAgreement.setPlaAgreementCode(qrySkuInfoChangeAgrListReqBO.getPlaAgreementCode());
        supplierAgreement.setEntAgreementCode(qrySkuInfoChangeAgrListReqBO.getEntAgreementCode());
        supplierAgreement.setVendorName(qrySkuInfoChangeAgrListReqBO.getVendorName());
        // The null check avoids calling byteValue on null; byteValue keeps only the low 8 bits, so
        // 2 stays 2 but 300 becomes 44.
        if (qrySkuInfoChangeAgrListReqBO.getAgreementType() != null){
            supplierAgreement.setAgreementType(qrySkuInfoChangeAgrListReqBO.getAgreementType().byteValue());
        }
        if (qrySkuInfoChangeAgrListReqBO.getIsDispatch() != null){
            supplierAgreement.setIsDispatch(qrySkuInfoChangeAgrListReqBO.getIsDispatch().byteValue());
        }
        // When agrLocation is null the filter's field is left as it was.
        if (null != qrySkuInfoChangeAgrListReqBO.getAgrLocation()){
            supplierAgreement.setAgrLocation(qrySkuInfoChangeAgrListReqBO.getAgrLocation());
        }
        supplierAgreement.setProducerName(qrySkuInfoChangeAgrListReqBO.getProducerName());
        // Returns the same instance it received, so the caller's reassignment keeps the
        // vendorDepartmentIds set earlier.
        return supplierAgreement;
    }

    public void setSelectUserInfoByUserIdBusiService(SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService) {
        this.selectUserInfoByUserIdBusiService = selectUserInfoByUserIdBusiService;
    }

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSkuInfoChangeMapper(SkuInfoChangeMapper skuInfoChangeMapper) {
        this.skuInfoChangeMapper = skuInfoChangeMapper;
    }
}
