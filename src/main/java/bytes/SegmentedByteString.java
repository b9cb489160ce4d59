/*
 * A byte string whose content is split across several byte arrays. directory has two halves of
 * segments.length entries each. The first half holds each segment's running end position in the
 * whole string, and the second half holds where that segment's bytes start inside its own array.
 * size, getByte, range compares, hashing, digests and write walk the segments using these numbers
 * without copying. base64, hex, lowercase and toString first join everything into one array and
 * hand it to a plain ByteString2. The parent constructor receives ByteString2.EMPTY.data rather
 * than these bytes.
 */
package bytes;

import app.design.kotlinintrinsics.Intrinsics;
import app.design.viewfinder.ViewFinder;
import integrity.IntegrityInstanceHolder;
import kotlin.collections.ArraysKt;

import java.security.MessageDigest;

public final class SegmentedByteString extends ByteString2 {
    /**
     * Example: segment 0 gives 3 bytes from array offset 2, and segment 1 gives 4 bytes from
     * offset 0. That makes directory {3, 7, 2, 0} and size 7.
     */
    public final transient int[] directory;
    public final transient byte[][] segments;

    /**
     * Lets a checked exception leave digest as it is, neither wrapped nor declared. The cast to T
     * is unchecked and erased at run time.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public SegmentedByteString(byte[][] segments, int[] directory) {
        super(ByteString2.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public String base64() {
        return new ByteString2(join()).base64();
    }

    @Override
    public ByteString2 digest(String algorithm) {
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            int length = this.segments.length;
            int segmentPos = 0;
            for (int index = 0; index < length; index++) {
                // Each slice's length is this segment's end minus the previous end, e.g. 7 - 3 = 4
                // for segment 1 in the example. Slices are fed in order, so the digest matches
                // that of the joined bytes.
                int offset = this.directory[length + index];
                int nextSegmentPos = this.directory[index];
                instance.update(this.segments[index], offset, nextSegmentPos - segmentPos);
                segmentPos = nextSegmentPos;
            }
            byte[] digest = instance.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digestBytes");
            return new ByteString2(digest);
        } catch (Throwable thrown) {
            // Any failure, including NoSuchAlgorithmException for an unknown algorithm name, is
            // rethrown as it is.
            throw rethrow(thrown);
        }
    }

    @Override // bytes.ByteString2
    public int size() {
        // The last running end is the total length. This needs at least one segment.
        return this.directory[this.segments.length - 1];
    }

    @Override // bytes.ByteString2
    public String hex() {
        return new ByteString2(join()).hex();
    }

    @Override // bytes.ByteString2
    public byte[] toByteArray() {
        return join();
    }

    @Override // bytes.ByteString2
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Equal only to a ByteString2 of the same size whose bytes match from the start.
        // startsWith does the byte comparison segment by segment, without joining.
        if (!(other instanceof ByteString2) || ((ByteString2) other).size() != size() || !startsWith((ByteString2) other, size())) {
            return false;
        }
        return true;
    }

    @Override // bytes.ByteString2
    public byte getByte(int pos) {
        IntegrityInstanceHolder.checkOffsetAndCount((long) this.directory[this.segments.length - 1], (long) pos, 1L);
        int segmentIndex = ViewFinder.segmentIndex(this, pos);
        // Converts pos to an array index: subtract the segment's start position (the previous end,
        // or 0 for segment 0), then add the segment's array offset. In the example, pos 5 in
        // segment 1 gives 5 - 3 + 0 = 2.
        return this.segments[segmentIndex][(pos - (segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1])) + this.directory[this.segments.length + segmentIndex]];
    }

    @Override // bytes.ByteString2
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Returns false rather than throwing when either range would run past its data or an
        // offset is negative.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int endOffset = offset + byteCount;
        int segmentIndex = ViewFinder.segmentIndex(this, offset);
        // Each pass compares the part of the range that lies in one segment, then moves both
        // offsets and steps to the next segment. In the example, offset 2 with byteCount 3 checks
        // 1 byte in segment 0, up to end 3, and then 2 bytes in segment 1.
        while (offset < endOffset) {
            int segmentStart = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int[] directory = this.directory;
            int segmentSize = directory[segmentIndex] - segmentStart;
            int segmentOffset = directory[this.segments.length + segmentIndex];
            // The number of bytes left in this segment or left in the range, whichever is smaller.
            int min = Math.min(endOffset, segmentSize + segmentStart) - offset;
            if (!IntegrityInstanceHolder.arrayRangeEquals(segmentOffset + (offset - segmentStart), otherOffset, min, this.segments[segmentIndex], other)) {
                return false;
            }
            otherOffset += min;
            offset += min;
            segmentIndex++;
        }
        return true;
    }

    @Override // bytes.ByteString2
    public boolean startsWith(ByteString2 other, int byteCount) {
        Intrinsics.checkNotNullParameter(other, "other");
        // A byteCount larger than size returns false. A byteCount of zero or less skips the loop
        // and returns true.
        if (size() - byteCount < 0) {
            return false;
        }
        int endOffset = 0 + byteCount;
        int segmentIndex = ViewFinder.segmentIndex(this, 0);
        int offset = 0;
        int otherOffset = 0;
        while (offset < endOffset) {
            int segmentStart = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int[] directory = this.directory;
            int segmentSize = directory[segmentIndex] - segmentStart;
            int segmentOffset = directory[this.segments.length + segmentIndex];
            int min = Math.min(endOffset, segmentSize + segmentStart) - offset;
            // The roles are reversed here: other compares its own range against this segment's
            // slice, so other can be any ByteString2.
            if (!other.rangeEquals(otherOffset, this.segments[segmentIndex], (segmentOffset + (offset - segmentStart)), min)) {
                return false;
            }
            otherOffset += min;
            offset += min;
            segmentIndex++;
        }
        return true;
    }

    public int hashCode() {
        // A cached value of 0 means not yet computed, so content that truly hashes to 0 is
        // recomputed on every call.
        int cached = this.hash;
        if (cached != 0) {
            return cached;
        }
        int length = this.segments.length;
        int index = 0;
        int segmentPos = 0;
        int computed = 1;
        while (index < length) {
            int pos = this.directory[length + index];
            int nextSegmentPos = this.directory[index];
            byte[] data = this.segments[index];
            int limit = (nextSegmentPos - segmentPos) + pos;
            while (pos < limit) {
                // The fold depends only on the byte values and their order, not on how the bytes
                // are split across segments.
                computed = (computed * 31) + data[pos];
                pos++;
            }
            index++;
            segmentPos = nextSegmentPos;
        }
        this.hash = computed;
        return computed;
    }

    @Override // bytes.ByteString2
    public ByteString2 toAsciiLowercase() {
        return new ByteString2(join()).toAsciiLowercase();
    }

    @Override // bytes.ByteString2
    public void write(Buffer buffer, int byteCount) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Appends the first byteCount bytes to buffer without copying them. Each piece becomes a
        // new Segment over the same array, spanning the computed start up to start plus min.
        int endOffset = 0 + byteCount;
        int segmentIndex = ViewFinder.segmentIndex(this, 0);
        int offset = 0;
        while (offset < endOffset) {
            int segmentStart = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int[] directory = this.directory;
            int segmentSize = directory[segmentIndex] - segmentStart;
            int segmentOffset = directory[this.segments.length + segmentIndex];
            int min = Math.min(endOffset, segmentSize + segmentStart) - offset;
            Segment segment = new Segment(this.segments[segmentIndex], (segmentOffset + (offset - segmentStart)), segmentOffset + (offset - segmentStart) + min, true, false);
            Segment head = buffer.head;
            // An empty buffer gets the piece as a one-node circular list that points to itself.
            // Otherwise the piece is pushed after the tail, which is found as head.prev.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment tail = head.prev;
                Intrinsics.checkNotNull(tail);
                tail.push(segment);
            }
            offset += min;
            segmentIndex++;
        }
        // buffer.size grows by byteCount once, after all pieces are linked.
        buffer.size += (long) byteCount;
    }

    /**
     * Copies each slice into one new array of size() bytes, back to back. In the example that is 3
     * bytes from array 0 at offset 2, then 4 bytes from array 1 at offset 0.
     */
    public final byte[] join() {
        byte[] result = new byte[size()];
        int length = this.segments.length;
        int resultPos = 0;
        int segmentPos = 0;
        for (int index = 0; index < length; index++) {
            int start = this.directory[length + index];
            int nextSegmentPos = this.directory[index];
            ArraysKt.copyInto(this.segments[index], result, resultPos, start, start + (nextSegmentPos - segmentPos));
            resultPos += nextSegmentPos - segmentPos;
            segmentPos = nextSegmentPos;
        }
        return result;
    }

    @Override // bytes.ByteString2
    public String toString() {
        return new ByteString2(join()).toString();
    }
}
