/*
 * Maps supplier agreements to SQL through MyBatis, with each method running the statement
 * registered under its name and referencing its arguments by their @Param names. Besides row-level
 * insert, update and delete by agreement id, it offers lookups narrowed by agreement id and
 * supplier id, and updates to status, end date and producer. It also runs bulk delete and freeze
 * operations over lists of agreement and supplier pairs, plus many paged searches that take a Page
 * object and a criteria object. Several methods return lists of agreement ids, and many searches
 * accept such lists as ids, agrIds or agreementIds, so id lookups can feed the paged queries. The
 * interface keeps no state between calls.
 */
package com.gd.commodity.dao;

import com.elreno.commodity.busi.bo.QryAgrsHasRecoOnShelveSkusReqBO;
import com.elreno.commodity.busi.bo.QryAgrsHasRecoOnShelveSkusRspBO;
import com.elreno.commodity.busi.bo.QryOperateWaitApproveSkuAgrReqBO;
import com.elreno.commodity.busi.bo.QryOperateWaitApproveSkuAgrRspBO;
import com.elreno.commodity.busi.bo.QryRecoveryOnShelveAgrsReqBO;
import com.elreno.commodity.busi.bo.QryRecoveryOnShelveAgrsRspBO;
import com.elreno.commodity.busi.bo.QrySkuAgrReqBO;
import com.elreno.commodity.busi.bo.QrySkuAgrRspBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrReqBO;
import com.elreno.commodity.busi.bo.QryWaitApproveSkuAgrRspBO;
import com.elreno.commodity.busi.bo.supply.BusiQryOnAndOffShelfSkuAgrReqBO;
import com.elreno.commodity.busi.bo.supply.BusiQryOnAndOffShelfSkuAgrRspBO;
import com.elreno.commodity.busi.bo.supply.BusiQryOnShelfSkuAgreementReqBO;
import com.elreno.commodity.busi.bo.supply.BusiQryOnShelfSkuAgreementRspBO;
import com.elreno.commodity.busi.bo.supply.QryHasOffShelveSkuLogAgrReqBO;
import com.elreno.commodity.busi.bo.supply.QryHasSkuAgrsByManageUserReqBO;
import com.elreno.commodity.busi.bo.supply.QryOperateSkuApproveLogAgrReqBO;
import com.elreno.commodity.busi.bo.supply.QryOperateSkuApproveLogAgrRspBO;
import com.elreno.commodity.busi.bo.supply.QrySkuApproveLogAgrReqBO;
import com.elreno.commodity.busi.bo.supply.QrySkuApproveLogAgrRspBO;
import com.elreno.commodity.busi.vo.QrySkuAgrAddPriceRspVO;
import com.elreno.commodity.busi.bo.agreement.QryAgrDetailRspBO;
import com.gd.commodity.busi.bo.agreement.QryAgrEnableReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrEnableRspBO;
import com.elreno.commodity.busi.bo.QryAgrInfoRspBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrManagerRspBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByCurrUserRspBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsByManageUserRspBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeRspBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfNewlyAndPendingReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfNewlyAndPendingRspBO;
import com.gd.commodity.busi.bo.agreement.QryArgByFailureProducerReqBO;
import com.gd.commodity.busi.bo.agreement.QryArgByFailureProducerRspBO;
import com.gd.commodity.busi.bo.agreement.QryAvailChangeApplyAgrListReqBO;
import com.gd.commodity.busi.bo.agreement.QryAvailChangeApplyAgrListRsqBO;
import com.gd.commodity.busi.bo.agreement.UpdateAgrProducerServiceReqBo;
import com.gd.commodity.busi.vo.agreement.AgreementChangeVO;
import com.elreno.commodity.busi.vo.agreement.AgreementQueryDetailVO;
import com.gd.commodity.busi.vo.agreement.DelSupAgrVO;
import com.gd.commodity.busi.vo.agreement.DelSupplierAgreementVO;
import com.gd.commodity.busi.vo.agreement.QryAgrsOfChangeReqVO;
import com.elreno.commodity.po.SupplierAgreement;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * @desc 供应商协议相关mapper
 */
