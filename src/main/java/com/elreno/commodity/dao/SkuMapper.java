/*
 * Declares the MyBatis mapper for SKU rows. MyBatis binds each abstract method to the mapped
 * statement with the same name in this interface's namespace, and callers receive a generated
 * proxy rather than an implementation class. The methods cover single-row reads and writes keyed
 * by id or by supplier and external SKU id, batch state updates over id lists, sequence
 * generators, and paged list queries that combine filter objects, commodity type id lists and
 * agreement ids. A parameter marked with @Param is referenced in SQL by its annotation value, so
 * renaming that value means changing the statement as well.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.bo.QryArgSkuOffShelfReqBO;
import com.elreno.commodity.busi.bo.QryChangeSkuInfoReqBO;
import com.elreno.commodity.busi.bo.QryOffShelfSkuLogReqBO;
import com.elreno.commodity.busi.bo.QryOffShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryOnShelvesApproveReqBO;
import com.elreno.commodity.busi.bo.QryRecoveryOnShelveSkusByAgrIdReqBO;
import com.elreno.commodity.busi.bo.QryRecoveryOnShelveSkusByAgrIdRspBO;
import com.elreno.commodity.busi.bo.QryRegainOnShelvesSkuReqBO;
import com.elreno.commodity.busi.bo.QrySkuDetailRspBO;
import com.elreno.commodity.busi.bo.QryWaitOnShelfSkuReqBO;
import com.elreno.commodity.busi.bo.QryWaitOnShelveSkusByMyAgrReqBO;
import com.elreno.commodity.busi.bo.QryWaitOnShelveSkusByMyAgrRspBO;
import com.elreno.commodity.busi.bo.agreement.QrySkusByAgrIdrReqBO;
import com.elreno.commodity.busi.bo.salearea.QryArgSkuBySkuIdReqBO;
import com.elreno.commodity.busi.bo.supply.BusiQryOnAndOffShelfSkuReqBO;
import com.elreno.commodity.busi.bo.supply.BusiQryOnAndOffShelfSkuRspBO;
import com.elreno.commodity.busi.bo.supply.QryPubSkusByAgrIdReqBO;
import com.elreno.commodity.busi.bo.supply.QryPubedSkusByAgrIdReqBO;
import com.elreno.commodity.busi.bo.supply.QryRegainOnShelvesSkuLogReqBO;
import com.elreno.commodity.busi.bo.supply.QryRegainOnShelvesSkuLogRspBO;
import com.elreno.commodity.busi.vo.OnShelfOrRejectSkuReqVO;
import com.elreno.commodity.busi.vo.QryArgSkuBySkuIdVO;
import com.elreno.commodity.busi.vo.QryArgSkuOffShelfVo;
import com.elreno.commodity.busi.vo.QryChangeSkuInfoRspVO;
import com.elreno.commodity.busi.vo.QryCommodityTypeIdVO;
import com.elreno.commodity.busi.vo.QryOffShelvesApproveRspVO;
import com.elreno.commodity.busi.vo.QryOnShelvesApproveRspVO;
import com.elreno.commodity.busi.vo.QryRegainOnShelvesSkuRspVO;
import com.elreno.commodity.busi.vo.QrySkuAgrRspVO;
import com.elreno.commodity.busi.vo.QrySkuInfoRspVO;
import com.elreno.commodity.busi.vo.QryWaitOnShelfSkuRspVO;
import com.elreno.commodity.busi.vo.SkuHandOffShelfVO;
import com.elreno.commodity.busi.vo.SkuPriceVO;
import com.elreno.commodity.busi.vo.agreement.QrySkusByAgrIdRspVO;
import com.elreno.commodity.busi.vo.supply.QryOffShelfSkuLogRspVO;
import com.elreno.commodity.busi.vo.supply.QryPubSkusByAgrIdReqVO;
import com.elreno.commodity.busi.vo.supply.QryPubedSkuDetailByIdRspVO;
import com.elreno.commodity.busi.vo.supply.QryPubedSkusByAgrIdRspVO;
import com.elreno.commodity.busi.vo.supply.SkuInfoChangeVO;
import com.elreno.commodity.intfce.vo.CreateApproveLogConsumerVO;
import com.elreno.commodity.po.Sku;
import com.quanovio.commodity.busi.distribute.web.bo.QrySaleAgrSkusReqBO;
import com.quanovio.commodity.busi.distribute.web.bo.QrySaleAgrSkusRspBO;
import com.quanovio.plugin.db.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * The interface holds no fields. A read followed by an update stays consistent only within the
 * transaction the caller runs both calls in.
 */
