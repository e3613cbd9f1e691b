/*
 * Returns a page of supplier agreements that have off-shelf SKU log records, each with a count of
 * its off-shelf SKUs when one is found. qryHasOffShelveSkuLogAgr first checks the user ID. It then
 * narrows the request to the user's authorised organisation IDs and picks a supplier ID only when
 * isprofess is "0". Next it loads the candidate agreements for that supplier and user, keeps the
 * IDs the off-shelf log mapper returns, runs the paged agreement query and hands the rows to
 * resolveRsp, which adds one count query per row. Page totals are read back from the Page object
 * after the query.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryHasOffShelveSkuLogAgrService;
import com.elreno.commodity.busi.bo.supply.QryHasOffShelveSkuLogAgrReqBO;
import com.elreno.commodity.busi.bo.supply.QryHasOffShelveSkuLogAgrRspBO;
import com.elreno.commodity.dao.SkuOffShelveLogMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.po.SupplierAgreement;
import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 查询包含下架商品记录协议列表业务服务
 */
public class QryHasOffShelveSkuLogAgrServiceImpl implements QryHasOffShelveSkuLogAgrService {


    private static final Logger logger = LoggerFactory.getLogger(QryHasOffShelveSkuLogAgrServiceImpl.class);

    /** 是否打印debug日志 */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /***
     * 查询用户ID与供应商ID的业务服务
     */
    private SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService;

    /**
     *   协议表数据操作接口
     */
    private SupplierAgreementMapper supplierAgreementMapper;

    /**
     *  商品下架记录数据操作接口
     */
    private SkuOffShelveLogMapper skuOffShelveLogMapper;

    /**
     * Setter-injected collaborators; qryHasOffShelveSkuLogAgr and resolveRsp dereference the
     * mappers without null checks, so both must be set before the first call.
     */
    public void setSelectUserInfoByUserIdAndCompIdBusiService(SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService) {
        this.selectUserInfoByUserIdAndCompIdBusiService = selectUserInfoByUserIdAndCompIdBusiService;
    }

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSkuOffShelveLogMapper(SkuOffShelveLogMapper skuOffShelveLogMapper) {
        this.skuOffShelveLogMapper = skuOffShelveLogMapper;
    }

    /**
     * Field-injected by Spring, unlike the setter-injected fields above.
     */
    @Autowired
    private PermissionCacheService permissionCacheService;

