package com.elreno.commodity.dao;

import com.elreno.commodity.po.MdmCatalogPO;
import com.quanovio.commodity.busi.vo.QueryCatalogNameAndIdVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Most methods declare throws Exception, so callers must catch or rethrow it. The later query
 * methods do not declare it.
 */
@Repository
public interface MdmCatalogMapper {
    /**
     * 新增
     * @param mdmCatalogPO
     */
    public int insert(MdmCatalogPO mdmCatalogPO) throws Exception;

    /**
     * 删除
     * @param id
     */
    public int deleteById(long id) throws Exception;

    /**
     * 批量删除
     * @param ids
     */
    public int deleteByIds(int[] ids) throws Exception;

    /**
     * 根据条件删除
     * @param mdmCatalogPO
     */
    public int deleteBy(MdmCatalogPO mdmCatalogPO) throws Exception;

    /**
     * 修改
     * @param mdmCatalogPO
     */
    public int updateById(MdmCatalogPO mdmCatalogPO) throws Exception;

    /**
     * 根据ID查询
     * @param id
     * @return
     */
    public MdmCatalogPO getModelById(long id) throws Exception;

    /**
     * 根据条件查询
     * @return
     */
    public MdmCatalogPO getModelBy(MdmCatalogPO mdmCatalogPO) throws Exception;

    /**
     * 根据条件查询列表
     * @param mdmCatalogPO
     * @return
     */
    public List<MdmCatalogPO> getList(MdmCatalogPO mdmCatalogPO) throws Exception;

    /**
     * 根据ID查询总数（用于校验是否存在）
     * @param id
     * @return
     */
    public int getCheckById(long id) throws Exception;

    /**
     * 根据查询条件查询总数（用于校验是否存在）
     * @param mdmCatalogPO
     * @return
     */
    public int getCheckBy(MdmCatalogPO mdmCatalogPO) throws Exception;

    /**
     * 批量新增
     * @param mdmCatalogPOList
     */
    public void insertBatch(List<MdmCatalogPO> mdmCatalogPOList) throws Exception;

    /**
     * 根据catalogid修改商品分类信息
     * @param mdmCatalogPO
     */
    public void updateByCatalogId(MdmCatalogPO mdmCatalogPO) throws Exception;

    /**
     * 根据catalogid查询
     * @param catalogId
     * @return
     */
    public MdmCatalogPO getCheckByCatalogId(Long catalogId) throws Exception;

    /**
     * 根据parentCatalogId查询
     * @param parentCatalogId
     * @return
     */
    public List<MdmCatalogPO> getCheckByParentCatalogId(Long parentCatalogId);
    /**
     * 根据catalog_id和catalog_level查询
     * @param catalogId
     * @param catalogLevel
     * @return
     */
    public MdmCatalogPO selectByCatalogIdAndLevel(@Param("catalogId")Long catalogId, @Param("catalogLevel")int catalogLevel);

    /**
     * 商品四级分类联合查询
     * @param category1Id 一级分类id
     * @param category2Id 二级分类Id
     * @param category3Id 三级分类Id
     * @param category4Id 四级分类Id
     * @return
     */
    List<String> queryCatelogName(@Param("category1Id") Long category1Id, @Param("category2Id") Long category2Id,
                                          @Param("category3Id") Long category3Id, @Param("category4Id") Long category4Id);

    /**
     * All type ids are passed in one call under commodityTypeIds, and one PO comes back per
     * matching row.
     */
    List<MdmCatalogPO> queryMdmCatalogListByCommodityTypeId(@Param("commodityTypeIds") List<Long> commodityTypeIds);

    /**
     * Returns one map per result row rather than a single map covering all rows.
     */
    List<Map<Long, String>> queryMdmCatalogMapByCommodityTypeId(@Param("commodityTypeIds") List<Long> commodityTypeIds);

    /**
     * Returns a list, so a name may match several catalogs or none.
     */
    List<QueryCatalogNameAndIdVO> queryCatalogNameByName(@Param("catalogName") String catalogName);

    /**
     * 根据分类Id批量查询分类
     * @param ids
     * @return
     */
    List<MdmCatalogPO> selectByCatalogIds(@Param("ids") List<Long> ids);
}
