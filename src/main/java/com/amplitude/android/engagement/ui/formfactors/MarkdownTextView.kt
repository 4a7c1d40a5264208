/*
 * Shows a markdown string in Compose by hosting a classic TextView through AndroidView. The
 * factory block sets up the view with text size, color, alignment, link handling and font. The
 * update block builds a Markwon instance, parses and renders the markdown to a Spanned, and sets
 * it as spannable text. getMarkwon turns on tables, task lists, strikethrough and web-URL linkify.
 * It also replaces the spans used for markdown links: when a click callback is given, each link
 * gets a MarkdownLinkSpan; otherwise it gets a URLSpan plus a color span.
 */
package com.amplitude.android.engagement.ui.formfactors

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import io.noties.markwon.core.CoreProps
import org.commonmark.node.Link

@Composable
internal fun MarkdownText(
    markdown: String,
    modifier: Modifier,
    textColor: androidx.compose.ui.graphics.Color,
    linkColor: androidx.compose.ui.graphics.Color,
    textAlign: Int,
    fontSize: Float,
    fontWeight: androidx.compose.ui.text.font.FontWeight,
    typeface: android.graphics.Typeface?,
    onLinkClick: ((String) -> Unit)?,
) {
    val context = LocalContext.current
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            TextView(ctx).apply {
                this.textSize = fontSize
                setTextColor(textColor.toArgb())
                textAlignment = textAlign
                // LinkMovementMethod lets taps on the ClickableSpan and URLSpan objects in the
                // text reach their onClick. Without it, links are drawn but do not respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
                setLinksClickable(true)
                setLinkTextColor(linkColor.toArgb())


                // Set typeface and font weight
                this.typeface = typeface
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28 the numeric weight is applied to the current family directly,
                    // with italic off.
                    this.typeface = Typeface.create(this.typeface, fontWeight.weight, false)
                } else {
                    // Older APIs only offer bold or normal here, so weights of 500 and above map
                    // to BOLD. For example, 500 gives bold and 400 gives normal.
                    this.setTypeface(this.typeface, if (fontWeight.weight >= 500) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
                }
            }

        },
        update = { textView ->
            val markwon = getMarkwon(context, linkColor, onLinkClick)

            val node = markwon.parse(markdown)
            val spanned = markwon.render(node)
            textView.setText(spanned, TextView.BufferType.SPANNABLE)
        }
    )
}

internal fun getMarkwon(context: Context, linkColor: Color, onLinkClick: ((String) -> Unit)?): Markwon {
    return io.noties.markwon.Markwon
        .builder(context)
        .usePlugin(io.noties.markwon.core.CorePlugin.create())
        .usePlugin(io.noties.markwon.ext.tables.TablePlugin.create(context))
        .usePlugin(io.noties.markwon.ext.tasklist.TaskListPlugin.create(context))
        .usePlugin(io.noties.markwon.ext.strikethrough.StrikethroughPlugin.create())
        .usePlugin(io.noties.markwon.linkify.LinkifyPlugin.create(Linkify.WEB_URLS))
        .usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                builder.setFactory(
                    Link::class.java
                ) { configuration: MarkwonConfiguration?, props: RenderProps ->
                    val url: String? = CoreProps.LINK_DESTINATION.get(props)

                    // With a callback, taps go to the caller instead of the default URLSpan
                    // behavior of opening the URL.
                    if (onLinkClick != null) {
                        arrayOf<Any>(MarkdownLinkSpan(url, onLinkClick, linkColor))
                    } else {
                        arrayOf<Any>(
                            URLSpan(url),
                            ForegroundColorSpan(linkColor.toArgb())
                        )
                    }
                }
            }
        })
        .build()
}
