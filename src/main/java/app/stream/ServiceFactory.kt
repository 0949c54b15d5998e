package app.stream

import android.content.Context
import com.dravorio.escape.labg.save.StreamApp

class ServiceFactory(private val app: StreamApp, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        val context: Context = app
        // Kind 0 builds from l4; any other kind builds from f4 under cacheDir/images, with f = 50
        // MiB (52,428,800 bytes).
        return when (kind) {
            0 -> l4.a_2(context).apply { b = 0.25 }.a()
            else -> f4.a_2().apply {
                a = ga.b_2.p(context.cacheDir.resolve("images"))
                c = 0.0
                f = 50L * 1024 * 1024
            }.a()
        }
    }
}
