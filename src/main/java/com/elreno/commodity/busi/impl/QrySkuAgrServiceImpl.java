/*
 * Pages through supplier agreements visible to a user and reports how many SKUs each agreement
 * has. The method checks and tidies the request, confirms the user through the user-info service,
 * narrows the query to the user's authorised departments, then runs one count query per agreement
 * row. All failures inside the main body reach the caller as a BusinessException carrying a
 * response code.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QrySkuAgrService;
import com.elreno.commodity.busi.bo.QrySkuAgrReqBO;
import com.elreno.commodity.busi.bo.QrySkuAgrRspBO;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.commodity.dao.SupplierAgreementSkuMapper;
import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 商品查询协议业务服务实现类
 *
 */
public class QrySkuAgrServiceImpl implements QrySkuAgrService {

    private final static Logger logger = LoggerFactory.getLogger(QrySkuAgrServiceImpl.class);

    /**
     * Captured once at construction; later logger level changes are not seen by the guard below.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;

    private SupplierAgreementMapper supplierAgreementMapper;

    private SupplierAgreementSkuMapper supplierAgreementSkuMapper;

    private PermissionCacheService permissionCacheService;

    /**
     * Dependencies come only through these setters and none is checked, so all four must be set
     * before qrySkuAgreement is called.
     */
    public void setPermissionCacheService(PermissionCacheService permissionCacheService) {
        this.permissionCacheService = permissionCacheService;
    }

    public void setSelectUserInfoByUserIdBusiService(SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService) {
        this.selectUserInfoByUserIdBusiService = selectUserInfoByUserIdBusiService;
    }


    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setSupplierAgreementSkuMapper(SupplierAgreementSkuMapper supplierAgreementSkuMapper) {
        this.supplierAgreementSkuMapper = supplierAgreementSkuMapper;
    }