public interface SupplierAgreementMapper {
    /**
     * Deletes by agreement id alone, with no supplier id. It returns the number of rows removed,
     * so 0 means no agreement had that id.
     */
    int deleteByPrimaryKey(Long agreementId);

    /**
     * insert and insertSelective both take a full SupplierAgreement. Which columns each one writes
     * is set by its mapped statement, and each returns the inserted row count.
     */
    int insert(SupplierAgreement record);

    int insertSelective(SupplierAgreement record);

    /**
     * A lone unannotated argument can be referenced under any name in the statement. The method
     * returns null when no row has that id.
     */
    SupplierAgreement selectByPrimaryKey(Long agreementId);

    /**
     * Both update methods return the affected row count. A result of 0 means no row matched the
     * key held in the record.
     */
    int updateByPrimaryKeySelective(SupplierAgreement record);

    int updateByPrimaryKey(SupplierAgreement record);

    /**
     * 申请变更协议 选择协议 条件1 通过合同管理员查询协议
     * @param orgId 合同管理员
     * @param supplierId
     * @return  list集合
     */
    List<Long> selectAgreementIdsByOrgId(Long orgId, Long supplierId);

    /**
     * 根据协议id和供应商id查询协议信息
     * @param agrId 协议id
     * @param supplierId
     * @return 协议信息
     */
    QryAgrInfoRspBO getAgreementInfo(@Param("agrId") Long agrId,@Param("supplierId") Long supplierId);

    /**
     * 通过协议id查询协议
     * @param agreementId 协议id
     * @return 协议
     */
    SupplierAgreement selectById(Long agreementId,Long supplierId);
    SupplierAgreement qryAgrById(Long agreementId,Long supplierId);

    /**
     * 通过协议id将协议修改为可用
     * @param record 修改内容
     * @return 1/0
     */
    int updateAgrStsById(SupplierAgreement record);

    /**
     * 更新协议结束时间与收费终止时间
     * @param agreementId
     * @param endDate
     * @return 1/0
     */
    int updateAgrEndDateById(Long agreementId, Long supplierId, Date endDate, Long updateLoginId);

    /**
     *  协议未生效修改协议变更标志
     * @param supplierAgreement 协议信息
     * @return 更新结果
     */
    int updateAgrMajorById(SupplierAgreement supplierAgreement);

    /**
     * 更新供方协议状态
     * @param agreementId 协议id
     * @return 更新结果
     */
    int updateAgrStateBySup(@Param("agreementId") Long agreementId,@Param("supplierId") Long supplierId, @Param("status") Integer status);

    /**
     * 申请协议变更生成协议ID 根据序列
     *
     * @return
     */
    Long generateSupplierAgrSeq();

    /**
     * 申请协议变更根据外键查询协议
     *
     * @return
     */
    SupplierAgreement selectByPlaAgreementCode(String plaAgreementCode);

    /** 供应商资质管理 */
    /**
     * --根据用户id查询所有的协议id
     * -- 输入：{
     *  classifyName
     *  contractCode
     *  brandName
     *  materialType
     *  agreementName
     *  userId
     *  }
     *  --输出：{
     *   contractCode
     *   agreementId
     *   companyId
     *   companyName
     *   supplyUser
     *  }
     * @param page
     * @param ids 协议ID集合
     * @return 协议集合
     */
    List<QryAgrsByCurrManagerRspBO> qryByManagerSelectCondition(@Param("page") Page<QryAgrsByCurrManagerReqBO> page
            , @Param("record") QryAgrsByCurrManagerReqBO record, @Param("ids")List<Long> ids, @Param("supplierId")Long supplierId);
    /** 供应商资质管理 */
    /**
     * --根据用户id查询所有的协议id
     * 变更申请查询 通过查询条件查询协议
     * @param ids 所有协议
     * @param record 查询条件
     * @return 协议集合
     */

