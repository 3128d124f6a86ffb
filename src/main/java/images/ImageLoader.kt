package images

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** The app's image loading: a URL into a view, through Glide. */
object ImageLoader {
    fun with(context: Context) = Request(Glide.with(context))

    class Request(private val requests: RequestManager) {
        private var url: String? = null

        fun load(url: String) = apply { this.url = url }

        fun prepare(): RequestBuilder<Drawable> = requests.load(url)
    }
}
