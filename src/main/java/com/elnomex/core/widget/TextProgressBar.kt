/*
 * A FrameLayout that inflates widget_textprogressbar into itself and exposes its progress bar and
 * message view for callers to drive.
 */
package com.elnomex.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.elnomex.notification.R

class TextProgressBar
@JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

  lateinit var progress_bar: ProgressBar
  lateinit var tv_message: TextView

  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflating with attachToRoot false and then calling addView makes the layout's root the
    // single child.
    addView(inflater.inflate(R.layout.widget_textprogressbar, this, false))

    progress_bar = findViewById(R.id.progress_bar)
    tv_message = findViewById(R.id.tv_message)
  }

  fun setMessage(message: String?) {
    // Null or empty text still makes the message view visible, showing an empty string.
    tv_message.text = if (!message.isNullOrEmpty()) message else ""
    tv_message.visibility = View.VISIBLE
  }
}