    /**
     * 协议商品关联接口
     *
     * @param qrySkuAgrReqBO
     * @return
     */
    @Override
    public RspPageBO<QrySkuAgrRspBO> qrySkuAgreement(QrySkuAgrReqBO qrySkuAgrReqBO) {
        if (this.isDebugEnabled) {
            logger.debug("商品查询协议列表业务服务入参：" + qrySkuAgrReqBO.toString());
        }
        // Thrown before the try block, so this error reaches the caller as is and is not
        // rewrapped.
        if (null == qrySkuAgrReqBO.getUserId()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户ID[userId]不能为空");
        }
        // Every space character is removed from each non-empty filter, so "AB 12 3" becomes
        // "AB123"; tabs and other whitespace are kept.
        if (!StringUtils.isEmpty(qrySkuAgrReqBO.getPlaAgreementCode())) {
            qrySkuAgrReqBO.setPlaAgreementCode(qrySkuAgrReqBO.getPlaAgreementCode().replaceAll(" ", ""));
        }
        if (!StringUtils.isEmpty(qrySkuAgrReqBO.getEntAgreementCode())) {
            qrySkuAgrReqBO.setEntAgreementCode(qrySkuAgrReqBO.getEntAgreementCode().replaceAll(" ", ""));
        }
        if (!StringUtils.isEmpty(qrySkuAgrReqBO.getAgreementName())) {
            qrySkuAgrReqBO.setAgreementName(qrySkuAgrReqBO.getAgreementName().replaceAll(" ", ""));
        }
        if (!StringUtils.isEmpty(qrySkuAgrReqBO.getProducerName())) {
            qrySkuAgrReqBO.setProducerName(qrySkuAgrReqBO.getProducerName().replaceAll(" ", ""));
        }
        if (!StringUtils.isEmpty(qrySkuAgrReqBO.getVendorName())) {
            qrySkuAgrReqBO.setVendorName(qrySkuAgrReqBO.getVendorName().replaceAll(" ", ""));
        }
        RspPageBO<QrySkuAgrRspBO> rspPageBO = new RspPageBO<>();
        try {
            /** 验证userId有效性 */
            SelectUserInfoByUserIdReqBO selectUserInfoReqBO = new SelectUserInfoByUserIdReqBO();
            selectUserInfoReqBO.setUserId(qrySkuAgrReqBO.getUserId());
            // The returned user info is discarded; the call matters only because a failure aborts
            // the query with a call-service error code.
            this.selectUserInfoByUserIdBusi(selectUserInfoReqBO);
            Page<Map<String, Object>> page = new Page<Map<String, Object>>(qrySkuAgrReqBO.getPageNo(),
                    qrySkuAgrReqBO.getPageSize());
            List<QrySkuAgrRspBO> results = new ArrayList<QrySkuAgrRspBO>();
            List<QrySkuAgrRspBO> rows = new ArrayList<QrySkuAgrRspBO>();
            // The permission is looked up by the "sku_check" resource code for this user.
            DataPermissionBean dataPermission = permissionCacheService
                    .getDataPermission(PermissionCacheService.ResrcCode.getEnum("sku_check"), qrySkuAgrReqBO.getUserId());
            if (dataPermission != null) {
                Set<Long> authorisedOrgIds = dataPermission.getAuthorisedOrgIds();
                // Department ids are set only when the authorised set is non-empty; otherwise the
                // request's deptIds are left as they were.
                if (authorisedOrgIds != null && !authorisedOrgIds.isEmpty()) {
                    List<Long> deptIds = new ArrayList<Long>(authorisedOrgIds);
                    qrySkuAgrReqBO.setDeptIds(deptIds);
                }
            }
            // The agreement location is passed separately alongside the whole request.
            results = this.supplierAgreementMapper.qrySkuAgreement(page, qrySkuAgrReqBO, qrySkuAgrReqBO.getAgrLocation());
            if (results != null && results.size() > 0) {
                for (QrySkuAgrRspBO qrySkuAgrRspBO : results) {
                    // One count query per result row, so a page of N agreements costs N extra
                    // queries; the int count becomes skuNumber as a BigDecimal.
                    int skuCount = this.supplierAgreementSkuMapper
                            .selectCountByAgreementIdAndSku(qrySkuAgrRspBO.getAgreementId(), qrySkuAgrRspBO.getSupplierId(),
                                    qrySkuAgrRspBO.getAgrLocation());
                    // A new row is built from selected fields instead of returning the mapper's
                    // object; fields not copied here do not reach the caller.
                    QrySkuAgrRspBO row = new QrySkuAgrRspBO();
                    BigDecimal skuNumber = new BigDecimal(skuCount);
                    row.setAgreementId(qrySkuAgrRspBO.getAgreementId());
                    row.setSupplierId(qrySkuAgrRspBO.getSupplierId());
                    row.setAgreementName(qrySkuAgrRspBO.getAgreementName());
                    row.setAgreementType(qrySkuAgrRspBO.getAgreementType());
                    row.setEntAgreementCode(qrySkuAgrRspBO.getEntAgreementCode());
                    row.setIsDispatch(qrySkuAgrRspBO.getIsDispatch());
                    row.setSkuNumber(skuNumber);
                    row.setPlaAgreementCode(qrySkuAgrRspBO.getPlaAgreementCode());
                    row.setProducerName(qrySkuAgrRspBO.getProducerName());
                    row.setVendorName(qrySkuAgrRspBO.getVendorName());
                    row.setSignTime(qrySkuAgrRspBO.getSignTime());
                    row.setAgrLocation(qrySkuAgrRspBO.getAgrLocation());
                    row.setUnitAccountId(qrySkuAgrRspBO.getUnitAccountId());
                    row.setUnitAccountName(qrySkuAgrRspBO.getUnitAccountName());
                    row.setVendorDepartmentId(qrySkuAgrRspBO.getVendorDepartmentId());
                    row.setVendorDepartmentName(qrySkuAgrRspBO.getVendorDepartmentName());
                    rows.add(row);
                }
                // Totals, page number and rows are set only when results exist; an empty result
                // returns the new RspPageBO with none of these filled in.
                rspPageBO.setRecordsTotal(page.getTotalCount());
                rspPageBO.setTotal(page.getTotalPages());
                rspPageBO.setPageNo(qrySkuAgrReqBO.getPageNo());
                rspPageBO.setRows(rows);
            }
            return rspPageBO;
        } catch (Exception e) {
            logger.error("商品查询协议列表业务服务失败" + e);
            String resultCode = "";
            // A BusinessException keeps its message, and keeps its code unless that code is empty,
            // in which case the general service error code is used. Any other exception becomes
            // the general code with a fixed message.
            if (e instanceof BusinessException) {
                if (StringUtils.isEmpty(((BusinessException) e).getMsgCode())) {
                    resultCode = "RSP_CODE_BUSI_SERVICE_ERROR";
                } else {
                    resultCode = ((BusinessException) e).getMsgCode();
                }
                throw new BusinessException(resultCode, e.getMessage());
            }
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "商品查询协议列表业务服务失败");
        }
    }

    /****
     * 根据userId查询用户信息
     */
    private SelectUserInfoByUserIdRspBO selectUserInfoByUserIdBusi(
            SelectUserInfoByUserIdReqBO selectUserInfoReqBO) {
        // Any failure of the user-info call, including a BusinessException, is logged and replaced
        // by a call-service error.
        try {
            SelectUserInfoByUserIdRspBO selectUserInfoByUserIdRspBO = this.selectUserInfoByUserIdBusiService
                    .selectUserInfoByUserId(selectUserInfoReqBO);
            return selectUserInfoByUserIdRspBO;
        } catch (Exception e) {
            logger.error("根据userid查询用户信息服务失败" + e);
            throw new BusinessException("RSP_CODE_CALL_THIRD_SERVICE", "根据userid查询用户信息服务失败");
        }
    }
}