    List<QryAgrsByCurrUserRspBO> qryBySelectCondition(@Param("page") Page<QryAgrsByCurrUserReqBO> page
            , @Param("ids") List<Long> ids, @Param("record") QryAgrsByCurrUserReqBO record);

    /**
     * Despite the plural name, it returns a single agreement. A statement that matched several
     * rows would make MyBatis throw TooManyResultsException.
     */
    SupplierAgreement selectByIds(Long agreementId, Long supplierId);
    /**======协议变更=========*/
    List<DelSupAgrVO> selectAgreementOtherType(@Param("delSupplierAgreement") List<DelSupplierAgreementVO> delSupplierAgreement);

    /**
     * The list of agreement and supplier pairs is exposed as delSupplierAgreement for the
     * statement to iterate. An empty list is passed through unchanged, so what it yields depends
     * on that statement.
     */
    List<DelSupAgrVO> selectAgreementBySupplierIdAndAgreementId(@Param("delSupplierAgreement") List<DelSupplierAgreementVO> delSupplierAgreement);

    /**
     * Deletes every matching pair in one statement and returns the total rows removed. The total
     * can be lower than the list size when some pairs match nothing.
     */
    int deleteAgreementByAgrIdAndsupplierId(@Param("delSupplierAgreement") List<DelSupplierAgreementVO> delSupplierAgreement);

    /**
     * Takes the same AgreementChangeVO list, under the same name agrIdAndsupplierIdList, as the
     * frozen-change checks in AgreementChangeMapper. One list can therefore be checked and then
     * frozen. The result is the number of rows changed.
     */
    int updateAgreementChangeFrozen(@Param("agrIdAndsupplierIdList") List<AgreementChangeVO> agrIdAndsupplierIdList);


    /*****变更未审批****/
    List<String> selectNotChangeFrozenplaAgreementCodes(@Param("agrIdAndsupplierIdList") List<AgreementChangeVO> agrIdAndsupplierIdList);


    /**
     * The time is passed as text, so its format has to match what the statement compares it with.
     * The result is null when the statement yields no row or a null value.
     */
    String selectMaxOrderNum(@Param("time")String time);




    /**
     * 溯源和审批
     * @param agreementId 协议id
     * @param supplierId
     * @return 协议集合
     */
    AgreementQueryDetailVO qryAgreementDetail(Long agreementId, Long supplierId);

    /**
     * 协议新增和协议审批查询 公共方法
     * @param agreementId 协议id
     * @param supplierId
     * @return 协议集合
     */
    QryAgrDetailRspBO qryAgrDetail(Long agreementId, Long supplierId);

    /**
     * 查询协议变更申请查询 、审批查询、申请查询、申请列表查询
     * @param page
     * @param ids
     * @param record
     * @param type
     * @return
     */
    List<QryAgrsOfNewlyAndPendingRspBO> qryAgrsBySelectCondition(@Param("page")Page<QryAgrsOfNewlyAndPendingReqBO> page, @Param("ids")List<Long> ids, @Param("record")QryAgrsOfNewlyAndPendingReqBO record, @Param("type")Integer type);

    /**
     * 通过查询条件查询协议
     * @param page
     * @param ids 协议ID集合
     * @param record 查询条件
     * @param type 查询类型
     * @return 协议集合
     */
    List<QryAgrsOfChangeRspBO> qryAgrsBySelectUpdateCondition(@Param("page")Page<QryAgrsOfChangeReqBO> page, @Param("ids")List<QryAgrsOfChangeReqVO> ids, @Param("record")QryAgrsOfChangeReqBO record, @Param("type")Integer type);

    /**
     * 根据协议状态查询协议id
     * @param supplierId
     * @return
     */
    List<Long> qryAgrIdByStatus(@Param("supplierId")Long supplierId);

    /**
     * 通过协议拥有者查询所有协议ID
     * @param supplierId 协议所有者
     * @return 协议ID
     */
    List<Long> qryAgrIdBySupplierId(@Param("supplierId")Long supplierId);