public interface SkuMapper {
    /**
     * Returns the number of rows the statement removed, so 0 means no row had that id.
     */
    int deleteByPrimaryKey(Long id);

    /**
     * Like the other int-returning writes here, the result is the affected-row count from MyBatis.
     * With a single unannotated parameter, the statement reads the Sku's properties by their own
     * names.
     */
    int insert(Sku record);

    /**
     * Takes the same Sku as insert but is bound to its own statement, so the columns it writes are
     * decided there and not by this signature.
     */
    int insertSelective(Sku record);

    int insertBatchSelective(List<Sku> records);

    /**
     * This query returns a single object, so MyBatis yields null when no row matches and throws
     * TooManyResultsException when more than one row does.
     */
    Sku selectByPrimaryKey(Long id);

    /**
     * 根据skuId 和供应商Id 查找skuinfo信息
     * @param skuId
     * @param supplierId
     * @return
     */
    Sku selectBySkuIdAndSupplier(Long skuId, Long supplierId);

    /**
     * 根据extSkuId和供应商ID 查找sku信息
     * @param extSkuId
     * @param supplierId
     * @return
     */
    Sku selectByExtSkuIdAndSupplierId(String extSkuId, Long supplierId);

    /**
     * Both arguments are wrapped into a parameter map. The statement must refer to Sku fields as
     * record.field and to the supplier as supplierId. It returns the rows updated, which is 0 when
     * the key and supplier match nothing.
     */
    int updateByPrimaryKeySelective(@Param("record") Sku record, @Param("supplierId") Long supplierId);

    /*根据sku EXT_SKU_ID 更新Sku信息*/
    int updateByEXTSkuIdSelective(@Param("record")Sku record, @Param("supplierId") Long supplierId);

    /**
     * Uses the same single-parameter binding as updateByPrimaryKey below. They are separate
     * statements, so changing the column list of one does not affect the other.
     */
    int updateByPrimaryKeyWithBLOBs(Sku record);

    /**
     * Returns the updated-row count. Callers that need to know whether the row existed should
     * check for 0.
     */
    int updateByPrimaryKey(Sku record);

    /**
     * 更据供应商ID和EXT_SKU_ID 获取SKU信息
     * @param supplierId
     * @param extSkuId
     * @return
     */
    Sku selectBySupplierIdAndExtSkuId(@Param("supplierId")Long supplierId, @Param("extSkuId")String extSkuId);

    /**
     * 根据sku EXT_SKU_ID 和供应商ID查询Sku详情展示
     * @param supplierId
     * @param extSkuId
     * @return
     */
    Sku qryBySupplierIdAndExtSkuId(@Param("supplierId")Long supplierId, @Param("extSkuId")String extSkuId);

    /**
     * 新增前判断skuID 在数据库中是否存在 且不为 删除的状态
     *
     * @param supplierId
     * @param extSkuId
     * @return
     */
    Sku selectBySupplierIdAndExtSkuIdAndState(@Param("supplierId")Long supplierId, @Param("extSkuId")String extSkuId);

    /**
     * 商品SKU序列
     * @return
     */
    Long generateSkuSeq();

    /**
     * 根据skuId，供应商ID和商品位置获取SKU信息(是否删除判断)
     * @param skuId
     * @param supplierId
     * @param state 商品位置
     * @return
     */
    Sku selDetByIdASupIdALoc(@Param("skuId")Long skuId,@Param("supplierId") Long supplierId, @Param("skuLocation") Integer state);

