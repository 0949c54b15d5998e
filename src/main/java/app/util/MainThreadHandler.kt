package app.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    /**
     * Any failure while creating the handler leaves handlerContext null instead of failing object
     * initialisation.
     */
    private val handlerContext = runCatching { HandlerContext(Looper.getMainLooper().createHandlerCompat()) }.getOrNull()
    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates an asynchronous handler for this looper; falls back to a plain handler
     * when the async constructor is not available.
     */
    fun Looper.createHandlerCompat(): Handler {
        // Handler.createAsync exists from API 28.
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, this) as Handler
        } else {
            // Only a missing constructor falls back to a plain handler. Other reflection failures
            // propagate.
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                constructor.newInstance(this, null, true)
            } catch (ignore: NoSuchMethodException) {
                Handler(this)
            }
        }
    }

}
