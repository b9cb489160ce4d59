/*
 * Pools free Segment objects in per-thread stripes. Each stripe is an AtomicReference to the head
 * of a singly linked free list, and the head's limit holds the list's running byte total. take
 * pops the head or builds a new Segment. recycle pushes a detached segment back. While a take is
 * between its two steps, the empty sentinel marks the stripe as claimed, and a recycle that sees
 * it drops its segment.
 */
package bytes;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {

    public static final Segment empty;
    public static final int stripeCount;


    public static final AtomicReference<Segment>[] stripes;



    public static final Segment take() {
       // stripeCount is a power of two, so masking the thread id always gives an index in range.
       // For example, with 4 stripes, thread id 13 picks stripe 1.
       AtomicReference<Segment> stripe = stripes[(int) (Thread.currentThread().getId() & (stripeCount - 1))];
       // Swapping in the sentinel claims the stripe until it is written back below.
       Segment segment = stripe.getAndSet(empty);
       // Another take holds this stripe, so a fresh segment is made and the claim is left alone.
       if(segment == empty) {
           return new Segment();
       }
       // An empty list releases the claim by restoring null.
       if (segment == null) {
         stripe.set(null);
         return new Segment();
       }
       // Writing the next node pops the head and releases the claim in one step. That node already
       // holds its own smaller total in limit.
       stripe.set(segment.next);
       segment.next = null;
       // limit held the pool byte total while pooled, so it is reset to 0 before reuse.
       segment.limit = 0;
       return segment;
    }
    public static final void recycle(Segment segment) {
       // Only a segment unlinked from every list may be recycled. Otherwise
       // IllegalArgumentException is thrown.
       if (!(segment.next == null && segment.prev == null)) {
           throw new IllegalArgumentException("Failed requirement.".toString());
       }
       if (segment.shared) {
           return;
       }
       AtomicReference<Segment> stripe = stripes[(int) (Thread.currentThread().getId() & (stripeCount - 1))];
       Segment first = stripe.get();
       // A take holds the stripe right now, so the segment is dropped instead of waiting.
       if (first == empty) {
           return;
       }
       int byteCount = first != null ? first.limit : 0;
       // The cap allows 8 pooled segments per stripe. At a head total of 57344 one more is
       // accepted, bringing it to 65536, and after that every recycle is dropped.
       if (byteCount >= 65536) {
           return;
       }
       segment.next = first;
       segment.pos = 0;
       // Each pooled segment counts as 8192, so a head total of 16384 becomes 24576 on the new
       // head.
       segment.limit = byteCount + 8192;
       // If another thread replaced the stripe's head, the segment is dropped instead of pooled
       boolean pooled = true;
       while (!stripe.compareAndSet(first, segment)) {
           if (stripe.get() != first) {
               pooled = false;
               break;
           }
       }
       if (!pooled) {
           // Unlinking restores the detached state that recycle requires.
           segment.next = null;
       }
    }
    static {
        // A zero-length sentinel that is compared only by identity. take never returns it.
        Segment emptySegment = new Segment(new byte[0], 0, 0, false, false);
        empty = emptySegment;
        // Example: 4 processors give highestOneBit(7) = 4 stripes, 6 give highestOneBit(11) = 8,
        // and 1 gives 1.
        stripeCount = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        int count = stripeCount;
        AtomicReference<Segment>[] references = new AtomicReference[count];
        for (int index = 0; index < count; index++) {
            references[index] = new AtomicReference<>();
        }
        stripes = references;
    }
}
