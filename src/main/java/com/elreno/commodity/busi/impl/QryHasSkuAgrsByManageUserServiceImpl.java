/*
 * Returns a page of supplier agreements that have SKU price records, each with its supplied SKU
 * count when one is found. qryHasSkuAgrsByManageUser checks the user ID, sets the supplier ID only
 * when isprofess is "0", and copies the user's authorised organisation IDs for skuPublishRecord
 * into the request. Inside the try it loads candidate agreements, keeps the IDs skuPriceMapper
 * returns, runs the paged query and maps rows with resolveRsp, which makes one count query per
 * row. Page totals come from the Page object after the query.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryHasSkuAgrsByManageUserService;
import com.elreno.commodity.busi.bo.supply.QryHasSkuAgrsByManageUserReqBO;
import com.elreno.commodity.busi.bo.supply.QryHasSkuAgrsByManageUserRspBO;
import com.elreno.commodity.dao.SkuPriceMapper;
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
 * 查询管理用户的有记录协议商品列表查询服务
 */
public class QryHasSkuAgrsByManageUserServiceImpl implements QryHasSkuAgrsByManageUserService {


    private static final Logger logger = LoggerFactory.getLogger(QryHasSkuAgrsByManageUserServiceImpl.class);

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
     * Spring field injection; the other collaborators use setters.
     */
    @Autowired
    private PermissionCacheService permissionCacheService;


    /**
     *  商品价格数据操作接口
     */
    private SkuPriceMapper skuPriceMapper;

    /**
     * Setter injection; the mappers are used without null checks, so they must be set before any
     * query.
     */
    public void setSelectUserInfoByUserIdAndCompIdBusiService(SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService) {
        this.selectUserInfoByUserIdAndCompIdBusiService = selectUserInfoByUserIdAndCompIdBusiService;
    }

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSkuPriceMapper(SkuPriceMapper skuPriceMapper) {
        this.skuPriceMapper = skuPriceMapper;
    }

