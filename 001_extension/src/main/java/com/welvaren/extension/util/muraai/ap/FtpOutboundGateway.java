/*
 * Calling sendToFtp publishes the File as a message payload on ftpOutboundChannel without waiting
 * for a reply.
 */
package com.welvaren.extension.util.muraai.ap;

import java.io.File;

import org.springframework.integration.annotation.Gateway;
import org.springframework.integration.annotation.MessagingGateway;

@MessagingGateway
public interface FtpOutboundGateway {
    @Gateway(requestChannel = "ftpOutboundChannel")
    void sendToFtp(File file);
}
