/*
 * Builds a paged list of change applications for a manager, limited to the departments the manager
 * may see. The user id must be present. The agreement source defaults to 1, the user is looked up,
 * and the data permission for the change-check resource is read. The request fields are copied
 * onto a SupplierAgreement filter, and any authorised org ids become its department list. The
 * matching agreements are loaded, and their ids restrict a paged query of change records by
 * operate time. Each change is then joined in memory to its agreement to form a response row. Page
 * counts are read from the Page afterwards, and any failure inside the try block becomes a generic
 * BusinessException.
 */
package com.gd.commodity.busi.impl;

import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.gd.commodity.busi.QryChangeApplyAgrListByManagerService;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListByManagerRspBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListReqBO;
import com.gd.commodity.dao.AgreementChangeMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.gd.commodity.po.AgreementChange;
import com.elreno.commodity.po.SupplierAgreement;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 获取变更申请协议列表业务服务实现（配送经理）
 */
public class QryChangeApplyAgrListByManagerServiceImpl implements QryChangeApplyAgrListByManagerService {

    private static final Logger logger = LoggerFactory.getLogger(QryChangeApplyAgrListByManagerServiceImpl.class);
    /**
     * Read once when the instance is built, so the first block of log lines ignores later changes
     * to the log level.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    private SupplierAgreementMapper supplierAgreementMapper;

    private AgreementChangeMapper agreementChangeMapper;

    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;

    private PermissionCacheService permissionCacheService;

    public void setPermissionCacheService(PermissionCacheService permissionCacheService) {
        this.permissionCacheService = permissionCacheService;
    }

    public void setSupplierAgreementMapper(SupplierAgreementMapper supplierAgreementMapper) {
        this.supplierAgreementMapper = supplierAgreementMapper;
    }

    public void setAgreementChangeMapper(AgreementChangeMapper agreementChangeMapper) {
        this.agreementChangeMapper = agreementChangeMapper;
    }

    public void setSelectUserInfoByUserIdBusiService(SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService) {
        this.selectUserInfoByUserIdBusiService = selectUserInfoByUserIdBusiService;
    }

    /**
     * @Description: 获取变更申请协议列表业务服务实现（配送经理）
     */
    @Override
    public RspPageBO<QryChangeApplyAgrListByManagerRspBO> qryChangeApplyAgrListByManager(QryChangeApplyAgrListByManagerReqBO qryChangeApplyAgrListByManagerReqBO) {

        if (isDebugEnabled) {
            logger.debug("获取变更申请协议列表业务服务（配送经理）入参dd：" + qryChangeApplyAgrListByManagerReqBO.toString());
            logger.debug("测试开始dd");
            logger.info("info查询结果dduserId=" + qryChangeApplyAgrListByManagerReqBO.getUserId());
            logger.debug("error查询结果dduserId=" + qryChangeApplyAgrListByManagerReqBO.getUserId());
        }

        logger.debug("测试开始");
        // Runs whether or not the debug flag is set, so the user id is written at info level on
        // every call.
        logger.info("info查询结果userId=" + qryChangeApplyAgrListByManagerReqBO.getUserId());
        logger.debug("error查询结果userId=" + qryChangeApplyAgrListByManagerReqBO.getUserId());

        // This check sits outside the try block, so a missing user id reaches the caller as
        // RSP_CODE_PARA_NOT_NULL and not as the generic service error.
        if (null == qryChangeApplyAgrListByManagerReqBO.getUserId()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "用户ID[userId]不能为空");
        }

        // Set before the BeanUtils copies below, so the default reaches any filter object that has
        // a property with the same name.
        if (null == qryChangeApplyAgrListByManagerReqBO.getAgreementSrc()) {
            Byte agrSrc = 1;
            qryChangeApplyAgrListByManagerReqBO.setAgreementSrc(agrSrc);
        }

        // Only the change query receives this Page. When no agreements match, that query never
        // runs and the counts come from an untouched Page.
        Page<QryChangeApplyAgrListReqBO> page = new Page<>(qryChangeApplyAgrListByManagerReqBO.getPageNo(), qryChangeApplyAgrListByManagerReqBO.getPageSize());
        RspPageBO<QryChangeApplyAgrListByManagerRspBO> rsp = new RspPageBO<>();

