package com.quanovio.commodity.busi.exhibit.web.extend;

import java.util.List;
import java.util.Map;

/**
 * 扩展点：按用户ID批量查询手机号（由用户中心实现）
 */
public interface QueryTelephonesByUidsExtService {

    /**
     * @return 用户ID -> 手机号，未知用户不在其中
     */
    Map<Long, String> queryTelephonesByUid(List<Long> userIds);
}
