/*
 * Keeps the send attempts for one kind of message in an in-memory list. Supports adding, lookup by
 * tenant and id, paged filtering, and a send wrapper that stores the outcome of each attempt. Ids
 * are list positions plus one and are shared across tenants, while tenant checks hide other
 * tenants' records. Callers add a record and then pass it to send; a resend passes the same record
 * again and overwrites its result.
 */
package com.syletec.message.service;

import com.syletec.message.model.BaseStatus;
import com.syletec.message.model.DefaultResponse;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 发送记录（邮件、短信共用）：在内存中保存、查找、分页
 */
public class SendRecords<T> {

    /**
     * 发送记录
     */
    @Data
    @AllArgsConstructor
    public static class Record<T> {
        /**
         * 1-based position in the list, assigned by add.
         */
        private Long id;
        private String tenantId;
        /**
         * The original request, reused as is on every resend.
         */
        private T request;
        private boolean success;
        /**
         * Message of the last failure; a later success clears it.
         */
        private String error;
        /**
         * Null until the first attempt, then the time of the latest one.
         */
        private Date sendTime;
    }

    /**
     * 发送方式
     */
    public interface Sender<T> {
        /**
         * May throw any exception; send turns it into a FAILURE result.
         */
        void send(T request) throws Exception;
    }

    /**
     * The copy-on-write list lets find and page read without locking while add appends.
     */
    private final List<Record<T>> records = new CopyOnWriteArrayList<>();

    /**
     * Synchronized so that size()+1 and the append happen together; records are never removed, so
     * ids run 1, 2, 3 in list order, which find relies on.
     */
    public synchronized Record<T> add(String tenantId, T request) {
        Record<T> record = new Record<>(records.size() + 1L, tenantId, request, false, null, null);
        records.add(record);
        return record;
    }

    /**
     * 该租户的记录，没有时为null
     */
    public Record<T> find(String tenantId, Long id) {
        // The index is id-1: with two records, id 2 reads index 1, while id 0 or id 3 gives null
        // without touching the list.
        Record<T> record = id == null || id < 1 || id > records.size() ? null : records.get(id.intValue() - 1);
        // A record that belongs to another tenant is reported as missing.
        return record != null && tenantId.equals(record.getTenantId()) ? record : null;
    }

    public DefaultResponse page(String tenantId, Long id, Predicate<T> filter, Integer page, Integer size) {
        // Results keep insertion order, oldest first.
        return DefaultResponse.page(records.stream().filter(r -> tenantId.equals(r.getTenantId())
                && (id == null || id.equals(r.getId())) && filter.test(r.getRequest())).collect(Collectors.toList()), page, size);
    }

    /**
     * 发送（或重发）并记录结果
     */
    public BaseStatus send(Record<T> record, Sender<T> sender) {
        if (record == null) {
            return new BaseStatus(BaseStatus.FAILURE, "记录不存在。");
        }
        // The time is set before the attempt, so it is recorded whether the send succeeds or
        // fails.
        record.setSendTime(new Date());
        try {
            sender.send(record.getRequest());
            record.setSuccess(true);
            record.setError(null);
            return new BaseStatus(BaseStatus.SUCCESS, "成功");
        } catch (Exception e) {
            // A failure overwrites an earlier success on the same record.
            record.setSuccess(false);
            record.setError(e.getMessage());
            return new BaseStatus(BaseStatus.FAILURE, e.getMessage());
        }
    }
}