    /**
     * 修改商品状态为删除 逻辑删除
     * @param sku
     * @return
     */
    int updateByPrimaryKeyForDel(Sku sku);

    /**
     * <p>集合方式查询商品基本信息表</P>
     * @return
     */
    List<Sku> qrySkuBySkuIdsAndSupplierId(Map<String, Object> paramsMap);
    
    /**
     * The filter values come only from the keys the caller puts in the map, so a key the statement
     * expects but the map lacks binds as null. Each row maps to a single String column, and the
     * result is an empty list, never null, when nothing matches.
     */
    List<String> qrySkuByIdsAndSupplierId(Map<String, Object> paramsMap);
    
    /**
     * 是否删除
     * @param paramsMap
     * @return
     */
    List<Sku> selectSkuBySkuIdsAndSupplierId(Map<String, Object> paramsMap);
    
    // 根据供应商id查询SkuId集合
    /**
     * <p>Title: qrySkuIdsBySupplierId</p>
     * @param supplierId
     * @return
     */
    List<String> qrySkuIdsBySupplierId(Long supplierId);

    /**
     * 查询商品列表
     * @param supplierId
     * @param skuIds
     * @return
     */
    List<Sku> selectBySupIdAndSkuId(@Param("supplierId") Long supplierId, @Param("skuIds") List<Long> skuIds);

    /**
     * 查询待上架商品列表
     * @param page
     * @param waitOnShelfSku
     * @param commodityTypeIds
     * @return
     */
    List<QryWaitOnShelfSkuRspVO> qryWaitOnShelfSku(Page<QryWaitOnShelfSkuRspVO> page,
                                                        @Param("waitOnShelfSku") QryWaitOnShelfSkuReqBO waitOnShelfSku,
                                                        @Param("commodityTypeIds") List<Long> commodityTypeIds);

    /**
     *
     * @Title updateSkuStateBatchBySkuId
     * @Description 批量上下架商品状态
     * @return int
     */
    int updateSkuStateBatchBySkuId(@Param("skuState") Integer skuState,
                                   @Param("flag") Integer flag,
                                   @Param("userId") Long userId,
                                   @Param("param") OnShelfOrRejectSkuReqVO param);

    /**
    * @Description: 根据skuId查询sku集合
    * @Param: [supplierId, skuIdList]
    */
    List<Sku> selectBySupplierAndSkuId(@Param("supplierId") Long supplierId, @Param("skuIds") List<Long> skuIdList);
    
    /**
     * Each row becomes one CreateApproveLogConsumerVO. The id list is bound as skuIds, so a
     * foreach over it must use that name.
     */
    List<CreateApproveLogConsumerVO> selectCatalogBySkuIds(@Param("supplierId") Long supplierId, @Param("skuIds") List<Long> skuIds);

    /**
    * @Description: 根据skuId批量查询并查询出sku状态
    * @Param: [supplierId, skuState, skuIds]
    */
    List<Sku> selectByIdAndState(@Param("supplierId") Long supplierId,
                                @Param("skuState") Integer skuState, @Param("skuIds") List<Long> skuIds);

    
    /**
     *
     * @Title updateSkuStateOffShelfBySkuId
     * @Description 批量驳回下架商品状态
     * @return int
     */
    int updateSkuStateOffShelfBySkuId(@Param("skuState") Integer skuState,
                                   @Param("userId") Long userId,
                                   @Param("param") SkuHandOffShelfVO param);

    /**
    * @Description: 供应商根据extSkuId 查询skuId
    */
    List<SkuPriceVO> selectSkuBySupExtSkuIds(@Param("supplierId") Long supplierId, @Param("extSkuIds") List<String> extSkuIds);

    /**
    * @Description: 管理员审核删除商品
    */
    int updateSkuStateByExtSkuId(Sku sku);


    /**
    * @Description: 根据品牌查询序列
    */
    List<Long> selectByBrandId(Long brandId);

    /**
    * @Description: 根据商品类型id查询
    */
    List<Long> selectByTypeId(Long typeId);

    /**
     * 规格
     */
    List<Long> selectByCommoditySpecId(Long commoditySpecId);

