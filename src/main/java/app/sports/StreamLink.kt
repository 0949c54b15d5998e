/*
 * Holds one playable link: URL, request headers, optional DRM scheme, license and key, embed flag
 * and token endpoint.
 */
package app.sports

data class StreamLink(
    val name: String,
    val url: String,
    val subtitle: String = "",
    val quality: String = "",
    val headers: Map<String, String> = emptyMap(),
    val drmScheme: String = "",
    val drmLicense: String = "",
    val drmKey: String = "",
    val isEmbed: Boolean = false,
    val tokenApi: String = "",
)