        try {

            // 校验操作用户
            SelectUserInfoByUserIdReqBO selectUserInfoByUserIdReqBO = new SelectUserInfoByUserIdReqBO();
            selectUserInfoByUserIdReqBO.setUserId(qryChangeApplyAgrListByManagerReqBO.getUserId()); // 校验用户权限
            // The return value is ignored. The lookup changes the outcome only by throwing, which
            // the catch block turns into the generic service error.
            selectUserInfoByUserIdBusiService.selectUserInfoByUserId(selectUserInfoByUserIdReqBO);
            QryAgrsOfChangeReqBO qryAgrsOfChangeReqBO = new QryAgrsOfChangeReqBO();
            qryAgrsOfChangeReqBO.setUserId(qryChangeApplyAgrListByManagerReqBO.getUserId());
            //用户对该功能的权限判断

            // 资源Code
            PermissionCacheService.ResrcCode resrcCode = PermissionCacheService.ResrcCode.getEnum("agreement_change_check");
            // 读取关联的部门
            DataPermissionBean dataPermission = permissionCacheService.getDataPermission(resrcCode, qryChangeApplyAgrListByManagerReqBO.getUserId());

            SupplierAgreement supplierAgreement = new SupplierAgreement();

            // Apache BeanUtils takes the destination first. It copies each property with the same
            // name from the request onto the agreement filter and converts types where it must.
            BeanUtils.copyProperties(supplierAgreement, qryChangeApplyAgrListByManagerReqBO);

            if (dataPermission != null) {

                Set<Long> authorisedOrgIds = dataPermission.getAuthorisedOrgIds();
                // A null or empty set leaves deptIds unset, so the department list does not narrow
                // the agreement filter in that case.
                if (null != authorisedOrgIds && !authorisedOrgIds.isEmpty()) {
                    // 权限部门
                    List<Long> deptIds = new ArrayList<Long>(authorisedOrgIds);
                    supplierAgreement.setDeptIds(deptIds);
                }

            }

            // This query is not paged, so every matching agreement is loaded and its id is passed
            // to the change query.
            List<SupplierAgreement> supplierAgreementList = supplierAgreementMapper.selectAgreementsBySupplierAgreement(supplierAgreement);

            List<Long> agreementIdList = new ArrayList<>();
            // When no agreements match, the change query is skipped and rows are never set on the
            // response.
            if (supplierAgreementList != null && supplierAgreementList.size() > 0) {
                for (SupplierAgreement supplierAgreement1 : supplierAgreementList) {
                    agreementIdList.add(supplierAgreement1.getAgreementId());
                }
                AgreementChange agreementChange = new AgreementChange();
                // Builds a second filter from the same request for the change table. The time
                // window is passed separately as the start and end arguments.
                BeanUtils.copyProperties(agreementChange, qryChangeApplyAgrListByManagerReqBO);

                // Paging applies here, to change records. The agreement join below adds no rows
                // unless an agreement id repeats in the agreement list.
                List<AgreementChange> agreementChangeList = agreementChangeMapper.selectByAgreementChange(page, agreementChange, agreementIdList, qryChangeApplyAgrListByManagerReqBO.getOperateStartTime(), qryChangeApplyAgrListByManagerReqBO.getOperateEndTime());

                if (agreementChangeList != null && agreementChangeList.size() > 0) {
                    List<QryChangeApplyAgrListByManagerRspBO> list = new ArrayList<>();
                    // A nested scan that matches every change with every agreement. For example,
                    // with changes for agreements 5, 5 and 7 and agreements 5 and 7, it produces
                    // three rows, one per change.
                    for (AgreementChange agrChange : agreementChangeList) {
                        for (SupplierAgreement suppAgreement : supplierAgreementList) {

                            //主从表连接查询
                            if (agrChange.getAgreementId().equals(suppAgreement.getAgreementId())) {
                                QryChangeApplyAgrListByManagerRspBO qryChangeApplyAgrListByManagerRspBO = new QryChangeApplyAgrListByManagerRspBO();
                                // Change fields are copied first. The explicit setters below then
                                // overwrite any property with the same name, so the agreement
                                // values win.
                                BeanUtils.copyProperties(qryChangeApplyAgrListByManagerRspBO, agrChange);

                                qryChangeApplyAgrListByManagerRspBO.setPlaAgreementCode(suppAgreement.getPlaAgreementCode());
                                qryChangeApplyAgrListByManagerRspBO.setEntAgreementCode(suppAgreement.getEntAgreementCode());
                                qryChangeApplyAgrListByManagerRspBO.setAgreementName(suppAgreement.getAgreementName());
                                qryChangeApplyAgrListByManagerRspBO.setMatterName(suppAgreement.getMatterName());
                                // intValue is called on the agreement status, so a null status
                                // throws. That exception becomes the generic service error in the
                                // catch block.
                                qryChangeApplyAgrListByManagerRspBO.setAgreementStatus(suppAgreement.getAgreementStatus().intValue());
                                qryChangeApplyAgrListByManagerRspBO.setVendorName(suppAgreement.getVendorName());
                                qryChangeApplyAgrListByManagerRspBO.setAgreementVariety(suppAgreement.getAgreementVariety());
                                qryChangeApplyAgrListByManagerRspBO.setAgrLocation(suppAgreement.getAgrLocation());
                                qryChangeApplyAgrListByManagerRspBO.setVendorDepartmentId(suppAgreement.getVendorDepartmentId());
                                qryChangeApplyAgrListByManagerRspBO.setVendorDepartmentName(suppAgreement.getVendorDepartmentName());
                                qryChangeApplyAgrListByManagerRspBO.setUnitAccountId(suppAgreement.getUnitAccountId());
                                qryChangeApplyAgrListByManagerRspBO.setUnitAccountName(suppAgreement.getUnitAccountName());
                                list.add(qryChangeApplyAgrListByManagerRspBO);
                            }
                        }
                    }
                    // Set only when the change query returned rows. Otherwise rows stay as the
                    // RspPageBO built them.
                    rsp.setRows(list);
                }

            }
            // The totals count change records, because the Page was filled by the change query and
            // not by the agreement lookup.
            rsp.setRecordsTotal(page.getTotalCount());
            rsp.setTotal(page.getTotalPages());
            rsp.setPageNo(qryChangeApplyAgrListByManagerReqBO.getPageNo());
        } catch (Exception e) {
            logger.error("获取变更申请协议列表业务服务出错" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "获取变更申请协议列表业务服务出错");
        }

        return rsp;
    }
}