    /**
     * 通过协议执行人/协议拥有者查询协议ID
     *
     * @param supplierId 协议拥有者
     * @param userId 供应商用户id
     * @return 协议ID集合
     */
    List<Long> qryAgrIdById(@Param("supplierId")Long supplierId, @Param("userId")Long userId);

    /**
     * 查询可申请变更的协议
     * @param reqBO 查询条件
     * @param agrIds 协议ID集合
     * @return 协议集合
     */
    List<QryAvailChangeApplyAgrListRsqBO> qryAgrByStatus(@Param("page")Page<QryAvailChangeApplyAgrListReqBO> page,
                                                         @Param("supplierAgreement") QryAvailChangeApplyAgrListReqBO reqBO,
                                                         @Param("agrIds") List<Long> agrIds);

    /**
     * The record acts as an example filter and is bound as supplierAgreement. The statement reads
     * its fields as supplierAgreement.field.
     */
    List<SupplierAgreement> selectAgreementsBySupplierAgreement(@Param("supplierAgreement") SupplierAgreement supplierAgreement);

    /**
     * The return type is primitive int. If no row matches, MyBatis cannot return null and throws a
     * BindingException instead of returning 0.
     */
    int selectAgreementStatus(@Param("agreementId")Long agreementId,@Param("supplierId")Long supplierId);

    /**
     * skuLocation is a boxed Byte and may be null. The statement receives it under that name
     * alongside the page and the record.
     */
    List<QrySkuAgrRspBO> qrySkuAgreement(@Param("page")Page<Map<String, Object>> page,
                                         @Param("record")QrySkuAgrReqBO record,@Param("skuLocation") Byte skuLocation);

    /**
     * The two sign times bound a date range. Either one may be null, and that null reaches the
     * statement as is.
     */
    List<SupplierAgreement> selectAgreementsBySupplierAgreementAndTime(@Param("page")Page<Map<String, Object>> page,
                                                                       @Param("supplierAgreement") SupplierAgreement supplierAgreement,
                                                                       @Param("startSignTime") Date startSignTime,
                                                                       @Param("endSignTime") Date endSignTime);

    /**
     * Returns full agreement rows for the given ids, one page at a time.
     */
    List<SupplierAgreement> qryByAgreementIds(@Param("page")Page<Map<String, Object>> page,
                                              @Param("agreementIds") List<Long> agreementIds);


    /**
     * Binds only the page and the criteria record, so any user or status narrowing has to come
     * from fields of that record.
     */
    List<QryRecoveryOnShelveAgrsRspBO> qryAgrListByUseridAndselectCondAndSkuSts(@Param("page")Page<QryRecoveryOnShelveAgrsReqBO> page,
                                                                                 @Param("record")QryRecoveryOnShelveAgrsReqBO record);

    List<QryAgrsHasRecoOnShelveSkusRspBO> qryAgrListByUseridAndselectCondAndRecoLog(@Param("page")Page<QryAgrsHasRecoOnShelveSkusReqBO> page,
                                                                                    @Param("record")QryAgrsHasRecoOnShelveSkusReqBO record);

    /**
     * The Java argument agreementIds is bound as ids, so the statement refers to ids, not
     * agreementIds.
     */
    List<QryWaitApproveSkuAgrRspBO> qryAgrListByUseridAndselectCondAndWaitApproveLog(@Param("page")Page<QryWaitApproveSkuAgrReqBO> page,
                                                                                     @Param("record")QryWaitApproveSkuAgrReqBO record,
                                                                                     @Param("ids")List<Long> agreementIds);

    /**
     * The Java argument agrIds is exposed as agreementIds and reqBO as record. The page is typed
     * on the response object, while most other searches here type it on the request.
     */
    List<QryAgrEnableRspBO> qryAgrsOfEnable(@Param("page")Page<QryAgrEnableRspBO> page,
                                            @Param("agreementIds")List<Long> agrIds,
                                            @Param("record")QryAgrEnableReqBO reqBO);


