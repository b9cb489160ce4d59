/*
 * Walks a byte array with one shared cursor. Each call consumes one block: a two-byte length, then
 * that many bytes. Blocks must be read in the order they appear, because each call moves position
 * past everything it read.
 */
package protector.download;

import kotlin.jvm.functions.Function1;

import kotlin.collections.ArraysKt;

public final class ByteReader {

    public final byte[] data;
    /**
     * Index of the next length prefix. During a readChunk callback it points at the first data
     * byte of the block being handed over.
     */
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    // Reads a block prefixed by a 2-byte big-endian length and assembles its bytes low byte first
    public final int readInt() {
        // The prefix is read as an unsigned big-endian number, so the bytes 0x01, 0x02 give 258.
        int dataLength = ((short) ((short) this.data[this.position] & 255) & '\uffff') * 256 + (('\uffff' & (short) ((short) this.data[this.position + 1] & 255)));
        this.position += 2;
        byte[] bytes = ArraysKt.copyOfRange(this.data, this.position, this.position + dataLength);
        int value = 0;
        int shift = 0;

        for (byte element : bytes) {
            value |= (element & 255) << shift;
            shift += 8;
        }

        this.position += dataLength;
        return value;
    }

    // Passes the next length-prefixed block to the callback
    public final void readChunk(Function1 block) {
        int dataLength = ((short) ((short) this.data[this.position] & 255) & '\uffff') * 256 + (('\uffff' & (short) ((short) this.data[this.position + 1] & 255)));
        this.position += 2;
        block.invoke(ArraysKt.copyOfRange(this.data, this.position, this.position + dataLength));
        this.position += dataLength;
    }
}