    /**
     * 分类3
     */
    List<Long> selectByl3Catalog(Long catalogId);

    /**
     * 分类2
     */
    List<Long> selectByl2Catalog(Long catalogId);

    /**
     * 分类1
     */
    List<Long> selectByl1Catalog(Long catalogId);

    /**
    * @Description: 根据skuId查询SKU详情
    */
    QrySkuInfoRspVO selectSkuInfo(Long ext_sku_id, Long originId);

    /**
     * @Description: 根据交易协议Id查询SKU详情
     */
    List<QrySkuAgrRspVO> selectSkuInfoBySupAgrSkuIds(HashMap params);

    /**
     * 商品详情
     * @param params
     * @return
     */
    QrySkuDetailRspBO selectSkuInfoById(HashMap params);

    List<Long> skuIsExist(@Param("supplierId") Long supplierId, @Param("skuids") List<Long> skuids);

    /**
     * Uses the same skuids binding name as skuIsExist and returns one QryCommodityTypeIdVO per row
     * the statement produces.
     */
    List<QryCommodityTypeIdVO> qryCommodityType(@Param("supplierId") Long supplierId, @Param("skuids") List<Long> skuids);

    /**
     * 根据skuId和供应商ID，查询可上架的商品基本信息
     * @param skuId
     * @param supplierId
     * @return
     */
    Map<String, Object> selectById(Long skuId, Long supplierId);

    /**
     * 获取协议id
     */
    List<QryArgSkuBySkuIdVO> qryArgSkuBySkuId(@Param("agreementId") Long agreementId,
                                               @Param("supplierId") Long supplierId,
                                               @Param("skuId") Long skuId);

    /**
     * Shares its name with the three-argument overload above. MyBatis keys statements by namespace
     * plus method name, so both overloads resolve to the same statement id. This variant adds the
     * paging object under the name page.
     */
    List<QryArgSkuBySkuIdVO> qryArgSkuBySkuId(@Param("page") Page<QryArgSkuBySkuIdReqBO> page,
                                              @Param("agreementId") Long agreementId,
                                              @Param("supplierId") Long supplierId,
                                              @Param("skuId")Long skuId);

    /**
     * Ids arrive as ids and the remaining filters as record. Statement expressions therefore read
     * record.field for criteria and iterate ids separately.
     */
    List<QrySkusByAgrIdRspVO> qrySkuSByAgrSkuIdsAndNameStatus(@Param("page") Page<QrySkusByAgrIdrReqBO> page,
                                                               @Param("ids") List<Long> ids,
                                                               @Param("record") QrySkusByAgrIdrReqBO record);

    List<QryArgSkuOffShelfVo> qryArgSkuOffShelf(Page<QryArgSkuOffShelfVo> page,
                                                      @Param("param") QryArgSkuOffShelfReqBO param,
                                                      @Param("commodityTypeIds") List<Long> commodityTypeIds);

    /**
     * 根据协议查询sku
     */
    List<QryWaitOnShelveSkusByMyAgrRspBO> qrySkuByAgrId(@Param("page") Page<QryWaitOnShelveSkusByMyAgrReqBO> page,
                                                                @Param("record") QryWaitOnShelveSkusByMyAgrReqBO record,
                                                                @Param("commodityTypeIds")List<Long> commodityTypeIds,
                                                                @Param("skuLocation") Byte skuLocation);

    /**
     * skuLocation is a primitive int, so callers cannot pass null for it, while skuStatusList is
     * bound as a list. As a single-object query, it returns null on no match and throws if several
     * rows match.
     */
    Sku selectByIdsAndStatus(@Param("skuId") Long skuId, @Param("supplierId") Long supplierId, @Param("skuLocation") int skuLocation,
                             @Param("skuStatusList") List<Integer> skuStatusList);

    /**
     * 根据skuid查询sku列表
     */
    List<QryRecoveryOnShelveSkusByAgrIdRspBO> qryRecoOnShelveSkuByAgrId(@Param("page") Page<QryRecoveryOnShelveSkusByAgrIdReqBO> page,
                                                                        @Param("record") QryRecoveryOnShelveSkusByAgrIdReqBO record,
                                                                        @Param("commodityTypeIds") List<Long> commodityTypeIds);