    /**
     *  根据供应商和代收款人 查询协议
     * @param supplierId 供应商id
     * @param userId 代收款人id
     * @return 协议
     */
    List<SupplierAgreement> qryAgrByProducerIdAndSupplierId(@Param("supplierId")Long supplierId,
                                                            @Param("userId") Long userId);

    /**
     * Returns raw SupplierAgreement rows rather than a response object. supplierId is bound
     * separately from the criteria record.
     */
    List<SupplierAgreement> qryHasSkuAgrs(@Param("page")Page<QryHasSkuAgrsByManageUserReqBO> page,
                                          @Param("agrIds") List<Long> agrIds,
                                          @Param("record") QryHasSkuAgrsByManageUserReqBO record,
                                          @Param("supplierId")Long supplierId);

    /**
     * The Java argument reqBo is bound as reqBO, with a capital O, and that is the name the
     * statement uses.
     */
    List<BusiQryOnShelfSkuAgreementRspBO> qryOnShelfAgreement(@Param("page") Page<Map<String, Object>> page,
                                                              @Param("reqBO") BusiQryOnShelfSkuAgreementReqBO reqBo,
                                                              @Param("skuLocation") Byte skuLocation);

    /**
     * Has the same binding as qryOnShelfAgreement, so reqBo is exposed as reqBO together with the
     * page and skuLocation.
     */
    List<BusiQryOnAndOffShelfSkuAgrRspBO> qryOnAndOffShelfAgreement(@Param("page") Page<Map<String, Object>> page,
                                                                    @Param("reqBO") BusiQryOnAndOffShelfSkuAgrReqBO reqBo,
                                                                    @Param("skuLocation") Byte skuLocation);

    /**
     * 获取协议商品数量
     * @param type 查询类型
     * @param agreementId 协议 id
     * @param supplierId 供应商id
     * @return
     */
    Integer qrySkuCntByAgrIdAndQryType(@Param("qryType") Integer type,@Param("agreementId") Long agreementId,@Param("supplierId")Long supplierId);

    /**
     * supplierId is bound on its own next to record and ids, so the statement can narrow by
     * supplier without reading it from the criteria.
     */
    List<QrySkuApproveLogAgrRspBO> qryAgrListByIds(@Param("page")Page<QrySkuApproveLogAgrReqBO> page,
                                                   @Param("record")QrySkuApproveLogAgrReqBO record,@Param("ids")List<Long> ids,
                                                   @Param("supplierId")Long supplierId);

    /**
     * The id list is bound as agrIds here, and it is bound as ids in the neighbouring searches.
     */
    List<SupplierAgreement> qryHasOffShelveSkuAgrs(@Param("page")Page<QryHasOffShelveSkuLogAgrReqBO> page,
                                                   @Param("record")QryHasOffShelveSkuLogAgrReqBO record,
                                                   @Param("agrIds") List<Long> agrIds,
                                                   @Param("supplierId")Long supplierId);

    /**
     * Returns full agreement rows for a page, filtered by the record and the supplier id.
     */
    List<SupplierAgreement> qryAgrIdOfEnable(@Param("page")Page<QryAgrEnableReqBO> page,
                                            @Param("record")QryAgrEnableReqBO record,
                                            @Param("supplierId")Long supplierId );

    /**
     * Binds a page typed on Map and the criteria record, and returns one response object per
     * matching agreement.
     */
    List<QryArgByFailureProducerRspBO> qryAgrByFailureProducer(@Param("page")Page<Map<String, Object>> page,
                                                               @Param("record")QryArgByFailureProducerReqBO record);

    /**
     * 将生效的协议变更为失效
     * @param ids 待失效代收款人ID
     * @param updateLoginId 更新人ID
     * @param updateTime 更新时间
     * @return 更新结果
     */
    int updateAgrStatusByProducer(@Param("ids")List<Long> ids,
                                  @Param("supplierId")Long supplierId,
                                  @Param("updateLoginId")Long updateLoginId,
                                  @Param("updateTime")Date updateTime);

