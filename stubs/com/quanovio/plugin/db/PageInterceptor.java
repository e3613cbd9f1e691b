/*
 * Stand-in for the platform framework's paging plug-in (com.quanovio.plugin, not in this repository): a MyBatis
 * interceptor that finds a Page among a statement's arguments (bare or under @Param), runs the count of the
 * statement, sets the Page's totals and limits the rows to the page asked for.
 */
package com.quanovio.plugin.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

@Intercepts(@Signature(type = Executor.class, method = "query",
        args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
public class PageInterceptor implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        Object parameter = args[1];
        Page<?> page = findPage(parameter);
        if (page == null) {
            return invocation.proceed();
        }
        Executor executor = (Executor) invocation.getTarget();
        BoundSql boundSql = ms.getBoundSql(parameter);
        page.setTotalCount(count(executor, ms, parameter, boundSql));
        int offset = Math.max(page.getPageNo() - 1, 0) * page.getPageSize();
        BoundSql pageSql = new BoundSql(ms.getConfiguration(), boundSql.getSql() + " LIMIT " + offset + ", " + page.getPageSize(),
                boundSql.getParameterMappings(), parameter);
        for (Map.Entry<String, Object> entry : boundSql.getAdditionalParameters().entrySet()) {
            pageSql.setAdditionalParameter(entry.getKey(), entry.getValue());
        }
        CacheKey cacheKey = executor.createCacheKey(ms, parameter, RowBounds.DEFAULT, pageSql);
        return executor.query(ms, parameter, RowBounds.DEFAULT, (ResultHandler<?>) args[3], cacheKey, pageSql);
    }

    private Page<?> findPage(Object parameter) {
        if (parameter instanceof Page) {
            return (Page<?>) parameter;
        }
        if (parameter instanceof Map) {
            for (Object value : ((Map<?, ?>) parameter).values()) {
                if (value instanceof Page) {
                    return (Page<?>) value;
                }
            }
        }
        return null;
    }

    private int count(Executor executor, MappedStatement ms, Object parameter, BoundSql boundSql) throws SQLException {
        BoundSql countSql = new BoundSql(ms.getConfiguration(), "SELECT COUNT(*) FROM (" + boundSql.getSql() + ") page_count",
                boundSql.getParameterMappings(), parameter);
        for (Map.Entry<String, Object> entry : boundSql.getAdditionalParameters().entrySet()) {
            countSql.setAdditionalParameter(entry.getKey(), entry.getValue());
        }
        Connection connection = executor.getTransaction().getConnection();
        try (PreparedStatement statement = connection.prepareStatement(countSql.getSql())) {
            new DefaultParameterHandler(ms, parameter, countSql).setParameters(statement);
            try (ResultSet resultSet = statement.executeQuery()) {
                return resultSet.next() ? resultSet.getInt(1) : 0;
            }
        }
    }
}