    /**
     * 查询上架审批商品列表
     * @param page
     * @param qryOnShelvesApprove
     * @param commodityTypeIds
     * @return
     */
    List<QryOnShelvesApproveRspVO> qryOnShelvesApprove(Page<QryOnShelvesApproveRspVO> page,
                                                              @Param("qryOnShelvesApprove") QryOnShelvesApproveReqBO qryOnShelvesApprove,
                                                              @Param("commodityTypeIds") List<Long> commodityTypeIds,
                                                              @Param("skus") List<Sku> skus,
                                                              @Param("supplierId") Long supplierId);

    /**
     * Takes a list of Sku objects under skus, alongside the filter and the commodity type ids. The
     * page is again unannotated, so it has only positional names.
     */
    List<QryRegainOnShelvesSkuRspVO> qryRegainOnShelvesSku(Page<QryRegainOnShelvesSkuRspVO> page,
                                                       @Param("qryRegainOnShelvesSku") QryRegainOnShelvesSkuReqBO qryRegainOnShelvesSku,
                                                       @Param("commodityTypeIds") List<Long> commodityTypeIds,
                                                       @Param("skus") List<Sku> skus);

    /**
     * Has the same parameter shape as qryRegainOnShelvesSku. The filter object is bound as
     * qryOffShelvesApprove, and the statement must use that name as its prefix.
     */
    List<QryOffShelvesApproveRspVO> qryOffShelvesApprove(Page<QryOffShelvesApproveRspVO> page,
                                                        @Param("qryOffShelvesApprove") QryOffShelvesApproveReqBO qryOffShelvesApprove,
                                                        @Param("commodityTypeIds") List<Long> commodityTypeIds,
                                                        @Param("skus") List<Sku> skus);

    /**
     * Follows the same four-argument pattern, with filter fields read through the qryChangeSkuInfo
     * prefix.
     */
    List<QryChangeSkuInfoRspVO> qryChangeSkuInfo(Page<QryChangeSkuInfoRspVO> page,
                                                 @Param("qryChangeSkuInfo") QryChangeSkuInfoReqBO qryChangeSkuInfo,
                                                 @Param("commodityTypeIds") List<Long> commodityTypeIds,
                                                 @Param("skus") List<Sku> skus);

    /**
     * Applies one state value to the ids in skuIdList for the given supplier, alongside userId. It
     * returns the total rows changed, which can be fewer than the list size when some ids do not
     * match. The state is bound under the name skuStaus as written.
     */
    int updateSkuStateBatchByIds(@Param("skuIdList") List<Long> skuIdList, @Param("supplierId") Long supplierId,
                                 @Param("userId") Long userId, @Param("skuStaus") int skuStaus);

    /**
     * 分销关联查询sku列表
     */
    List<QryWaitOnShelveSkusByMyAgrRspBO> QryWaitOnShelveSkusByMyAgr(@Param("page") Page<QryWaitOnShelveSkusByMyAgrReqBO> page,
                                                    @Param("record") QryWaitOnShelveSkusByMyAgrReqBO record,
                                                    @Param("commodityTypeIds")List<Long> commodityTypeIds);

    /**
     * 查询协议下的商品数量
     * @param agreementId 协议id
     *  supplierId 供应商id
     *  skuStatus 商品状态
     *  skuLocation 商品位置
     * */
    Integer qrySkuCntBySkuIdAndAgrId(@Param("agreementId") Long agreementId,
                                  @Param("supplierId") Long supplierId,
                                  @Param("skuStatus") Byte skuStatus,
                                  @Param("skuLocation") Byte skuLocation);

    /**
     * 商品中心查询商品列表
     * qryPubSkusByAgrId
     *
     */
    List<QryPubSkusByAgrIdReqVO> qryPubSkusByAgrId(Page<QryPubSkusByAgrIdReqBO> page,
                                                  @Param("record") QryPubSkusByAgrIdReqBO record,
                                                  @Param("commodityTypeIds")List<Long> commodityTypeIds,
                                                  @Param("agrStatus")Byte agrStatus ,
                                                  @Param("skuLocation")Byte skuLocation );

