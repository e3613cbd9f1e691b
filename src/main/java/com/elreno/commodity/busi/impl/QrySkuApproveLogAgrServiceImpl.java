/*
 * Returns a page of supplier agreements for the product-approval-log listing. The public method
 * first runs an authority check for the user against a configured role. It then decides whether to
 * scope by supplier: only when isprofess is "0" is the request's company ID used as the supplier
 * ID, and otherwise null is passed on. Authorised organisation IDs from the sku-auditing data
 * permission are written back into the request, agreement IDs are fetched for the supplier, and
 * the paged mapper query receives the request, those IDs and the supplier ID. Any failure leaves
 * the method as a BusinessException.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QrySkuApproveLogAgrService;
import com.elreno.commodity.busi.bo.supply.QrySkuApproveLogAgrReqBO;
import com.elreno.commodity.busi.bo.supply.QrySkuApproveLogAgrRspBO;
import com.elreno.commodity.dao.AgreementScopeMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.userInfo.busi.CheckoutUserAuthorityService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 
 *@Description:   查询有商品审批记录协议列表
 *@Param:  QrySkuApproveLogAgrReqBO qrySkuApproveLogAgrReqBO 查询有商品审批记录协议列表入参
 *@return:QrySkuApproveLogAgrRspBo  查询有商品审批记录协议列表出参
 */
public class QrySkuApproveLogAgrServiceImpl implements QrySkuApproveLogAgrService {
    private static final Logger logger = LoggerFactory.getLogger(QrySkuApproveLogAgrServiceImpl.class);
    /**
     * Read once when the instance is built, so a log level changed later does not change whether
     * the input is logged.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * 供应商协议mapper
     */
    @Autowired
    private SupplierAgreementMapper supplierAgreementMapper;


    @Autowired
    private SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService;
    /**
     * 协议范围mapper
     */
    @Autowired
    private AgreementScopeMapper agreementScopeMapper;
    
    @Autowired
    private CheckoutUserAuthorityService checkoutUserAuthorityService;
    /**
    *权限
    */
   @Autowired
   private PermissionCacheService permissionCacheService;

    /**
     * Role ID handed to the authority check; Spring resolves it from the configuration property of
     * the same name.
     */
    @Value("${DISTRIBUTION_MANAGER_RODE_ID}")
    private Long DISTRIBUTION_MANAGER_RODE_ID;

