/*
 * Iterates one of two sources picked by the constructor: a generator that yields an initial item
 * and then derives each item from the previous one until it returns null, or a window over another
 * sequence from startIndex up to endIndex. Every public call dispatches on case, and state and
 * nextValue mean different things in each mode. For the generator, state -2 is not started, -1 is
 * next item not yet computed, 1 is nextValue ready and 0 is exhausted.
 */
package app.sequences

internal class SequenceIterator : Iterator<Any?> {
    private var state = -2
    private var nextValue: Any? = null
    private val case: Int
    private val source: Any

    constructor(generator: GeneratorSource) {
        case = 0
        source = generator
    }

    constructor(sequence: TransformingSource) {
        case = 1
        source = sequence
        state = 0
        // In window mode state counts items taken from the underlying iterator, which nextValue
        // holds instead of an item.
        nextValue = sequence.mSequence.iterator()
    }

    private fun skipToStart(): Unit = when (case) {
        1 -> mSkipToStart()
        else -> {}
    }

    private fun mSkipToStart() {
        val source = source as TransformingSource
        // Runs before every call but only advances while state is below startIndex; with
        // startIndex 2 it discards two items, leaving state 2.
        while (state < source.startIndex && (nextValue as Iterator<*>).hasNext()) {
            (nextValue as Iterator<*>).next()
            state++
        }
    }

    private fun compute() = when (case) {
        0 -> computeCheck()
        else -> {}
    }

    private fun computeCheck() {
        val source = source as GeneratorSource
        val nextItem = if (state == -2) {
            source.initial()
        } else {
            source.nextFunction(nextValue!!)
        }
        nextValue = nextItem
        state = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean = when (case) {
        0 -> hasNextCheck()
        else -> hasNextTrans()
    }

    private fun hasNextTrans(): Boolean {
        skipToStart()
        val source = source as TransformingSource
        return state < source.endIndex && (nextValue as Iterator<*>).hasNext()
    }

    private fun hasNextCheck(): Boolean {
        if (state < 0) {
            compute()
        }
        return state == 1
    }


    override fun next(): Any? = when (case) {
        0 -> nextCheck()
        else -> nextTrans()
    }

    private fun nextTrans(): Any? {
        skipToStart()
        val source = source as TransformingSource
        if (state >= source.endIndex)
            throw NoSuchElementException()
        state++
        return (nextValue as Iterator<*>).next()
    }

    private fun nextCheck(): Any? {
        if (state < 0) {
            compute()
        }

        if (state == 0) throw NoSuchElementException()

        val result = nextValue ?: throw NullPointerException("null cannot be cast to non-null type T of kotlin.sequences.GeneratorSequence")
        state = -1
        return result
    }
}