    /*商品中心 根据skuID 查询详情 返回商品详情 规格 分类 SKU 价格等*/
    QryPubedSkuDetailByIdRspVO qrySkuInfoAndPriceById(Long skuId, Long supplierId);

    /**
     * 平台端 默认 商品序列
     * @return
     */
    Long generatePASkuSeq();

    Sku selectBySkuIdAndSupplierId(Long skuId, Long supplierId);

    /**
     * @Description: 平台管理员查询在售商品
     */
    List<QryOffShelfSkuLogRspVO> qrySkuByConditions(Page<QryOffShelfSkuLogReqBO> page,
                                                          @Param("record")QryOffShelfSkuLogReqBO record,
                                                          @Param("commodityTypeIds") List<Long> commodityTypeIds);

    /**
     * The filter is bound as record rather than by its Java parameter name, and ids carries a
     * separate id list. The page is named explicitly here, unlike several other paged queries in
     * this mapper.
     */
    List<BusiQryOnAndOffShelfSkuRspBO> selectOnAndOffShelfSku(@Param("page") Page<BusiQryOnAndOffShelfSkuReqBO> page,
                                                     @Param("record") BusiQryOnAndOffShelfSkuReqBO busiQryOnAndOffShelfSkuReqBO,
                                                     @Param("ids") List<Long> ids);

    /**
     * 商品中心 查询已采购商品列表
     * @param pagePubedSkusByAgrId
     * @param record
     * @param commodityTypeIds
     * @return
     */
    List<QryPubedSkusByAgrIdRspVO> qryPubedSkusByAgrId(Page<QryPubedSkusByAgrIdReqBO> pagePubedSkusByAgrId, @Param("record") QryPubedSkusByAgrIdReqBO record,
                                                             @Param("commodityTypeIds")List<Long> commodityTypeIds, @Param("agrStatus")Byte agrStatus);

    /**
     * 回收站商品列表
     * @param page
     * @param record
     * @param ids
     * @return
     */
    List<QryRegainOnShelvesSkuLogRspBO> selectRegainOnShelvesSku(Page<QryRegainOnShelvesSkuLogReqBO> page, @Param("record") QryRegainOnShelvesSkuLogReqBO record, @Param("ids") List<Long> ids);

    /**
     * 根据商品id查询skuinfo
     */
    SkuInfoChangeVO qrySkuById(Long skuId, Long supplierId);

    /**
     * Returns the ids the statement selects for a commodity type and supplier, with skuId and
     * skuLocation as further parameters. The Byte location may be null, and the statement decides
     * how null is treated.
     */
    List<Long> selectBycomTypeIdAndSupId(@Param("commodityTypeId") Long commodityTypeId, @Param("supplierId") Long supplierId,
                                         @Param("skuId") Long skuId, @Param("skuLocation") Byte skuLocation);
    
    /**
     * Takes the same parameters as selectBycomTypeIdAndSupId except the commodity type, and
     * likewise returns a list of ids.
     */
    List<Long> selectBySupId(@Param("supplierId") Long supplierId,
            @Param("skuId") Long skuId, @Param("skuLocation") Byte skuLocation);
    
    
 //=============分销商品关联查询==================
    
    /**
     * 分销关联商品
     * @param page
     * @param record
     * @param depatmentId
     * @return
     */
    List<QrySaleAgrSkusRspBO> selectSaleAgrSku(Page<QrySaleAgrSkusReqBO> page, @Param("record") QrySaleAgrSkusReqBO record,@Param("depatmentId") Long depatmentId);
    
    /**
     * 分销下架商品
     * @param page
     * @param record
     * @return
     */
    List<QrySaleAgrSkusRspBO> selectSaleAgrSkuManage(Page<QrySaleAgrSkusReqBO> page, @Param("record") QrySaleAgrSkusReqBO record);
}
