/*
 * Maps agreement change records to SQL through MyBatis. Each method runs the statement registered
 * under its own name in this mapper's namespace, and its @Param names decide how the arguments are
 * referenced there. The methods read, write and delete single change rows, most of them narrowed
 * by change or agreement id together with supplier id. Others check which agreement and supplier
 * pairs are held by a pending change, run paged change searches, and look up values for a new
 * change id. The interface keeps no state, so any order between calls, such as getting an id
 * before inserting a row, is up to the caller.
 */
package com.gd.commodity.dao;

import com.gd.commodity.busi.bo.agreement.BusiQryAgrExplainRspBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeReqBO;
import com.gd.commodity.busi.bo.agreement.QryAgrsOfChangeRspBO;
import com.gd.commodity.busi.bo.agreement.QryChangeApplyAgrListReqBO;
import com.elreno.commodity.busi.vo.agreement.AgreementChangeDetailVO;
import com.gd.commodity.busi.vo.agreement.AgreementChangeVO;
import com.gd.commodity.busi.vo.agreement.QryAgrsOfChangeReqVO;
import com.gd.commodity.po.AgreementChange;
import com.quanovio.plugin.db.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Write methods return the affected row count, so 0 means no row matched. A single-row select
 * returns null when nothing matches, and a list select returns an empty list rather than null.
 */
public interface AgreementChangeMapper {
    /**
     * Removes a row by change id alone, with no supplier id. deleteById, by contrast, also binds
     * agreementId and supplierId.
     */
    int deleteByPrimaryKey(Long changeId);

    /**
     * insert and insertSelective take the same AgreementChange. Which columns each one writes, and
     * whether null fields are written, is set by its mapped statement. Each returns the number of
     * inserted rows.
     */
    int insert(AgreementChange record);

    int insertSelective(AgreementChange record);

    /**
     * Both ids are bound, so a change id paired with another supplier's id finds nothing and
     * returns null. If the statement matched more than one row, MyBatis would throw
     * TooManyResultsException instead of picking one.
     */
    AgreementChange selectByPrimaryKey(@Param("changeId") Long changeId, @Param("supplierId") Long supplierId);

    /**
     * Returns the number of updated rows. A result of 0 means no row matched the key carried in
     * the record, which lets callers tell a missing row from a finished update.
     */
    int updateByPrimaryKeySelective(AgreementChange record);

    int updateByPrimaryKey(AgreementChange record);

    /**
     * 审批-协议变更 结果处理
     * @param record
     * @return
     */
    int updateAgrChgResultById(AgreementChange record);

    //判断协议是否在变更冻结未审批
    List<AgreementChangeVO> selectNotChangeFrozenagrIdAndsupplierId(@Param("agrIdAndsupplierIdList") List<AgreementChangeVO> agrIdAndsupplierIdList);


    //判断协议是否在变更冻结未审批 和具体id和code
    List<AgreementChangeVO> selectChangeFrozen(@Param("agrIdAndsupplierIdList") List<AgreementChangeVO> agrIdAndsupplierIdList);


    /**
     * 审批-根据变更id、供应商id获取协议变更详情
     *
     * @param changeId
     * @return
     */
    AgreementChangeDetailVO selectById(Long changeId,Long supplierId);

    /**
     * 审批-根据变更id,供应商id 获取协议变更申请说明、资质
     *
     * @param changeId
     * @return
     */
    BusiQryAgrExplainRspBO selectExplainById(Long changeId,Long supplierId);


    /**
     * 根据协议id和状态查询 变更单
     * @param agreementId
     * @param changeType
     * @return
     */
    List<String> selectChangeCodeByIdAndType(@Param("agreementId") Long agreementId, @Param("changeType") Integer changeType,@Param("supplierId")Long supplierId);


    /**
     * 获取最大的变更单id
     * @return 变更单id
     */
    Long getMaxChangeId();

    /**
     * 变更申请查询 通过查询条件查询协议
     * @param agreementChange 查询条件
     * @return 协议集合
     */
    List<AgreementChange> selectByAgreementChange(@Param("page")Page<QryChangeApplyAgrListReqBO> page,
                                                  @Param("agreementChange") AgreementChange agreementChange,
                                                  @Param("agrIds")List<Long> agrIds,
                                                  @Param("operateStartTime") Date operateStartTime,
                                                  @Param("operateEndTime") Date operateEndTime);



    /**
     *  查询定时任务要执行的数据
     * @param state
     * @return
     */
    List<Long> selectByState(@Param("state")int state);

    /**
     * 根据协议Id和类型查询数据
     * @param agreementId 协议id
     * @param state       协议类型
     * @return  协议数据
     */
    AgreementChange selectByIdAndType(@Param("agreementId") Long agreementId,@Param("state") int state,@Param("supplierId")Long supplierId);

    /**
     * 根据协议id查询
     * @param agreementId
     * @return
     */
    AgreementChange selectByAgreementId(@Param("agreementId") Long agreementId,@Param("supplierId")Long supplierId);

    /**
     * 变更申请查询 通过查询条件查询协议
     * @param agreementChange 查询条件
     * @param states 状态集合
     * @return 协议集合
     */
    AgreementChange selectByAgrChange(@Param("agreementChange") AgreementChange agreementChange, @Param("operateStartTime") Date operateStartTime,
                                      @Param("operateEndTime") Date operateEndTime,@Param("states")List<Integer> states);

    /**
     * 变更申请查询 通过查询条件查询协议
     *
     * @param agrIds 查询条件
     * @return 协议集合
     */
     List<QryAgrsOfChangeRspBO> qryAgrsBySelectCondition(@Param("page") Page<QryAgrsOfChangeReqBO> page,
                                                               @Param("agreementIds") List<Long> agrIds,@Param("changeIds") List<Long> changeIds
                                                             , @Param("reqBO") QryAgrsOfChangeReqBO reqBO);

    /**
     * 删除草稿状态的协议
     *
     * @param changeId 改变单id
     * @return
     */
    int deleteById(@Param("changeId") Long changeId,@Param("agreementId") Long agreementId,@Param("supplierId") Long supplierId);

    /**
     * 申请协议变更生成协议变更单ID
     *
     * @return
     */
    Long generateAgrChangeSeq();

    /**
     * 申请协议变更根据主键查询变更协议信息
     *
     * @return
     */
    AgreementChange selectByChangeId(@Param("changeId") Long changeId);

    /**
     * 通过状态和协议审批人admin查询协议
     * @param reqBO 入参
     * @return 协议ID集合
     */
    List<QryAgrsOfChangeReqVO> qryAgrIdsByStatus(@Param("reqBO") QryAgrsOfChangeReqBO reqBO);

    /**
     * 通过状态和协议审批人admin查询协议
     * @param reqBO 入参
     * @return 协议ID集合
     */
    List<QryAgrsOfChangeReqVO> qryAgrIdsByStatusNew(@Param("reqBO") QryAgrsOfChangeReqBO reqBO);

    /**
     * 通过状态和协议审批人admin查询协议
     * @param reqBO 入参
     * @return 协议ID集合
     */
    List<QryAgrsOfChangeReqVO> qryAgrIdsBychangeStatus(@Param("reqBO") QryAgrsOfChangeReqBO reqBO);

    /**
     * Only agreementId is bound, so no supplier id narrows the rows and every matching change
     * under that agreement can come back. The result is empty rather than null when nothing
     * matches.
     */
    List<AgreementChange> selectByAgreementIdAndState(@Param("agreementId") Long agreementId);
}
