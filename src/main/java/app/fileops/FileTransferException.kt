package app.fileops

import java.io.File
import java.io.IOException

/**
 * A subtype of IOException, so callers that catch IOException also receive it; open so it can be
 * subclassed.
 */
open class FileTransferException : IOException {

    /**
     * Creates an instance.
     *
     * @param from the file the failed operation was on
     * @param to the other file involved, if any
     * @param message the detail message
     */
    constructor(from: File, to: File?, message: String) :
            super(describeTransfer(from, to, message))

    /**
     * Creates an instance.
     */
    constructor() : super()

    /**
     * Creates an instance.
     *
     * @param message the detail message
     */
    constructor(message: String?) : super(message)

    /**
     * Creates an instance.
     *
     * @param cause the throwable cause
     */
    constructor(cause: Throwable?) : super(cause)

    /**
     * The helper lives in the companion because it runs inside the super() argument, before any
     * instance exists.
     */
    private companion object {

        /**
         * Builds the exception message from the files and the detail message.
         *
         * @param from the file the failed operation was on
         * @param to the other file involved, if any
         * @param message the detail message
         */
        fun describeTransfer(from: File, to: File?, message: String): String =
            buildString {
                // Gives "a -> b: msg" when a second file is present, and "a: msg" otherwise.
                append(if (to != null) "$from -> $to" else from.toString())
                append(": $message")
            }
    }
}
