/*
 * Returns a page of supplier agreements that have unprocessed SKU approval tasks assigned to the
 * calling user. It first checks the user ID and query type. It then asks the authority service
 * whether the user holds the configured distribution-supplier role, and if so takes the user's
 * company and org IDs. Next it picks one of four task mappers by query type to get agreement IDs
 * with their pending SKU counts. Finally it runs a paged agreement query limited to those IDs and
 * copies each count onto its row. The request object is changed, gaining supplier and
 * vendor-department IDs, before it reaches the agreement mapper.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryWaitApproveSkuAgrService;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrReqBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrRspBO;
import com.gd.commodity.dao.SupplierAgreementMapper;
import com.elreno.user.userInfo.busi.CheckoutUserAuthorityService;
import com.elreno.user.userInfo.busi.SelectUserInfoByUserIdBusiService;
import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityReqBO;
import com.elreno.user.userInfo.busi.bo.CheckoutUserAuthorityRspBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdReqBO;
import com.elreno.user.userInfo.busi.bo.SelectUserInfoByUserIdRspBO;
import com.quanovio.commodity.busi.bo.QryAgrIdAndSkuCountReqBO;
import com.quanovio.commodity.busi.bo.QryAgrIdAndSkuCountRspBO;
import com.quanovio.commodity.dao.SkuChangeApprTaskMapper;
import com.quanovio.commodity.dao.SkuOffShelveApprTaskMapper;
import com.quanovio.commodity.dao.SkuOnShelveApprTaskMapper;
import com.quanovio.commodity.dao.SkuRegainOnShelveApprTaskMapper;
import com.quanovio.plugin.base.bo.RspPageBO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.db.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 查询待审批商品协议列表
 */
public class QryWaitApproveSkuAgrServiceImpl implements QryWaitApproveSkuAgrService{

    private static final Logger logger = LoggerFactory.getLogger(QryWaitApproveSkuAgrServiceImpl.class);
    /**
     * Read once when the instance is built, so changing the log level later does not change
     * whether the input is logged.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private SupplierAgreementMapper supplierAgreementMapper;
    @Autowired
    private SelectUserInfoByUserIdBusiService selectUserInfoByUserIdBusiService;
    @Autowired
    private CheckoutUserAuthorityService checkoutUserAuthorityService;
    @Autowired
    private SkuOnShelveApprTaskMapper skuOnShelveApprTaskMapper;
    @Autowired
    private SkuOffShelveApprTaskMapper skuOffShelveApprTaskMapper;
    @Autowired
    private SkuChangeApprTaskMapper skuChangeApprTaskMapper;
    @Autowired
    private SkuRegainOnShelveApprTaskMapper skuRegainOnShelveApprTaskMapper;

    /**
     * Role ID read from configuration and sent to the authority check; only users holding this
     * role get a supplier and org ID.
     */
    @Value("${DISTRIBUTION_MANAGER_RODE_ID}")
    private Long DISTRIBUTION_MANAGER_RODE_ID;//配送供应商角色ID