    /**
     *
     * @Description: 查询有商品审批记录协议列表
     * @param qrySkuApproveLogAgrReqBO 查询有商品审批记录协议列表入参
     * @return RspPageBO<QrySkuApproveLogAgrRspBO>  查询有商品审批记录协议列表出参
     * @throws BusinessException
     */
    @Override
    public RspPageBO<QrySkuApproveLogAgrRspBO> qrySkuApproveLogAgr(QrySkuApproveLogAgrReqBO qrySkuApproveLogAgrReqBO) {
        if (isDebugEnabled) {
            logger.debug("查询有商品审批记录协议列表业务服务入参：" + qrySkuApproveLogAgrReqBO.toString());
        }
        RspPageBO<QrySkuApproveLogAgrRspBO> rsp = new RspPageBO<>();
        try {
            CheckoutUserAuthorityReqBO checkoutUserAuthorityReqBO = new CheckoutUserAuthorityReqBO();
            checkoutUserAuthorityReqBO.setUserId(qrySkuApproveLogAgrReqBO.getUserId());
            checkoutUserAuthorityReqBO.setRoleId(DISTRIBUTION_MANAGER_RODE_ID);
            // The return value of the check is not read, so only an exception thrown from it stops
            // the query, and the catch below turns that into the generic service error.
            checkoutUserAuthorityService.checkoutUserAuthority(checkoutUserAuthorityReqBO);
            Long supplierId=null;
            // Any value other than the exact string "0", null included, leaves supplierId null:
            // "0" gives the company ID, while "1" gives null.
            if ("0".equals(qrySkuApproveLogAgrReqBO.getIsprofess())){
                supplierId=qrySkuApproveLogAgrReqBO.getCompanyId();
            }
            DataPermissionBean dataPermission = permissionCacheService.getDataPermission(PermissionCacheService.ResrcCode.skuAuditing, qrySkuApproveLogAgrReqBO.getUserId());
            if(dataPermission != null) {
               Set<Long> authorisedOrgIds = dataPermission.getAuthorisedOrgIds();
               // A missing or empty set leaves vendorDepartmentIds as the caller sent it;
               // otherwise the caller's request object itself is changed.
               if(authorisedOrgIds != null && !authorisedOrgIds.isEmpty()) {
                   List<Long> deptIds = new ArrayList<>(authorisedOrgIds);
                   qrySkuApproveLogAgrReqBO.setVendorDepartmentIds(deptIds);
               }
            }
            List<Long> agreementIds = getAgreementIds(supplierId, qrySkuApproveLogAgrReqBO.getUserId());
            // Built from the request's page number and size before the empty check, and not used
            // if the method returns early.
            Page<QrySkuApproveLogAgrReqBO> page = new Page<>(qrySkuApproveLogAgrReqBO.getPageNo(), qrySkuApproveLogAgrReqBO.getPageSize());
            if (agreementIds.isEmpty()) {
                // This early response carries no rows and no totals, because none of its setters
                // have run yet.
                return rsp;
            }
            List<QrySkuApproveLogAgrRspBO> results = supplierAgreementMapper.qryAgrListByIds(page, qrySkuApproveLogAgrReqBO, agreementIds,supplierId);
            // Totals are read from the same page object after the mapper has used it for the paged
            // query.
            rsp.setRecordsTotal(page.getTotalCount());
            rsp.setTotal(page.getTotalPages());
            rsp.setRows(results);
            return rsp;
        } catch (Exception e) {
            // Catches everything, including the BusinessException from getAgreementIds, so callers
            // get RSP_CODE_BUSI_SERVICE_ERROR here rather than the DAO code.
            logger.error("查询有商品审批记录协议列表业务服务失败" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询有商品审批记录协议列表业务服务失败");
        }
    }

    /**
     *
     * @Description: 根据供应商ID和用户ID获取协议ID集合
     * @param: [supplierId, userId]
     * @return: java.util.List<java.lang.Long>
     */
    private List<Long> getAgreementIds(Long supplierId, Long userId) {
        try {
            List<Long> agreementIds = new ArrayList<>();
            //根据铺货商ID获取协议ID
            agreementIds = supplierAgreementMapper.qryAgrIdBySupplierId(supplierId);
            // The empty list created above is replaced by the mapper's result, which is returned
            // unchanged.
            return agreementIds;
        } catch (Exception e) {
            logger.error("查询有商品审批记录协议列表业务服务根据铺货商ID获取协议ID集合失败" + e);
            // When called from qrySkuApproveLogAgr, this code is replaced again by that method's
            // catch.
            throw new BusinessException("RSP_CODE_DAO_ERROR", "根据铺货商ID获取协议ID集合失败");
        }
    }

    /**
     * These setters let the dependencies be assigned directly instead of through field injection.
     */
    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSelectUserInfoByUserIdAndCompIdBusiService(SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService) {
        this.selectUserInfoByUserIdAndCompIdBusiService = selectUserInfoByUserIdAndCompIdBusiService;
    }

    public void setAgreementScopeMapper(AgreementScopeMapper agreementScopeMapper) {
        this.agreementScopeMapper = agreementScopeMapper;
    }

    /**
     *
     * @Description: 根据用户查铺货单位信息
     * @param: [userId]
     * @return: com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdAndCompIdRspBO
     */
    private SelectUserInfoByUserIdAndCompIdRspBO getUserSupplierId(Long userId) {
        try {
            SelectUserInfoByUserIdAndCompIdReqBO selectUserInfoAndCompIdReqBO = new SelectUserInfoByUserIdAndCompIdReqBO();
            selectUserInfoAndCompIdReqBO.setUserId(userId);
            SelectUserInfoByUserIdAndCompIdRspBO selectUserInfoByUserIdAndCompIdRspBO = selectUserInfoByUserIdAndCompIdBusiService.selectUserInfoByUserIdAndCompId(selectUserInfoAndCompIdReqBO);
            // Any response code other than "0000" gives null instead of an exception, so a caller
            // has to test for null; a null response would throw inside the try and surface as
            // RSP_CODE_CALL_THIRD_SERVICE.
            if (!"0000".equals(selectUserInfoByUserIdAndCompIdRspBO.getRespCode())) {
                return null;
            }
            return selectUserInfoByUserIdAndCompIdRspBO;
        } catch (Exception e) {
            logger.error("查询启用协议业务服务根据用户查铺货单位信息失败" + e);
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "根据用户查铺货单位信息失败");
        }
    }
}
