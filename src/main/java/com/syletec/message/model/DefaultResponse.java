/*
 * Response envelope whose code depends only on whether a result exists; paging wraps a total and
 * one slice of the list.
 */
package com.syletec.message.model;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;

/**
 * 默认响应
 */
@Data
public class DefaultResponse extends BaseStatus {

    /**
     * 结果
     */
    private Object result;

    /**
     * 有结果则成功，无结果则失败
     */
    public static DefaultResponse of(Object result) {
        DefaultResponse response = new DefaultResponse();
        // An empty list or map is still a result, so it counts as success.
        response.setCode(result == null ? FAILURE : SUCCESS);
        response.setMessage(result == null ? "记录不存在。" : "成功");
        response.setResult(result);
        return response;
    }

    /**
     * 分页结果 {"total","list"}，页码从1开始，页码、每页数量为空时取1和20
     */
    public static DefaultResponse page(List<?> all, Integer page, Integer size) {
        // With page 2 and size 1, from is 1, so one item is skipped and one is taken. Total counts
        // every matching item, not just the page, and the result is a non-null map, so the code is
        // SUCCESS even with zero items.
        int from = page == null ? 0 : page - 1, limit = size == null ? 20 : size;
        return of(Map.of("total", all.size(),
                "list", all.stream().skip((long) from * limit).limit(limit).collect(Collectors.toList())));
    }
}