    /**
     * 查询管理用户的有记录协议商品列表查询服务
     * @param qryHasSkuAgrsByManageUserReqBO
     * @return RspPageBO<QryHasSkuAgrsByManageUserRspBO>
     * @exception BusinessException 分层异常处理
     */
    @Override
    public RspPageBO<QryHasSkuAgrsByManageUserRspBO> qryHasSkuAgrsByManageUser(QryHasSkuAgrsByManageUserReqBO qryHasSkuAgrsByManageUserReqBO){

        if(isDebugEnabled) {
            // Builds the request string only when debug logging is on.
            logger.debug("查询有记录的协议列表业务服务入参：" + qryHasSkuAgrsByManageUserReqBO.toString());
        }

        /**
         *  验证入参
         */
        if (null == qryHasSkuAgrsByManageUserReqBO.getUserId()) {
            // Outside the try, so this validation code reaches the caller unchanged.
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户ID[userId]不能为空");
        }

        // 设置查询供应商ID
        Long supplierId = null;
        // For example, isprofess "0" and companyId 7 give supplierId 7; any other value, null
        // included, keeps null for the mapper calls.
        if("0".equals(qryHasSkuAgrsByManageUserReqBO.getIsprofess())){
            supplierId = qryHasSkuAgrsByManageUserReqBO.getCompanyId();
        }

        // Runs before the try block, so a failure in the permission lookup reaches the caller as
        // thrown, not as RSP_CODE_BUSI_SERVICE_ERROR.
        DataPermissionBean dataPermission = permissionCacheService.getDataPermission(PermissionCacheService.ResrcCode.skuPublishRecord,qryHasSkuAgrsByManageUserReqBO.getUserId());
        if(dataPermission != null){
            Set<Long> authorisedOrgIds = dataPermission.getAuthorisedOrgIds();
            // A non-empty org set replaces the request's vendorDepartmentIds with a list copy in
            // the set's iteration order; otherwise the caller's value stays. The changed request
            // is what the paged query receives.
            if (authorisedOrgIds != null && !authorisedOrgIds.isEmpty()){
                List<Long> deptIds = new ArrayList<Long>(authorisedOrgIds);
                qryHasSkuAgrsByManageUserReqBO.setVendorDepartmentIds(deptIds);
            }
        }

        // Logs the request again after the department filter was applied.
        logger.debug("查询有记录的协议列表业务服务入参："+qryHasSkuAgrsByManageUserReqBO.toString());
        // Exceptions from here on are logged and replaced by RSP_CODE_BUSI_SERVICE_ERROR, hiding
        // the code resolveRsp throws.
        try{

            // 查询匹配供应商ID，用户ID的协议ID列表
            List<SupplierAgreement> allSupplierAgreement = supplierAgreementMapper.qryAgrByProducerIdAndSupplierId(supplierId,qryHasSkuAgrsByManageUserReqBO.getUserId());

            // 封装分页参数
            Page<QryHasSkuAgrsByManageUserReqBO> page = new Page<>(qryHasSkuAgrsByManageUserReqBO.getPageNo(), qryHasSkuAgrsByManageUserReqBO.getPageSize());

            // Rows remain unset when any check below fails, while totals are still set.
            RspPageBO<QryHasSkuAgrsByManageUserRspBO> rspPageBO = new RspPageBO<>();

            // A null list would throw here and be reported through the catch.
            if(!allSupplierAgreement.isEmpty()){

                List<Long> agreementIds = new ArrayList<Long>();
                // One ID per agreement, order kept, duplicates not removed.
                for (SupplierAgreement supplierAgreement:allSupplierAgreement) {
                    agreementIds.add(supplierAgreement.getAgreementId());
                }

                // 查询商品表里面是否存在协议ID记录
                if(!agreementIds.isEmpty()){

                    // The candidate IDs are swapped for the price mapper's result for them and
                    // supplierId; only that result reaches the paged query.
                    agreementIds = skuPriceMapper.selectByAgrIds(agreementIds,supplierId);

                    // 根据协议列表查询协议列表是否有数据
                    if(!agreementIds.isEmpty()){

                        // 查询协议列表
                        List<SupplierAgreement> supplierAgreements = supplierAgreementMapper.qryHasSkuAgrs(page, agreementIds,qryHasSkuAgrsByManageUserReqBO, supplierId);
                        // An empty page makes resolveRsp return null, so rows becomes null.
                        List<QryHasSkuAgrsByManageUserRspBO> result = resolveRsp(supplierAgreements);
                        rspPageBO.setRows(result);
                    }
                }
            }

            // Totals reflect the paged query when it ran; otherwise they come from a new Page
            // built from the request's page number and size.
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(qryHasSkuAgrsByManageUserReqBO.getPageNo());
            return rspPageBO;

        }catch (Exception e){
            // Only the exception's toString is logged, without its stack trace.
            logger.error("查询有记录的协议列表业务服务失败"+e);
            throw new BusinessException(
                    "RSP_CODE_BUSI_SERVICE_ERROR",
                    "查询有记录的协议列表业务服务失败");
        }
    }


