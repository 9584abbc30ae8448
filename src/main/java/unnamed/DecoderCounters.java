package unnamed;

/**
 * Integer counters that can be merged from another instance.
 */
public final class DecoderCounters {

    public int decoderInitCount;
    public int decoderInitFailures;

    public int queuedInputBufferCount;
    public int skippedInputBufferCount;

    public int skippedOutputBufferCount;

    public int renderedOutputBufferCount;

    public int droppedBufferCount;

    public int maxConsecutiveDroppedBufferCount;

    public int droppedToKeyframeCount;

    /**
     * Empty hook. The counters are plain public fields, so readers get whatever values are
     * current.
     */
    public synchronized void ensureUpdated() {
        // Do nothing.
    }

    /**
     * Merges the counts of the provided instance into this instance. The maximum consecutive
     * dropped count keeps the larger of both values; all other counts are summed.
     *
     * @param other The other {@link DecoderCounters}. Must not be null.
     */
    public void merge(DecoderCounters other) {
        // Other must not be null, or the first read throws a NullPointerException. Each sum wraps
        // silently on int overflow.
        decoderInitCount += other.decoderInitCount;
        decoderInitFailures += other.decoderInitFailures;

        queuedInputBufferCount += other.queuedInputBufferCount;
        skippedInputBufferCount += other.skippedInputBufferCount;

        skippedOutputBufferCount += other.skippedOutputBufferCount;
        renderedOutputBufferCount += other.renderedOutputBufferCount;

        droppedBufferCount += other.droppedBufferCount;
        droppedToKeyframeCount += other.droppedToKeyframeCount;
        // Uses the maximum rather than the sum, because runs from separate instances are not
        // joined. Runs of 3 and 5 give 5, not 8.
        maxConsecutiveDroppedBufferCount = Math.max(maxConsecutiveDroppedBufferCount,
                other.maxConsecutiveDroppedBufferCount);
    }

}