    /**
     * 查询包含下架商品记录协议列表业务处理
     *
     * @param qryHasOffShelveSkuLogAgrReqBO
     * @return RspPageBO<QryHasOffShelveSkuLogAgrRspBO>
     * @exception BusinessException 分层异常处理
     */
    @Override
    public RspPageBO<QryHasOffShelveSkuLogAgrRspBO> qryHasOffShelveSkuLogAgr(QryHasOffShelveSkuLogAgrReqBO qryHasOffShelveSkuLogAgrReqBO) {

        if(isDebugEnabled) {
            // The guard skips building the request string when debug logging is off.
            logger.debug("查询包含下架商品记录协议列表业务服务入参：" + qryHasOffShelveSkuLogAgrReqBO.toString());
        }

        /**
         *  验证入参
         */
        if (null == qryHasOffShelveSkuLogAgrReqBO.getUserId()) {
            // Thrown before the try block, so the caller gets this code rather than the generic
            // service error.
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户ID[userId]不能为空");
        }

        // Every exception raised below is logged and replaced by one BusinessException with code
        // RSP_CODE_BUSI_SERVICE_ERROR, so the original code and message do not reach the caller.
        try{

            // Looks up the user's data permission for the skuPublishOffRecord resource.
            DataPermissionBean dataPermission = permissionCacheService.getDataPermission(PermissionCacheService.ResrcCode.skuPublishOffRecord,qryHasOffShelveSkuLogAgrReqBO.getUserId());
            if(dataPermission != null){
                Set<Long> authorisedOrgIds = dataPermission.getAuthorisedOrgIds();
                // Only a non-empty org set overrides the request's vendorDepartmentIds; a null
                // permission, null set or empty set leaves whatever the caller sent. The request
                // object itself is changed and later passed to the paged query, so the department
                // filter travels with it.
                if (authorisedOrgIds != null && !authorisedOrgIds.isEmpty()){
                    List<Long> deptIds = new ArrayList<Long>(authorisedOrgIds);
                    qryHasOffShelveSkuLogAgrReqBO.setVendorDepartmentIds(deptIds);
                }
            }

            // 设置查询供应商ID
            Long supplierId = null;
            // supplierId stays null unless isprofess is exactly the string "0": isprofess "0" with
            // companyId 42 gives 42, while "1" or null gives null, and that null is passed to all
            // three mapper queries.
            if("0".equals(qryHasOffShelveSkuLogAgrReqBO.getIsprofess())){
                supplierId = qryHasOffShelveSkuLogAgrReqBO.getCompanyId();
            }

            // 查询匹配供应商ID，用户ID的协议ID列表
            List<SupplierAgreement> allSupplierAgreement = supplierAgreementMapper.qryAgrByProducerIdAndSupplierId(supplierId,qryHasOffShelveSkuLogAgrReqBO.getUserId());

            // Logs the request after the department IDs were applied.
            logger.debug("查询入参1："+qryHasOffShelveSkuLogAgrReqBO.toString());

            // 封装分页参数
            Page<QryHasOffShelveSkuLogAgrReqBO> page = new Page<>(qryHasOffShelveSkuLogAgrReqBO.getPageNo(), qryHasOffShelveSkuLogAgrReqBO.getPageSize());

            // Rows stay unset if any check below fails, but totals are still filled from page.
            RspPageBO<QryHasOffShelveSkuLogAgrRspBO> rspPageBO = new RspPageBO<>();

            // A null list from the mapper would throw here and end in the generic error from the
            // catch.
            if(!allSupplierAgreement.isEmpty()){

                List<Long> agreementIds = new ArrayList<Long>();
                // Collects IDs in list order, keeping any duplicates.
                for (SupplierAgreement supplierAgreement:allSupplierAgreement) {
                    agreementIds.add(supplierAgreement.getAgreementId());
                }

                // 查询下架记录里面是否存在协议ID记录
                if(!agreementIds.isEmpty()){

                    // agreementIds is replaced by what the off-shelf log mapper returns for the
                    // candidates and supplierId, so the paged query below only sees that result.
                    agreementIds = skuOffShelveLogMapper.selectByAgrIds(agreementIds,supplierId);

                    // 根据协议列表查询协议列表是否有数据
                    if(!agreementIds.isEmpty()){

                        // 查询协议列表
                        List<SupplierAgreement> supplierAgreements = supplierAgreementMapper.qryHasOffShelveSkuAgrs(page, qryHasOffShelveSkuLogAgrReqBO, agreementIds, supplierId);
                        // resolveRsp returns null for an empty page, so rows can be set to null
                        // rather than an empty list.
                        List<QryHasOffShelveSkuLogAgrRspBO> result = resolveRsp(supplierAgreements);
                        rspPageBO.setRows(result);
                    }
                }
            }

            logger.debug("查询入参2："+qryHasOffShelveSkuLogAgrReqBO.toString()+"supplierid" + supplierId);

            // Read after the paged query has run with page; when that query was skipped, these are
            // the values of a freshly built Page with the request's page number and size.
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(qryHasOffShelveSkuLogAgrReqBO.getPageNo());
            return rspPageBO;

        }catch (Exception e){
            // Concatenating e logs only its toString, not the stack trace.
            logger.error("查询包含下架商品记录协议列表业务服务失败"+e);
            throw new BusinessException(
                    "RSP_CODE_BUSI_SERVICE_ERROR",
                    "查询包含下架商品记录协议列表业务服务失败");
        }
    }


    /**
     * 查询启用协议业务服务-查询用户的店铺id方法入参封装与发起服务
     * @param userId
     * @return SelectUserInfoByUserIdAndCompIdRspBO
     */
    private SelectUserInfoByUserIdAndCompIdRspBO getUserSupplierId(Long userId)
    {
        // Builds a request holding only the user ID and calls the user-info service. A response
        // whose respCode is not "0000" yields null, so a caller must check for it. Any exception,
        // including a null response being dereferenced, becomes RSP_CODE_CALL_THIRD_SERVICE.
        try{

            SelectUserInfoByUserIdAndCompIdReqBO selectUserInfoAndCompIdReqBO = new SelectUserInfoByUserIdAndCompIdReqBO();

            selectUserInfoAndCompIdReqBO.setUserId(userId);

            SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompIdRspBO = selectUserInfoByUserIdAndCompIdBusiService.selectUserInfoByUserIdAndCompId(selectUserInfoAndCompIdReqBO);

            if(!"0000".equals(selectUserInfoByUserIdAndCompIdRspBO.getRespCode())){
                return null;
            }
            return selectUserInfoByUserIdAndCompIdRspBO;

        }catch (Exception e){
            logger.error("查询启用协议业务服务根据用户查铺货单位信息失败"+e);
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE","根据用户查铺货单位信息失败");
        }

    }

