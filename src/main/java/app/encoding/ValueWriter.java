/*
 * Contract for writing unkeyed string and boolean values, chainable and possibly throwing
 * IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter addString(String value) throws IOException;

    ValueWriter addBoolean(boolean value) throws IOException;
}
