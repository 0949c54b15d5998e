package app.media

/**
 * Function reference to [System.currentTimeMillis].
 * **/
internal object CurrentTimeMillisRef : () -> kotlin.Long {
    /**
     * Wall-clock time, so values can jump when the device clock changes.
     */
    override fun invoke(): kotlin.Long = System.currentTimeMillis()
}
