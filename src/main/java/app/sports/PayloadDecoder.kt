package app.sports

import android.util.Base64

    // Decodes an encoded payload: undo the letter substitution, then base64-decode. Input that
    // already looks like JSON, or doesn't decode to JSON, is handed back trimmed.
    object PayloadDecoder {
        /**
         * Starts as identity for all 128 ASCII codes, then remaps letters with their case kept;
         * digits and symbols pass through.
         */
        private val substitutionTable: CharArray =
            CharArray(128).also { table ->
                for (i in 0 until 128) {
                    table[i] = i.toChar()
                }
                val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                val mapped = "EGMNKABUVCDYHLIFPOZQSRWTXJ"
                for (index in alphabet.indices) {
                    val upper = alphabet[index]
                    val lower = alphabet[index].lowercaseChar()
                    table[upper.code] = mapped[index]
                    table[lower.code] = mapped[index].lowercaseChar()
                }
            }

        fun decode(raw: String): String {
            // 1) Letters first, digits left untouched.
            // 2) Pad to a multiple of 4, then base64-decode.
            // 3) If we didn't get JSON, hand back the trimmed input.
            val trimmed = raw.trim()
            // Text that already looks like JSON skips decoding.
            if (trimmed.isEmpty() || trimmed.startsWith("{") || trimmed.startsWith("[")) return trimmed
            val builder = StringBuilder(trimmed.length)
            for (ch in trimmed) {
                when {
                    // Whitespace and existing '=' are dropped here and padding is rebuilt after
                    // substitution.
                    ch == '\n' || ch == '\r' || ch == '\t' || ch == ' ' || ch == '=' -> Unit
                    // A character beyond ASCII cannot belong to this encoding, so the input comes
                    // back unchanged.
                    ch.code >= substitutionTable.size -> return trimmed
                    else -> builder.append(substitutionTable[ch.code])
                }
            }
            var padded = builder.toString()
            // For example, 10 remaining characters get two '=' to reach 12.
            while (padded.length % 4 != 0) padded += "="
            return try {
                val bytes = Base64.decode(padded, Base64.DEFAULT)
                val decoded = String(bytes, Charsets.UTF_8)
                val head = decoded.trimStart()
                // The decoded text is returned untrimmed; anything not opening with { or [ falls
                // back to the input.
                if (head.startsWith("{") || head.startsWith("[")) decoded else trimmed
            } catch (e: Throwable) {
                trimmed
            }
        }
    }

/** The same decoding as [PayloadDecoder.decode], as an extension of the raw text. */
fun String.decodePayload(): String = PayloadDecoder.decode(this)