    /**
     * 查询启用协议业务服务-查询用户的店铺id方法入参封装与发起服务
     * @param userId
     * @return SelectUserInfoByUserIdAndCompIdRspBO
     */
    private SelectUserInfoByUserIdAndCompIdRspBO getUserSupplierId(Long userId)
    {
        // Sends only the user ID to the user-info service and returns its response when respCode
        // is "0000", otherwise null. Any exception, a null response included, is rethrown as
        // RSP_CODE_CALL_THIRD_SERVICE.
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
     * 查询管理用户的有记录协议商品列表-封装响应数据
     * @param supplierAgreements
     * @return List<QryHasSkuAgrsByManageUserRspBO>
     */
    private List<QryHasSkuAgrsByManageUserRspBO> resolveRsp(List<SupplierAgreement> supplierAgreements){

        // Turns each agreement into a response row; each row needs its own count query, so a page
        // of 10 agreements costs 10 extra calls.
        try{

            List<QryHasSkuAgrsByManageUserRspBO> qryHasSkuAgrsByManageUserRspBOs = new ArrayList<>();

            // Returns null for an empty input instead of the empty list just created.
            if(supplierAgreements.isEmpty()){
                return null;
            }

            for (SupplierAgreement supplierAgreement:supplierAgreements) {

                // 通过协议ID和供应商ID获取上架商品
                Map<String,Long> skuNumMap;
                // Counts by the agreement's own supplierId, which can differ from the
                // request-level supplierId.
                skuNumMap = skuPriceMapper.qrySkuNumsByAgrId(supplierAgreement.getAgreementId(),supplierAgreement.getSupplierId());

                // 赋值
                QryHasSkuAgrsByManageUserRspBO qryHasSkuAgrsByManageUserRspBO = new QryHasSkuAgrsByManageUserRspBO();

                // Direct field copy from the agreement; new response fields need a line here.
                qryHasSkuAgrsByManageUserRspBO.setAgreementId(supplierAgreement.getAgreementId());

                qryHasSkuAgrsByManageUserRspBO.setAgreementName(supplierAgreement.getAgreementName());

                qryHasSkuAgrsByManageUserRspBO.setAgreementType(supplierAgreement.getAgreementType());

                qryHasSkuAgrsByManageUserRspBO.setEntAgreementCode(supplierAgreement.getEntAgreementCode());

                qryHasSkuAgrsByManageUserRspBO.setPlaAgreementCode(supplierAgreement.getPlaAgreementCode());

                qryHasSkuAgrsByManageUserRspBO.setSupplierId(supplierAgreement.getSupplierId());

                qryHasSkuAgrsByManageUserRspBO.setProducerName(supplierAgreement.getProducerName());

                qryHasSkuAgrsByManageUserRspBO.setIsDispatch(supplierAgreement.getIsDispatch());

                qryHasSkuAgrsByManageUserRspBO.setSignTime(supplierAgreement.getSignTime());

                qryHasSkuAgrsByManageUserRspBO.setVendorId(supplierAgreement.getVendorId());

                qryHasSkuAgrsByManageUserRspBO.setVendorName(supplierAgreement.getVendorName());

                qryHasSkuAgrsByManageUserRspBO.setAgrLocation(supplierAgreement.getAgrLocation());

                qryHasSkuAgrsByManageUserRspBO.setUnitAccountId(supplierAgreement.getUnitAccountId());

                qryHasSkuAgrsByManageUserRspBO.setUnitAccountName(supplierAgreement.getUnitAccountName());

                qryHasSkuAgrsByManageUserRspBO.setVendorDepartmentId(supplierAgreement.getVendorDepartmentId());

                qryHasSkuAgrsByManageUserRspBO.setVendorDepartmentName(supplierAgreement.getVendorDepartmentName());

                // An empty map leaves supplySkuNum unset, and a missing SUPPLY_SKU_NUM key sets
                // null. A null map throws into the catch below.
                if(!skuNumMap.isEmpty()){

                    // 封装上架商品
                    qryHasSkuAgrsByManageUserRspBO.setSupplySkuNum(skuNumMap.get("SUPPLY_SKU_NUM"));

                }

                qryHasSkuAgrsByManageUserRspBOs.add(qryHasSkuAgrsByManageUserRspBO);
            }

            return qryHasSkuAgrsByManageUserRspBOs;

        }catch (Exception e)
        {

            // Failures while building rows are logged and rethrown with code
            // RSP_CODE_CALL_THIRD_SERVICE.
            logger.error("查询有记录的协议列表业务服务统计商品各状态数量-封装响应数据失败"+e);
            throw new BusinessException(
                    "RSP_CODE_CALL_THIRD_SERVICE",
                    "统计商品各状态数量-封装响应数据失败");
        }
    }
}
