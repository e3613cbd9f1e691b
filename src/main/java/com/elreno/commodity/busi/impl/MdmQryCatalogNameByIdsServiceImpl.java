/*
 * Returns names and padded codes for a list of catalog IDs, reading a cache first and falling back
 * to one database query for the misses. Each ID is looked up under the key "CATALOG_ID" plus the
 * ID. Cache hits are added in request order, and the database rows found for the misses follow in
 * mapper order, each also written back to the cache. Any failure reaches the caller as a
 * BusinessException.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.MdmQryCatalogNameByIdsService;
import com.elreno.commodity.busi.bo.MdmQryCatalogNameReqBO;
import com.elreno.commodity.busi.bo.MdmQryCatalogNameRspBO;
import com.elreno.commodity.busi.vo.MdmQryCatalogNameRspVO;
import com.elreno.commodity.dao.MdmCatalogMapper;
import com.elreno.commodity.po.MdmCatalogPO;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.cache.CacheClient;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MdmQryCatalogNameByIdsServiceImpl implements MdmQryCatalogNameByIdsService {

    private static final Logger logger = LoggerFactory.getLogger(MdmQryCatalogNameByIdsServiceImpl.class);

    /**
     * Instance field, so it is evaluated when each service object is created.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    
    private MdmCatalogMapper mdmCatalogMapper;

    private CacheClient cacheClient;
    
    @Override
    public MdmQryCatalogNameRspBO qryCatalogNameByids(MdmQryCatalogNameReqBO mdmQryCatalogNameReqBO) {
        if (isDebugEnabled) {
            logger.debug("主数据分类名称查询服务入参：" + mdmQryCatalogNameReqBO.toString());
        }
        MdmQryCatalogNameRspBO rspBO = new MdmQryCatalogNameRspBO();
        //目录ID
        List<Long> ids = mdmQryCatalogNameReqBO.getIds();
        List<MdmQryCatalogNameRspVO> rspBOList = new ArrayList<>();
        // Collects IDs not found in the cache so they can be fetched with a single mapper call.
        List<Long> noRedisList = new ArrayList<>();
        try {
        //判断缓存中是否存在
            for (Long catalogId : ids) {
            //RspVO为空代表缓存中不存在
            	MdmQryCatalogNameRspVO cacheRspVO=new MdmQryCatalogNameRspVO();
                if (cacheClient.get("CATALOG_ID"+catalogId) != null) {
                    cacheRspVO = (MdmQryCatalogNameRspVO) cacheClient
                            .get("CATALOG_ID"+catalogId);
                    rspBOList.add(cacheRspVO);
                } else {
                    noRedisList.add(catalogId);
                }
            }
            // An empty ID list skips the database and returns an empty result.
            if(noRedisList.size()>0){
                List<MdmCatalogPO> mdmCatalogPOs = mdmCatalogMapper.selectByCatalogIds(noRedisList);
                // The 8888 code is set only when none of the missed IDs is found; a partial hit
                // leaves the code unset, and missing IDs are simply absent from the list.
                if(null!=mdmCatalogPOs && mdmCatalogPOs.size()>0){
                    for(MdmCatalogPO mdmCatalogPO :mdmCatalogPOs){
                        MdmQryCatalogNameRspVO rspVO = new MdmQryCatalogNameRspVO();
                        rspVO.setCatalogId(cataLogToString(mdmCatalogPO));
                        rspVO.setCatalogName(mdmCatalogPO.getCatalogName());
                        // The cache key uses the raw numeric ID, while the returned ID is padded.
                        // The expiry argument computes to 86,400,000.
                        cacheClient.set("CATALOG_ID" + mdmCatalogPO.getCatalogId(), rspVO, 24 * 60 * 60 * 1000);
                        rspBOList.add(rspVO);
                    }
                }else {
                    rspBO.setRespCode("8888");
                    rspBO.setRespDesc("集合中有分类编码不存在");
                }
            }
            rspBO.setMdmQryCatalogNameRspVOs(rspBOList);
            return rspBO;
            
        } catch (Exception e) {
            rspBO.setRespDesc("主数据分类名称查询服务出错");
            rspBO.setRespCode("8888");
            logger.error("主数据分类名称查询服务出错", e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "主数据分类名称查询服务出错");
        }
    }
    /***
     * 拼装返回的分类编码<br>
     * 长度为1、3、5、8位的分类编码前补一个0
     * @param mdmCatalogPO 查询到的分类数据 不能为 null
     * @return 补齐后的分类编码
     */
    private String cataLogToString(MdmCatalogPO mdmCatalogPO) {
        // Example: 7 becomes "07", 12345 (length 5) becomes "012345", and 1234 (length 4) stays
        // "1234"; lengths 2, 4, 6, 7 and 9 or more are never padded.
        String result = String.valueOf(mdmCatalogPO.getCatalogId());
        int catalogIdLength = String.valueOf(mdmCatalogPO.getCatalogId()).length();
        if (catalogIdLength == 1 || catalogIdLength == 3 || catalogIdLength == 5 || catalogIdLength == 8) {
            result = "0" + result;
        }
        return result;
    }

    public void setMdmCatalogMapper(MdmCatalogMapper mdmCatalogMapper) {
        this.mdmCatalogMapper = mdmCatalogMapper;
    }
    
    public void setCacheClient(CacheClient cacheClient) {
        this.cacheClient = cacheClient;
    }

}
