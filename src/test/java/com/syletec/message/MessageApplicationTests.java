/*
 * Exercises the whole service in one Spring context. It covers email send, query and resend
 * against a local GreenMail SMTP server; template create, update, filter, page and delete; SMS
 * codes pushed through RabbitMQ to a mocked gateway; and the generated API document. Records and
 * templates live in memory in shared beans, so the tests keep to separate tenants and data.
 */
package com.syletec.message;

import static org.hamcrest.Matchers.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.syletec.message.model.SmsCodeReq;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.client.*;
import org.springframework.test.web.client.match.MockRestRequestMatchers;
import org.springframework.test.web.client.response.MockRestResponseCreators;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

/**
 * Full application context with a MockMvc client, so requests pass through controllers, validation
 * and the exception advice.
 */
@SpringBootTest
@AutoConfigureMockMvc
class MessageApplicationTests {

    /**
     * Test SMTP server; the email test stops it midway to make sends fail.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

    @Autowired
    MockMvc mvc;

    /**
     * Sends the request as JSON and checks one JSONPath value in the reply.
     */
    void call(MockHttpServletRequestBuilder request, String path, Object value) throws Exception {
        mvc.perform(request.contentType("application/json")).andExpect(jsonPath(path).value(value));
    }

    @Test
    void email() throws Exception {
        String base = "/t1/message-management/v1/email";
        // The first receiver has no type and lands in To; the second is BCC.
        call(post("/t1/message/v1/email").content("{\"receivers\":[{\"receiver\":\"a@x.org\"},"
                + "{\"receiverType\":\"BCC\",\"receiver\":\"b@x.org\"}],\"subject\":\"s\"}"), "$.code", 1);
        // One message to two recipients arrives as two deliveries.
        assertTrue(greenMail.waitForIncomingEmail(2));
        // Only the To receiver appears in the header; the BCC receiver is not listed.
        assertEquals("a@x.org", greenMail.getReceivedMessages()[1].getHeader("To", ","));
        // The account filter also matches a BCC receiver.
        call(get(base + "?account=b@x.org"), "$.result.total", 1);
        // Another tenant sees no records, yet the code is 1 because an empty page is still a
        // result.
        call(get("/t2/message-management/v1/email"), "$.result.total", 0);
        call(post(base + "/again?id=1"), "$.code", 1);
        // Without an id no record is found, so the code is 0.
        call(post(base + "/again"), "$.code", 0);
        // Page 0 is rejected with 400.
        mvc.perform(get(base + "?page=0")).andExpect(status().isBadRequest());
        // With SMTP stopped, the resend fails and the stored record switches to success false.
        greenMail.stop();
        call(post(base + "/again?id=1"), "$.code", 0);
        call(get(base + "/one?id=1"), "$.result.success", false);
    }

    @Test
    void template() throws Exception {
        String base = "/t1/message-management/v1/email/template";
        // Fresh ids 1 and 2 come from the shared counter; the third call updates id 2.
        call(post(base).content("{\"appId\":1,\"templateCode\":\"a\",\"templateName\":\"hello\",\"templateType\":1}"), "$.code", 1);
        call(post(base).content("{\"appId\":2,\"templateCode\":\"b\",\"templateName\":\"news\"}"), "$.code", 1);
        call(post(base).content("{\"id\":2,\"appId\":2,\"templateCode\":\"b\",\"templateName\":\"news2\"}"), "$.code", 1);
        // Only id 1 has appId 1 and a name containing "ell".
        call(get(base + "/page-list").param("appId", "1").param("templateName", "ell"), "$.result.total", 1);
        // The second page of size 1 skips id 1 and shows the updated name.
        call(get(base + "/page-list?page=2&size=1"), "$.result.list[0].templateName", "news2");
        // Tenant t2 cannot see t1's template.
        call(get("/t2/message-management/v1/email/template?id=1"), "$.code", 0);
        call(delete(base + "?id=1"), "$.code", 1);
        call(get(base + "?id=1"), "$.code", 0);
        // A missing appId fails validation with 400.
        mvc.perform(post(base).contentType("application/json").content("{\"templateCode\":\"c\",\"templateName\":\"c\"}"))
                .andExpect(status().isBadRequest());
    }

    @Test
    void sms(@Autowired RabbitTemplate rabbit, @Autowired RestTemplate restTemplate) throws Exception {
        // Bound to the application's RestTemplate bean, so gateway posts reach this mock, which
        // expects two posts, each with a six-digit code and expireTime 3.
        MockRestServiceServer gateway = MockRestServiceServer.bindTo(restTemplate).build();
        gateway.expect(ExpectedCount.times(2), MockRestRequestMatchers.jsonPath("$.templateParamJson",
                matchesPattern("\\{\"code\":\"\\d{6}\",\"expireTime\":3}"))).andRespond(MockRestResponseCreators.withSuccess());
        // The converter bean sends the map as JSON; tenantId 7 is a number here.
        rabbit.convertAndSend(SmsCodeReq.EXCHANGE_NAME, "sms.auth.code.t", Map.of("tenantId", 7, "expireTime", 3));
        rabbit.convertAndSend(SmsCodeReq.EXCHANGE_NAME, "sms.auth.code.t", Map.of("tenantId", 7, "expireTime", 3, "mobile", "13800000000"));
        String query = "/7/message-management/v1/sms?page=1&size=20";
        // Listeners run asynchronously, so the test polls up to 100 times, 100 ms apart, until a
        // record appears.
        for (int i = 0; i < 100 && !mvc.perform(get(query)).andReturn().getResponse().getContentAsString().contains("success"); i++) {
            Thread.sleep(100);
        }
        // A resend through tenant 7 succeeds.
        call(post("/7/message-management/v1/sms/again?id=1"), "$.code", 1);
        // Tenant 8 gets code 0 for tenant 7's record.
        call(post("/8/message-management/v1/sms/again?id=1"), "$.code", 0);
        // Only the message that carries a mobile number matches.
        call(get(query + "&phoneNo=13800000000"), "$.result.total", 1);
        // Fails unless all the expected gateway posts happened.
        gateway.verify();
    }

    @Test
    void docs() throws Exception {
        // Counts tag entries matching .*API across all operations in the Swagger 2 document; ten
        // are expected.
        mvc.perform(get("/v2/api-docs")).andExpect(jsonPath("$.paths.*.*.tags[?(@ =~ /.*API/)]", hasSize(10)));
    }
}