    /**
     * 查询包含下架商品记录协议列表业务服务 方法
     * @param supplierAgreements
     * @return List<QryHasOffShelveSkuLogAgrRspBO>
     */
    private List<QryHasOffShelveSkuLogAgrRspBO> resolveRsp(List<SupplierAgreement> supplierAgreements){

        // Maps each agreement to a response row and issues one count query per row, so a page of
        // 20 agreements costs 20 extra queries.
        try{

            List<QryHasOffShelveSkuLogAgrRspBO> qryHasOffShelveSkuLogAgrRspBOs = new ArrayList<>();

            // An empty input returns null, not the empty list built above.
            if(supplierAgreements.isEmpty()){
                return null;
            }

            for (SupplierAgreement supplierAgreement:supplierAgreements) {

                // 通过协议ID和供应商ID获取下架商品
                Map<String,Long> skuNumMap;
                // Uses the agreement's own supplierId, not the request-level supplierId chosen in
                // the caller.
                skuNumMap = skuOffShelveLogMapper.qrySkuNumsByAgrId(supplierAgreement.getAgreementId(),supplierAgreement.getSupplierId());

                // 赋值
                QryHasOffShelveSkuLogAgrRspBO qryHasOffShelveSkuLogAgrRspBO = new QryHasOffShelveSkuLogAgrRspBO();

                // Plain field-by-field copy; a field added to the response must be copied here
                // too.
                qryHasOffShelveSkuLogAgrRspBO.setAgreementId(supplierAgreement.getAgreementId());

                qryHasOffShelveSkuLogAgrRspBO.setAgreementName(supplierAgreement.getAgreementName());

                qryHasOffShelveSkuLogAgrRspBO.setAgreementType(supplierAgreement.getAgreementType());

                qryHasOffShelveSkuLogAgrRspBO.setEntAgreementCode(supplierAgreement.getEntAgreementCode());

                qryHasOffShelveSkuLogAgrRspBO.setPlaAgreementCode(supplierAgreement.getPlaAgreementCode());

                qryHasOffShelveSkuLogAgrRspBO.setSupplierId(supplierAgreement.getSupplierId());

                qryHasOffShelveSkuLogAgrRspBO.setProducerName(supplierAgreement.getProducerName());

                qryHasOffShelveSkuLogAgrRspBO.setIsDispatch(supplierAgreement.getIsDispatch());

                qryHasOffShelveSkuLogAgrRspBO.setSignTime(supplierAgreement.getSignTime());

                qryHasOffShelveSkuLogAgrRspBO.setVendorId(supplierAgreement.getVendorId());

                qryHasOffShelveSkuLogAgrRspBO.setVendorName(supplierAgreement.getVendorName());

                qryHasOffShelveSkuLogAgrRspBO.setAgrLocation(supplierAgreement.getAgrLocation());

                qryHasOffShelveSkuLogAgrRspBO.setUnitAccountId(supplierAgreement.getUnitAccountId());

                qryHasOffShelveSkuLogAgrRspBO.setUnitAccountName(supplierAgreement.getUnitAccountName());

                qryHasOffShelveSkuLogAgrRspBO.setVendorDepartmentId(supplierAgreement.getVendorDepartmentId());

                qryHasOffShelveSkuLogAgrRspBO.setVendorDepartmentName(supplierAgreement.getVendorDepartmentName());

                // An empty map leaves offShelveSkuNum unset, and a map without the
                // OFF_SHELVE_SKU_NUM key sets it to null. A null map throws and is reported by the
                // catch below.
                if(!skuNumMap.isEmpty()){

                    // 封装下架商品
                    qryHasOffShelveSkuLogAgrRspBO.setOffShelveSkuNum(skuNumMap.get("OFF_SHELVE_SKU_NUM"));

                }

                qryHasOffShelveSkuLogAgrRspBOs.add(qryHasOffShelveSkuLogAgrRspBO);
            }

            return qryHasOffShelveSkuLogAgrRspBOs;

        }catch (Exception e)
        {

            // Any failure in the loop, including a failed count query, is logged and rethrown with
            // code RSP_CODE_CALL_THIRD_SERVICE.
            logger.error("查询包含下架商品记录协议列表业务服务统计商品各状态数量-封装响应数据失败"+e);
            throw new BusinessException(
                    "RSP_CODE_CALL_THIRD_SERVICE",
                    "统计商品各状态数量-封装响应数据失败");
        }
    }
}
