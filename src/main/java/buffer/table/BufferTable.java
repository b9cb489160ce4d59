/*
 * Reads a table stored in a ByteBuffer: init() locates its vtable and fieldOffset() reads entries
 * from it.
 */
package buffer.table;

import pool.BufferPool;

import java.nio.ByteBuffer;

public abstract class BufferTable {
    public ByteBuffer buffer;
    public int position, vtableOffset, vtableLength;
    public BufferTable() {
        if (BufferPool.pool == null) {
            BufferPool.pool = new BufferPool(4);
        }
    }
    public final void init(int i, ByteBuffer byteBuffer) {
        buffer = byteBuffer;
        if (byteBuffer != null) {
            position = i;
            // The int at the table position is the distance back to the vtable; for example,
            // position 100 holding 12 puts the vtable at 88.
            int i2 = position - byteBuffer.getInt(i);
            vtableOffset = i2;
            vtableLength = buffer.getShort(i2);
            return;
        }
        position = 0;
        vtableOffset = 0;
        vtableLength = 0;
    }
    // Reads the vtable entry at the given offset, or 0 when it lies past the vtable.
    public final int fieldOffset(int i) { int o = vtableLength; return o <= i ? 0 : (int)buffer.getShort(vtableOffset + i); }
}
