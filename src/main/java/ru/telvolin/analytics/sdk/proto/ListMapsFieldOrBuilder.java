/*
 * Read access to a list of MapField messages, as the whole list, by index or as a count.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * The read side of {@code ListMapsField} (repeated MapField, field 1), shared by the message and its
 * Builder.
 */
public interface ListMapsFieldOrBuilder extends MessageLiteOrBuilder {
    List<MapField> getMapFieldsListList();

    /**
     * The index runs from 0 to count minus 1.
     */
    MapField getMapFieldsList(int index);

    int getMapFieldsListCount();
}
