/*
 * Read access to a list of MessageRequest messages, as the whole list, by position or as a count.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * The read side of {@code ListMessageRequest} (repeated MessageRequest, field 1), shared by the message and its
 * Builder.
 */
public interface ListMessageRequestOrBuilder extends MessageLiteOrBuilder {
    List<MessageRequest> getMessageRequestList();

    /**
     * Valid positions run from 0 to getMessageRequestCount() - 1.
     */
    MessageRequest getMessageRequest(int index);

    int getMessageRequestCount();
}
