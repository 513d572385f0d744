/*
 * Keeps email templates in memory per tenant and serves create, update, delete, lookup and
 * filtered paging over them. Each tenant has its own map sorted by id, while new ids come from one
 * counter shared by all tenants, so two tenants never get the same id. Nothing is persisted, so
 * templates exist only while the application runs.
 */
package com.syletec.message.controller;

import com.syletec.message.api.EmailTemplateApi;
import com.syletec.message.model.DefaultResponse;
import com.syletec.message.model.EmailTemplateReq;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.RestController;

/**
 * 邮件模板，按租户保存在内存中
 */
@RestController
public class EmailTemplateController implements EmailTemplateApi {

    private final Map<String, Map<Long, EmailTemplateReq>> templates = new ConcurrentHashMap<>();
    /**
     * Starts at 0, so the first new template gets id 1.
     */
    private final AtomicLong ids = new AtomicLong();

    private Map<Long, EmailTemplateReq> templates(String tenantId) {
        // Creates an empty map on first use, even for a read; the skip-list map keeps templates in
        // ascending id order, which is the order paging returns.
        return templates.computeIfAbsent(tenantId, t -> new ConcurrentSkipListMap<>());
    }

    @Override
    public DefaultResponse saveTemplate(String tenantId, EmailTemplateReq request) {
        // A null id means create; a given id must already exist for this tenant, otherwise nothing
        // is saved and the response carries FAILURE.
        if (request.getId() == null) {
            request.setId(ids.incrementAndGet());
        } else if (!templates(tenantId).containsKey(request.getId())) {
            return DefaultResponse.of(null);
        }
        // Replaces the whole stored template; the request object itself is what gets stored and
        // returned.
        templates(tenantId).put(request.getId(), request);
        return DefaultResponse.of(request);
    }

    @Override
    public DefaultResponse deleteTemplateById(String tenantId, Long id) {
        // Succeeds only when a template was removed, and returns the removed one.
        return DefaultResponse.of(id == null ? null : templates(tenantId).remove(id));
    }

    @Override
    public DefaultResponse pageQueryTemplateListByAppId(String tenantId, Long appId, String templateCode,
            String templateName, Integer templateType, Integer page, Integer size) {
        // Each non-null filter narrows the list: appId, code and type by equality, name by
        // substring, so "ell" matches "hello".
        return DefaultResponse.page(templates(tenantId).values().stream()
                .filter(t -> (appId == null || appId.equals(t.getAppId()))
                        && (templateCode == null || templateCode.equals(t.getTemplateCode()))
                        && (templateType == null || templateType.equals(t.getTemplateType()))
                        && (templateName == null || t.getTemplateName().contains(templateName)))
                .collect(Collectors.toList()), page, size);
    }

    @Override
    public DefaultResponse queryTemplateById(String tenantId, Long id) {
        return DefaultResponse.of(id == null ? null : templates(tenantId).get(id));
    }
}
