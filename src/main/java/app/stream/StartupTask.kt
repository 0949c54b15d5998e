/*
 * Calls LogoRepository.fetchLogos once and discards any exception.
 */
package app.stream

import app.sports.LogoRepository

object StartupTask {
    suspend fun run() {
        runCatching { LogoRepository.fetchLogos() }
    }
}
