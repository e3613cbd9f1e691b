/*
 * Stand-in for the platform framework's MQ producer (com.quanovio.plugin, a message-broker client in the real
 * platform, not in this repository): it records and logs each message it is given; the consumers are outside
 * this program.
 */
package com.quanovio.plugin.mq.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProxyMessageProducer {

    private static final Logger logger = LoggerFactory.getLogger(ProxyMessageProducer.class);

    private final List<ProxyMessage> messages = new CopyOnWriteArrayList<ProxyMessage>();

    public void sendOneway(ProxyMessage message) {
        messages.add(message);
        logger.info("message sent: " + message);
    }

    public List<ProxyMessage> getMessages() {
        return messages;
    }
}
