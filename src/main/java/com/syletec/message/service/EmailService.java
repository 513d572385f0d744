/*
 * Sends emails over SMTP through JavaMailSender and records each attempt in an in-memory
 * SendRecords list, which the email controllers reach through the getter. Controllers add a record
 * first and then pass it to send, which builds the message from the stored request.
 */
package com.syletec.message.service;

import com.syletec.message.model.AddressType;
import com.syletec.message.model.BaseStatus;
import com.syletec.message.model.EmailContentReq;
import com.syletec.message.model.ReceiveObj;

import java.util.Objects;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

/**
 * 邮件服务：经SMTP发送并记录
 */
@Service
@RequiredArgsConstructor
public class EmailService {

    @Getter
    private final SendRecords<EmailContentReq> records = new SendRecords<>();
    private final JavaMailSender mailSender;

    /**
     * 发送（或重发）记录中的邮件
     */
    public BaseStatus send(SendRecords.Record<EmailContentReq> record) {
        // SendRecords.send handles a null record and catches any exception thrown in this lambda,
        // storing its message on the record.
        return records.send(record, request -> {
            MimeMessageHelper mail = new MimeMessageHelper(mailSender.createMimeMessage(), "UTF-8");
            // With no argument, the sender address comes from the mail session properties.
            mail.getMimeMessage().setFrom();
            mail.setSubject(request.getSubject());
            // Plain-text body; a null content becomes an empty string.
            mail.setText(Objects.toString(request.getContent(), ""));
            for (ReceiveObj receiver : request.getReceivers()) {
                if (receiver.getReceiverType() == AddressType.CC) {
                    mail.addCc(receiver.getReceiver());
                } else if (receiver.getReceiverType() == AddressType.BCC) {
                    mail.addBcc(receiver.getReceiver());
                } else {
                    // A null receiverType also lands here, so untyped receivers become To.
                    mail.addTo(receiver.getReceiver());
                }
            }
            mailSender.send(mail.getMimeMessage());
        });
    }
}
