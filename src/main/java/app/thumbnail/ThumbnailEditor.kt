/*
 * Shows a row of image thumbnails, one per added URI, loaded with Glide into an inflated thumbnail
 * layout. Each constructor inflates the container, reads the styled attributes and then calls the
 * onInit hook, in that order, so onInit sees a ready container and settings. addImage inflates a
 * thumbnail, records the URI, bumps attachedCount and notifies the listener; clearThumbnails
 * resets all three. Deleting a single thumbnail is handed to DeleteClickListener, which receives
 * this editor, the container, the thumbnail view and its URI.
 */
package app.thumbnail

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import app.drawable.DrawableRequestOptions as ImageTransitions
import app.handlers.ClickActionHandler
import com.bumptech.glide.Glide
import com.elnomex.notification.R
import common.HasLogTag
import io.reactivex.rxjava3.functions.Action

abstract class ThumbnailEditor : FrameLayout, HasLogTag {
    private lateinit var thumbContainer: LinearLayout

    @JvmField var imageUris: MutableList<String> = mutableListOf()
    abstract override val logTag: String

    @JvmField var attachmentListener: OnAttachmentChangeListener? = null

    private var thumbRemovable = true
    private var thumbClickable = true

    private var thumbMaxCount = 0
    /**
     * Counted apart from imageUris.size; the limit check in addImage reads this counter, not the
     * list.
     */
    @JvmField var attachedCount = defaultCount

    val attachedImageCount: Int get() = imageUris.size
    val attachedImageUris: List<String> get() = imageUris

    abstract fun getContainerLayoutId(): Int
    abstract fun getThumbLayoutId(): Int //Layout ID

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
        // Runs after initViews; setTypeArray recycles the TypedArray, so it must not be touched
        // after this call.
        setTypeArray(context.obtainStyledAttributes(attrs, R.styleable.ThumbnailEditor))
        onInit()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
        setTypeArray(context.obtainStyledAttributes(attrs, R.styleable.ThumbnailEditor))
        onInit()
    }

    fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A negative id from the subclass picks the default widget_thumbnails_view; whichever
        // layout is used must hold a LinearLayout with id layout_thumb_container for the lookup
        // below.
        addView(inflater.inflate(
                if (getContainerLayoutId()< 0) R.layout.widget_thumbnails_view else getContainerLayoutId(), this, false
        ))
        thumbContainer = findViewById(R.id.layout_thumb_container)
    }

    /**
     * When an attribute is absent, the thumbnail is removable and clickable and the limit is 100.
     */
    fun setTypeArray(typedArray: TypedArray) {
        with (typedArray) {
            thumbRemovable = getBoolean(R.styleable.ThumbnailEditor_thumbRemovable, true)
            thumbClickable = getBoolean(R.styleable.ThumbnailEditor_thumbClickable, true)
            thumbMaxCount = getInteger(R.styleable.ThumbnailEditor_thumbMaxCount, 100)
            recycle()
        }
    }

    open fun onInit() {
    }

    open fun addImage(uri: String, action: Action?) {
        val container = thumbContainer
        // the tag is read here but not used
        logTag
        // With a limit of 3 and attachedCount 3, a toast is shown and nothing is added; a limit of
        // 0 refuses every image.
        if (attachedCount >= thumbMaxCount) {
            Toast.makeText(context, "Too many pictures!!", Toast.LENGTH_SHORT).show()
            return
        }
        // A negative id again falls back to the default widget_inc_thumbnail layout.
        val layoutId = if (getThumbLayoutId() < 0) R.layout.widget_inc_thumbnail else getThumbLayoutId()
        val rootView = LayoutInflater.from(context)
            .inflate(layoutId, container, false)
        container.addView(rootView)


        imageUris.add(uri)
        attachedCount += 1

        // The listener gets the live mutable list, already holding the new URI.
        attachmentListener?.onAttachmentChanged(imageUris)

        // The safe calls below let a thumbnail layout omit either the image or the delete button.
        val iv = rootView.findViewById<ImageView>(R.id.iv_thumbnail)
        val btnDetach = rootView.findViewById<ImageView>(R.id.btn_delete)

        // The removable and clickable flags are read per thumbnail, so their setters only affect
        // thumbnails added afterwards.
        if (thumbRemovable) {
            btnDetach?.visibility = View.VISIBLE
            btnDetach?.setOnClickListener(
                DeleteClickListener(
                    this,
                    container,
                    rootView,
                    uri
                )
            )
        } else {
            btnDetach?.visibility = View.GONE
            btnDetach?.setOnClickListener(null)
        }

        if (thumbClickable)
            iv?.setOnClickListener(ClickActionHandler(this, action))
        else
            iv?.setOnClickListener(null)

        if (iv != null) {
            Glide.with(iv.context)
                .load(uri)
                .transition(ImageTransitions.withCrossFade())
                .into(iv)
        }
    }

    fun clearThumbnails() {
        thumbContainer.removeAllViews()
        imageUris.clear()
        attachedCount = 0
        // Called with the now empty list, after views and counter are reset.
        attachmentListener?.onAttachmentChanged(imageUris)
    }

    fun setOnAttachmentChangeListener(listener: OnAttachmentChangeListener) {
        attachmentListener = listener
    }

    fun setThumbClickable(clickable: Boolean) {
        thumbClickable = clickable
    }

    fun setThumbMaxCount(maxCount: Int) {
        thumbMaxCount = maxCount
    }

    fun setThumbRemovable(removable: Boolean) {
        thumbRemovable = removable
    }

    interface OnAttachmentChangeListener {
        fun onAttachmentChanged(uris: List<String>)
    }

    companion object {
        /**
         * Starting value of attachedCount before any image is added.
         */
        const val defaultCount = 0
    }
}