    /**
     * 更新协议的代收款人
     * @param record 更新内容
     * @param updateTime 更新时间
     * @return 更新结果
     */
    int updateAgrProducer(@Param("record")UpdateAgrProducerServiceReqBo record, @Param("updateTime")Date updateTime);

    /**
     * The id list is bound as ids and the supplier as supplierId. An empty id list is passed
     * through to the statement as is.
     */
    List<SupplierAgreement> selectByIdAndAgrIds(@Param("ids") List<Long> ids, @Param("supplierId") Long supplierId);

    /**
     * 按协议ID集合及在售商品清单的查询条件查询协议
     */
    List<SupplierAgreement> selectByIdsAndReqBO(@Param("ids") List<Long> ids,
                                                @Param("record") com.quanovio.commodity.busi.distribute.web.bo.QrySaleAgrSkusReqBO record);

    /**
     * The Java argument pageInfo is bound as page. Only the page and the record are bound.
     */
    List<QryOperateSkuApproveLogAgrRspBO> qryOperateAgrListByIds(@Param("page")Page<QryOperateSkuApproveLogAgrReqBO> pageInfo,
                                                                 @Param("record")QryOperateSkuApproveLogAgrReqBO reqBO);

    /**
     * The Java argument agreementIds reaches the statement as ids, and pageInfo reaches it as
     * page.
     */
    List<QryOperateWaitApproveSkuAgrRspBO> qryAgrListByUseridAndselectCondAndWaitApproveLogOperate(@Param("page")Page<QryOperateWaitApproveSkuAgrReqBO> pageInfo,
                                                                                                   @Param("record")QryOperateWaitApproveSkuAgrReqBO reqBO,
                                                                                                   @Param("ids")List<Long> agreementIds);

    /**
     * A single unannotated argument is available under any name. The boxed Integer result can be
     * null when the statement yields no value.
     */
    Integer qryToBeAssignedAgrNums(Long userId);

    /**
     * Returns one combined object. It is null when nothing matches the agreement, supplier and
     * agrLocation triple.
     */
    QrySkuAgrAddPriceRspVO qryAgrAndAddPriceById(@Param("agreementId")Long agreementId,
                                                 @Param("supplierId")Long supplierId,
                                                 @Param("agrLocation")Byte agrLocation);


    /**
     * The Java arguments qryAgrsByManageUserReqBO and agreementIds reach the statement as record
     * and ids.
     */
    List<QryAgrsByManageUserRspBO> qryByManagerUserSelectCondition(@Param("page") Page<QryAgrsByManageUserReqBO> page
            , @Param("record") QryAgrsByManageUserReqBO qryAgrsByManageUserReqBO, @Param("ids")List<Long> agreementIds, @Param("supplierId")Long supplierId);


    SupplierAgreement selectAgrById(Long agreementId, Long supplierId);

    /**
     * The list is bound explicitly under the name list, so the statement iterates it by that name.
     */
    List<String> selectAgreementCodes(@Param("list")List<AgreementChangeVO> agreementChanges);


    /**
     * Only agreementId is bound. The method returns a single agreement, or null when none matches.
     */
    SupplierAgreement selectByOrgId(@Param("agreementId") Long agreementId);
    /**
     * The example record is bound as p, so the statement reads fields as p.field. More than one
     * match would throw TooManyResultsException.
     */
    SupplierAgreement selectByBO(@Param("p") SupplierAgreement supplierAgreement);


    /**
     * The Java argument agreementId is a list of ids and is bound as ids. This gives it the same
     * binding shape as qryBySelectCondition.
     */
    List<QryAgrsByCurrUserRspBO> qryBySelectAgreement(@Param("page")Page<QryAgrsByCurrUserReqBO> page,
                                           @Param("ids") List<Long> agreementId,@Param("record") QryAgrsByCurrUserReqBO record);
}
