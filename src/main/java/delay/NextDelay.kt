package delay

/**
 * The next retry delay in seconds: the default one after the first failure, then doubled after each
 * further one, never above the maximum (30, 60, 120, ... up to 7200 with the default config).
 */
fun nextDelay(previousDelay: Long?, defaultDelaySec: Long, maxDelaySec: Long): Long =
    minOf(previousDelay?.times(2) ?: defaultDelaySec, maxDelaySec)