    @Override
    public RspPageBO<QryWaitApproveSkuAgrRspBO> QryWaitApproveSkuAgr(QryWaitApproveSkuAgrReqBO qryWaitApproveSkuAgrReqBO){
        if (isDebugEnabled) {
            logger.debug("查询待审批商品协议列表业务服务入参：" + qryWaitApproveSkuAgrReqBO.toString());
        }

        //1.入参校验
        //1.1用户ID不能为空
        if(null == qryWaitApproveSkuAgrReqBO.getUserId()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询待审批商品协议列表业务服务用户ID[userId]不能为空");
        }
        //1.2查询类型不能为空
        if(null == qryWaitApproveSkuAgrReqBO.getQryType()){
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询待审批商品协议列表业务查询类型[qryType]不能为空");
        }
        //1.3查询类型枚举值：{1,2,3，4}===>{1=商品上架审批，2=商品下架审批，3=商品重新上架审批，4=变更上架商品审批}
        if (!(qryWaitApproveSkuAgrReqBO.getQryType() <= 4 && qryWaitApproveSkuAgrReqBO.getQryType() >= 1 )) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "查询待审批商品协议列表业务查询类型[qryType]不能值非法，只能为{1,2,3，4}");
        }
        //2.业务处理
        RspPageBO<QryWaitApproveSkuAgrRspBO> rsp = new RspPageBO<>();
        // Any exception in the business steps is caught below and replaced by one generic business
        // error.
        try{

            //2.1查询符合条件的协议ID
            //2.1.1定义一个  List<Long> 类型的变量，用於存放后面查询出來的符合条件的  协议ID集合
            List<Long>    agreementIds = new LinkedList();
            Long userId = qryWaitApproveSkuAgrReqBO.getUserId();
            //查询类型枚举值：{1,2,3，4}===>{1=商品上架审批，2=商品下架审批，3=商品重新上架审批，4=变更上架商品审批}
            int qryType = qryWaitApproveSkuAgrReqBO.getQryType();
            //供应商ID，仅当用户为配送供应商角色时取值
            Long              supplierId = null;
            //供应商部门ID
            Long              orgId = null;
            //2.2配送供应商角色判断，是配送供应商时取其所属供应商ID和部门ID
            CheckoutUserAuthorityReqBO checkoutUserAuthorityReqBO = new CheckoutUserAuthorityReqBO();
            checkoutUserAuthorityReqBO.setUserId(userId);
            checkoutUserAuthorityReqBO.setRoleId(DISTRIBUTION_MANAGER_RODE_ID);
            CheckoutUserAuthorityRspBO checkoutUserAuthorityRspBO = checkoutUserAuthorityService.checkoutUserAuthority(checkoutUserAuthorityReqBO);
            // Both conditions must hold: a "0000" code with status false, or any other code,
            // leaves supplierId and orgId null, and those nulls are passed on to the task and
            // agreement queries.
            if(checkoutUserAuthorityRspBO.getRespCode().equals("0000")&&checkoutUserAuthorityRspBO.isStatus() ){
                //根据用户ID 查询出当前用户所属供应商ID
                SelectUserInfoByUserIdReqBO      selectUserInfoByUserIdReqBO = new SelectUserInfoByUserIdReqBO();
                selectUserInfoByUserIdReqBO.setUserId(userId);
                SelectUserInfoByUserIdRspBO      selectUserInfoByUserIdRspBO = selectUserInfoByUserIdBusiService.selectUserInfoByUserId(selectUserInfoByUserIdReqBO);
                // The company ID of the user's record is used as the supplier ID.
                supplierId = selectUserInfoByUserIdRspBO.getCompId();
                // 获取供应商部门 orgId
                orgId = selectUserInfoByUserIdRspBO.getOrgId();
            }
            //2.2.1查询符合条件的协议商品任务表，获取对应协议ID和协议下待审批商品个数
            QryAgrIdAndSkuCountReqBO qryAgrIdAndSkuCountReqBO = new QryAgrIdAndSkuCountReqBO();
            // The task tables are filtered by the user ID in string form as the assignee.
            qryAgrIdAndSkuCountReqBO.setAcceptId(userId.toString());    //审批人为用户
            qryAgrIdAndSkuCountReqBO.setSupplierId(supplierId);         //供应商
            qryAgrIdAndSkuCountReqBO.setAgrLocation(qryWaitApproveSkuAgrReqBO.getAgrLocation());   //商品采购城市
            qryAgrIdAndSkuCountReqBO.setTaskStatus((byte)0);         //状态为  未处理的
            List<QryAgrIdAndSkuCountRspBO> qryAgrIdAndSkuCountRspBOList = new ArrayList<QryAgrIdAndSkuCountRspBO>();

            // The default branch cannot be reached after the range check, so the list always comes
            // from exactly one mapper.
            switch (qryType) {
                case 1:
                    //1=协议商品任务表-商品上架审批任务表
                    qryAgrIdAndSkuCountRspBOList = skuOnShelveApprTaskMapper.selectAgreementIdAndSkuCount(qryAgrIdAndSkuCountReqBO);
                    break;
                case 2:
                    //2=协议商品任务表-商品下架审批任务表
                    qryAgrIdAndSkuCountRspBOList = skuOffShelveApprTaskMapper.selectAgreementIdAndSkuCount(qryAgrIdAndSkuCountReqBO);
                    break;
                case 3:
                    //3=协议商品任务表-商品重新上架审批任务表
                    qryAgrIdAndSkuCountRspBOList = skuRegainOnShelveApprTaskMapper.selectAgreementIdAndSkuCount(qryAgrIdAndSkuCountReqBO);
                    break;
                case 4:
                    //4=协议商品任务表-变更上架商品审批任务表
                    qryAgrIdAndSkuCountRspBOList = skuChangeApprTaskMapper.selectAgreementIdAndSkuCount(qryAgrIdAndSkuCountReqBO);
                    break;
                default:
                    break;
            }

            // Set here, before the early return, so the request carries the org ID even when no
            // rows come back.
            qryWaitApproveSkuAgrReqBO.setVendorDepartmentId(orgId);
            //分页传参
            Page<QryWaitApproveSkuAgrReqBO> page = new Page<QryWaitApproveSkuAgrReqBO>(qryWaitApproveSkuAgrReqBO.getPageNo(),qryWaitApproveSkuAgrReqBO.getPageSize());

            //2.2.2 上一节中，根据条件查询后，所影响的 未处理的协议商品任务数据条数为 0，直接返回
            if(qryAgrIdAndSkuCountRspBOList == null || qryAgrIdAndSkuCountRspBOList.isEmpty()){
                return rsp;
            }
            //2.2.3 定义一个  Map<Long,Integer> 类型的变量,用於存放后续查询出來的协议 id以及对应的 待审批商品个数
            Map<Long,Integer>   agreementIdAndSkuIdCountMap = new HashMap();
            //2.2.4 循环上一段查询得出的协议数据，获取协议ID集合，和协议-商品数量map
            for(QryAgrIdAndSkuCountRspBO      qryAgrIdAndSkuCountRspBO :qryAgrIdAndSkuCountRspBOList ){
                // For example, task rows (101, 3) and (102, 5) give IDs [101, 102] and the map
                // {101→3, 102→5}.
                agreementIds.add(qryAgrIdAndSkuCountRspBO.getAgreementId());   //获取协议ID
                agreementIdAndSkuIdCountMap.put(qryAgrIdAndSkuCountRspBO.getAgreementId(),qryAgrIdAndSkuCountRspBO.getSkuCount());
            }
            //2.2.5 带上上一段查询得出的协议ID集合，根据  参数中的条件中，查询出符合的协议信息
            //供应商ID
            qryWaitApproveSkuAgrReqBO.setSupplierId(supplierId);
            // Returns only the requested page of agreements whose IDs are in the list, further
            // filtered by the request's own conditions.
            List<QryWaitApproveSkuAgrRspBO> results = supplierAgreementMapper.qryAgrListByUseridAndselectCondAndWaitApproveLog(page,qryWaitApproveSkuAgrReqBO,agreementIds);

            //2.2.6 给上一段查询返回的协议信息，补充上 待审核商品个数信息，然后组装各参数，最后返回查询结果
            for(QryWaitApproveSkuAgrRspBO  bo : results){
                // Map.get returns null for an agreement ID absent from the map, leaving that row's
                // count null.
                bo.setWaitApproveSkuCnt(agreementIdAndSkuIdCountMap.get(bo.getAgreementId()));
            }
            // recordsTotal is the row count across all pages, and total is the number of pages.
            rsp.setRecordsTotal(page.getTotalCount());
            rsp.setTotal(page.getTotalPages());
            rsp.setPageNo(qryWaitApproveSkuAgrReqBO.getPageNo());
            rsp.setRows(results);
        }catch (Exception e){
            // Only the exception's string form is logged, with no stack trace.
            logger.error("查询待审批商品协议列表业务服务失败" + e);
            // The caller receives only this code and message, not the original exception.
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "查询待审批商品协议列表业务服务失败");
        }
        return rsp;
    }

}
