/*
 * Returns one page of supplier agreements that have SKU recovery-on-shelf records, for a caller
 * identified by user ID. The request object is filled in before the query runs. Vendor department
 * IDs come from the user's cached data permission for the recovery-record resource. The supplier
 * ID is copied from the company ID when the profession flag is "0". After the paged agreement
 * query, each row gets its own count query, and the page totals are copied into the response.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryAgrsHasRecoOnShelveSkusService;
import com.elreno.commodity.busi.bo.QryAgrsHasRecoOnShelveSkusReqBO;
import com.elreno.commodity.busi.bo.QryAgrsHasRecoOnShelveSkusRspBO;
import com.elreno.commodity.dao.SkuRecoveOnShelveLogMapper;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.common.loader.perms.DataPermissionBean;
import com.elreno.common.loader.perms.PermissionCacheService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdAndCompIdBusiService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class QryAgrsHasRecoOnShelveSkusServiceImpl implements QryAgrsHasRecoOnShelveSkusService {

	private static final Logger logger = LoggerFactory.getLogger(QryAgrsHasRecoOnShelveSkusServiceImpl.class);
	/**
	 * Read once when the instance is built, so a later change of log level does not affect the
	 * guarded debug output below.
	 */
	private final boolean isDebugEnabled = logger.isDebugEnabled();
	private SelectUserInfoByUserIdAndCompIdBusiService selectUserInfoByUserIdAndCompIdBusiService;
	@Autowired
	private SupplierAgreementMapper supplierAgreementMapper;
	@Autowired
	private SkuRecoveOnShelveLogMapper skuRecoveOnShelveLogMapper;
	private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;
	@Autowired
	private PermissionCacheService permissionCacheService;

	@Override
	public RspPageBO<QryAgrsHasRecoOnShelveSkusRspBO> QryAgrsHasRecoOnShelveSkus(
			QryAgrsHasRecoOnShelveSkusReqBO qryAgrsHasRecoOnShelveSkusReqBO) {

		if (isDebugEnabled) {
			logger.debug(
					"查询商品恢复上架记录协议列表业务服务入参：" + qryAgrsHasRecoOnShelveSkusReqBO.toString());

		}
		// 用户ID[userId]
		if (null == qryAgrsHasRecoOnShelveSkusReqBO.getUserId()) {

			// This check sits outside the try block, so its parameter error code reaches the
			// caller unchanged instead of being rewrapped.
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL",
					"查询商品恢复上架记录协议列表业务服务用户ID[userId]不能为空");

		}

		RspPageBO<QryAgrsHasRecoOnShelveSkusRspBO> rspPageBO = new RspPageBO<QryAgrsHasRecoOnShelveSkusRspBO>();
		try {

			// 从缓存获取用户拥有数据权限
			DataPermissionBean dataPermission = this.permissionCacheService.getDataPermission(PermissionCacheService.ResrcCode.skuRecoverOnRecord,
					qryAgrsHasRecoOnShelveSkusReqBO.getUserId());

			if (dataPermission != null) {
				Set<Long> authorisedOrgIds = dataPermission.getAuthorisedOrgIds();

				// A null or empty set leaves the request's department IDs as the caller sent them.
				if (authorisedOrgIds != null && !authorisedOrgIds.isEmpty()) {
					List<Long> deptIds = new ArrayList<Long>(authorisedOrgIds);
					qryAgrsHasRecoOnShelveSkusReqBO.setVendorDepartmentIds(deptIds);
				}

			}
			logger.debug(
					"查询有编辑记录协议列表业务服务入参：" + qryAgrsHasRecoOnShelveSkusReqBO.toString());
			Long supplierId = null;
			// 是不是专业采购中心管理员
			if ("0".equals(qryAgrsHasRecoOnShelveSkusReqBO.getIsprofess())) {
				// Only the exact string "0" triggers this; null or any other value leaves the
				// supplier ID as supplied in the request.
				supplierId = qryAgrsHasRecoOnShelveSkusReqBO.getCompanyId();
				qryAgrsHasRecoOnShelveSkusReqBO.setSupplierId(supplierId);
			}

			Page<QryAgrsHasRecoOnShelveSkusReqBO> page = new Page<QryAgrsHasRecoOnShelveSkusReqBO>(
					qryAgrsHasRecoOnShelveSkusReqBO.getPageNo(), qryAgrsHasRecoOnShelveSkusReqBO.getPageSize());
			List<QryAgrsHasRecoOnShelveSkusRspBO> results = supplierAgreementMapper.qryAgrListByUseridAndselectCondAndRecoLog(page,
					qryAgrsHasRecoOnShelveSkusReqBO);
			// 查询可以上商品数量
			for (QryAgrsHasRecoOnShelveSkusRspBO bo : results) {
				Long agreementId = bo.getAgreementId();
				// One count query runs per returned agreement, so a page of 10 rows costs 10 extra
				// queries.
				Integer canOnShelveCnt = skuRecoveOnShelveLogMapper.selectCntOfSkuRecoOnShelveLog(agreementId);
				bo.setCanOnShelveCnt(canOnShelveCnt);
			}
			// The totals are read from the page object passed into the query, so they must be read
			// after it runs.
			rspPageBO.setRecordsTotal(page.getTotalCount());
			rspPageBO.setTotal(page.getTotalPages());
			rspPageBO.setPageNo(qryAgrsHasRecoOnShelveSkusReqBO.getPageNo());
			rspPageBO.setRows(results);
			return rspPageBO;
		} catch (Exception e) {
			// Every failure inside the try, including a BusinessException, is replaced by the
			// generic busi-service error code, and the cause is only logged.
			logger.error("查询商品恢复上架记录协议列表业务服务失败" + e);
			throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR",
					"查询商品恢复上架记录协议列表业务服务失败");

		}
	}

}
