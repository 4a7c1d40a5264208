/*
 * Draws a fixed row of character slots instead of the normal EditText text. Each slot shows a
 * typed character, a format character, or an underline while it is still empty. Typed input stays
 * in the Editable, and updateDisplayText merges it with the optional '#' format into displayText.
 * onDraw paints displayText slot by slot, and measureCharWidths caches its glyph widths in
 * charWidths. Touches bypass the platform handling and go through a gesture detector: a tap
 * focuses the view, opens the keyboard and maps the x position back to a text index, and a long
 * press opens a floating copy/paste menu. A repeating animator toggles cursor visibility, and
 * drawCursor turns the text selection into a slot position by adding the format characters around
 * it.
 */
package com.norvator.mint.customcomponents

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.norvator.mint.R

import java.util.Stack

import kotlin.math.roundToInt

import timber.log.Timber

@Suppress("TooManyFunctions")
class PlaceholderEditText : AppCompatEditText {
    /**
     * Stays false until init finishes. onTextChanged checks it because the TextView super
     * constructor can deliver text changes before fields such as displayText and charWidths are
     * set up.
     */
    private var initialized = false

    var isAutoSet = false
    /**
     * Holds the floating copy/paste mode while it is shown, so taps, focus loss and edits can
     * finish it; onDestroyActionMode resets it to null.
     */
    private var actionMode: ActionMode? = null

    /**
     * Number of slots drawn. setTextFormat sets it to the format length, so every format
     * character, not only '#', takes a slot. A negative value falls back to 10, and each
     * assignment resets the length filter and reallocates charWidths.
     */
    var numberOfChars = 10
        set(numOfChars) {
            field = if (numOfChars < 0) 10 else numOfChars
            updateMaxLength()
            allocateCharWidths()
            invalidate()
        }

    /**
     * Sizes in pixels. init multiplies these by the display density, then replaces textSize with
     * the view's text size and sets charWidth, the width of one slot, to half of it.
     */
    private var textSize = 16f
    private var charWidth = 16f
    private var smallTextSize = 14f
    private var charSpacing = 5f
    private var strokeWidth = 2f
    /**
     * Cached by onSizeChanged: bottomY is the baseline of the placeholder underlines and
     * textBottomY the baseline of drawn characters. Both stay 0 until the first size change.
     */
    private var bottomY = 0f
    private var textBottomY = 0
    /**
     * Measured glyph width of each displayText character, sized to numberOfChars and refilled by
     * measureCharWidths after each rebuild.
     */
    private lateinit var charWidths: FloatArray
    private var cursorWidth = 2f
    private var cursorColor = Color.BLACK
    private var placeholderColor = Color.BLACK
    /**
     * Rendered form of the text with one character per slot: '#' marks an empty slot, a space
     * marks a format character not yet reached, and anything else is drawn as is.
     */
    private var displayText = StringBuilder()
    private lateinit var placeholderPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var cursorPaint: Paint

    /**
     * Builds the floating menu opened by a long press. Copy is removed when the text is empty, and
     * each menu action finishes the mode after it runs.
     */
    private val actionModeCallback = object : ActionMode.Callback2() {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater = mode.menuInflater
            inflater.inflate(R.menu.paste_copy_context_menu, menu)
            if (text != null && text!!.isEmpty()) {
                mode.menu.removeItem(R.id.copyMenuItem)
            }
            actionMode = mode
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Nothing changes after creation, so returning false tells the framework the menu
            // needs no update.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, menuItem: MenuItem): Boolean {
            val id = menuItem.itemId
            if (id == R.id.pasteMenuItem) {
                pasteFromClipboard()
                mode.finish()
                return true
            } else if (id == R.id.copyMenuItem) {
                copyToClipboard()
                mode.finish()
                return true
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
        }

        override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
            // align the floating toolbar with the left edge of this view
            outRect?.left = left
        }
    }

    private val gestureListener = object : GestureDetector.OnGestureListener {
        // Returning true on down makes the detector, and so onTouchEvent, claim the gesture, which
        // keeps the later events of a tap or long press coming to this view.
        override fun onDown(event: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent) {
            // ignore
        }

        // Because onTouchEvent skips the platform handling, a tap only gets focus, the keyboard
        // and a cursor position from here.
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            requestFocus()
            // show keyboard
            showKeyboard()
            // move the cursor to click position
            moveCursorToTouch(event)
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            startActionMode(actionModeCallback, ActionMode.TYPE_FLOATING)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    }

    private lateinit var gestureDetector: PlaceholderGestureDetector

    /**
     * Optional text format e.g. "+1-(###)-###-####" to manage formatting seamlessly.
     * Make sure to include hashtag characters for each position for a valid input.
     */
    private var textFormat: String = ""

    /**
     * Runs a 500 ms cycle forever and flips isCursorVisible on each repeat, so the cursor painted
     * by drawCursor blinks. It is started in init and again on attach if needed, and cancelled on
     * detach.
     */
    private var cursorBlinkAnimator: ValueAnimator = ValueAnimator.ofInt(0, 1).apply {
        this.duration = 500
        this.repeatCount = ValueAnimator.INFINITE
        this.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                this@PlaceholderEditText.isCursorVisible = !this@PlaceholderEditText.isCursorVisible
            }
        })
    }

    /**
     * Runs before each secondary constructor body, so the detector exists by the time init runs. A
     * confirmed single tap, reported only when no second tap follows, dismisses the copy/paste
     * toolbar.
     */
    init {
        gestureDetector = PlaceholderGestureDetector(context, gestureListener)
        gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                return false
            }

            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                // finish action mode
                actionMode?.finish()
                return true
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return false
            }
        })
    }

    /**
     * Each constructor calls super, then the property initializers and init block run, then init
     * reads attributes and sets up drawing.
     */
    constructor(context: Context) : super(context) {
        init(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle, 0)
    }

    /**
     * Long clicks are handled internally to show the paste action.
     *
     * @param l The OnLongClickListener to be set for the view
     * @throws IllegalAccessException Always
     */
    override fun setOnLongClickListener(l: OnLongClickListener?) {
        throw IllegalAccessException("OnLongClickListener shouldn't be used externally as it is used internally for creating paste action.")
    }

    /**
     * Clicks are handled internally to dismiss the paste action.
     *
     * @param l The OnClickListener to be set for the view
     * @throws IllegalAccessException Always
     */
    override fun setOnClickListener(l: OnClickListener?) {
        throw IllegalAccessException("OnClickListener shouldn't be used externally as it is used internally for dismissing paste action on click.")
    }

    /**
     * Recomputed on each access: half of the content height plus the text size. With height 100,
     * paddings of 10 and textSize 40, it is (80 + 40) / 2 = 60. Unlike textBottomYProperty, it
     * does not add paddingTop.
     */
    private val bottomYProperty: Float
        get() = (height - paddingTop - paddingBottom + textSize) / 2f

    /**
     * Yields the first clip item as text only when the primary clip is described as plain text.
     * Otherwise it is null, and paste then does nothing.
     */
    private val lastClipboardString: String?
        get() {
            // get clipboard manager
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // check that clipboard has text item
            if (cm.hasPrimaryClip()) {
                val description = cm.primaryClipDescription
                if (description != null && description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    return getClipText(cm.primaryClip)
                }
            }
            return null
        }

    /**
     * Character baseline: paddingTop plus the same middle value minus the stroke width, rounded.
     * With the numbers above and strokeWidth 2, it is 10 + round(60 - 2) = 68.
     */
    private val textBottomYProperty: Int
        get() = paddingTop + ((height - paddingTop - paddingBottom + textSize) / 2 - strokeWidth).roundToInt()

    /**
     * Converts the small defaults to pixels; with density 2, strokeWidth 2 becomes 4 and
     * charSpacing 5 becomes 10. Each call multiplies again, and init calls it once.
     */
    private fun scaleByDensity(density: Float) {
        smallTextSize *= density
        strokeWidth *= density
        cursorWidth *= density
        charSpacing *= density
        textSize *= density
    }

    /**
     * True only for the two different members of one pair: '(' with ')' matches, while '(' with
     * '(' or '(' with ']' does not.
     */
    private fun isMatchingBracketPair(bracketOne: Char, bracketTwo: Char): Boolean {
        return (
            bracketOne != bracketTwo && (
                ("()".contains(bracketOne) && "()".contains(bracketTwo)) ||
                    ("{}".contains(bracketOne) && "{}".contains(bracketTwo)) ||
                    ("[]".contains(bracketOne) && "[]".contains(bracketTwo))
                )
            )
    }

    /**
     * Uses the view's own paint, which textPaint was copied from apart from colour. The text must
     * not be longer than charWidths, which holds because updateDisplayText adds at most one
     * character per slot.
     */
    private fun measureCharWidths(text: CharSequence) {
        for (index in text.indices) {
            charWidths[index] = paint.measureText(text, index, index + 1)
        }
    }

    /**
     * Counts the run of format characters directly after the typed text in displayText. It starts
     * at the text length plus the count already found and stops at the first '#', letter or digit.
     * Spaces standing for unreached format characters count as well.
     */
    private fun countSpecialCharsAfter(numberOfSpecialCharactersUntilCurrentPosition: Int): Int {
        var numberOfSpecialCharactersRightOfCursor = 0
        this.text?.let { editableText ->
            val currentDisplayText = displayText.toString()
            for (index in editableText.length + numberOfSpecialCharactersUntilCurrentPosition..<displayText.length) {
                if (!currentDisplayText[index].isLetterOrDigit() && currentDisplayText[index] != '#') {
                    numberOfSpecialCharactersRightOfCursor++
                } else {
                    break
                }
            }
        }
        return numberOfSpecialCharactersRightOfCursor
    }

    /**
     * Centers the glyph in its slot: with charWidth 20 and a measured width of 12, x is startX +
     * 10 - 6 = startX + 4.
     */
    private fun drawCharCentered(canvas: Canvas, text: CharSequence, startX: Float, index: Int, bottom: Int) {
        val x = startX + charWidth / 2 - charWidths[index] / 2
        val y = bottom.toFloat()
        canvas.drawText(text, index, index + 1, x, y, textPaint)
    }

    /**
     * Draws only for a collapsed selection, since the same offset is added to both ends, and only
     * while focused and in the visible half of the blink. x is the slot index times the slot
     * pitch, clamped so the line stays inside the right edge.
     */
    private fun drawCursor(canvas: Canvas) {
        val numberOfSpecialCharactersUntilCurrentPosition = toDisplayPosition(selectionStart)
        val displayCharPosition = selectionStart + numberOfSpecialCharactersUntilCurrentPosition
        if (displayCharPosition == selectionEnd + numberOfSpecialCharactersUntilCurrentPosition) {
            if (isFocused && isCursorVisible) {
                val cursorX = displayCharPosition * (charWidth + charSpacing) + paddingLeft
                val x = if (cursorX >= width - cursorWidth / 2) width - cursorWidth else cursorX
                canvas.drawLine(x, bottomYProperty - textSize - strokeWidth, x, bottomYProperty - strokeWidth, cursorPaint)
            }
        }
    }

    /**
     * Maps an x offset measured from the left padding to a text index; taps within the first half
     * text size go straight to 0.
     */
    fun getTextIndexAt(currentX: Float): Int {
        if (currentX < textSize / 2) {
            // clicked closer to the first character space
            return 0
        }
        return getCharIndexAtX(currentX)
    }

    /**
     * Past the summed glyph widths plus spacing, it returns the text length. Otherwise it adds up
     * measured glyph widths, not slot widths, of '#', letter and digit slots while each sum stays
     * left of x. Format slots add neither width nor index. Example: widths of 10, spacing 5 and x
     * 32 pass two slots (15 and 30 < 32) and give 2.
     */
    private fun getCharIndexAtX(x: Float): Int {
        if (x >= charWidths.sum() + charSpacing * (displayText.length)) {
            // clicked outside the text length
            return text?.length ?: 0
        }

        var currentX = 0f
        var counter = 0
        var index = 0
        charWidths.forEach {
            if (currentX + it + charSpacing < x &&
                (displayText[index].isLetterOrDigit() || displayText[index] == '#')
            ) {
                currentX += it + charSpacing
                counter++
            }
            index++
        }
        if (counter == 0) {
            return 0 // tap closest to the first character
        } else {
            return counter
        }
    }

    /**
     * Returns a count rather than a slot index: the format characters up to text index position,
     * plus those directly after the typed text. Example: with displayText "123-###" and position
     * 3, it counts the '-' at index 3, stops at index 5, finds '#' next and returns 1, so the
     * cursor lands in slot 4.
     */
    private fun toDisplayPosition(position: Int): Int {
        // count special chars
        var numberOfSpecialCharactersUntilCurrentPosition = 0
        for (index in displayText.indices) {
            if (position >= index - numberOfSpecialCharactersUntilCurrentPosition) {
                if (displayText[index] != '#' && !displayText[index].isLetterOrDigit()) {
                    numberOfSpecialCharactersUntilCurrentPosition++
                }
            } else {
                break
            }
        }
        val charsRightofCursor = countSpecialCharsAfter(numberOfSpecialCharactersUntilCurrentPosition)
        return numberOfSpecialCharactersUntilCurrentPosition + charsRightofCursor
    }

    /**
     * Reads only the first item. Plain text is preferred over a URI, and an item with neither is
     * logged and yields null.
     */
    private fun getClipText(clip: ClipData?): String? {
        if (clip == null) {
            return null
        }

        val item: ClipData.Item = clip.getItemAt(0)

        // Gets the clipboard as text.

        if (item.text != null) {
            return item.text.toString()
        }
        // Check to see if the clipboard item contains a Uri
        val uri = item.uri
        // If the Uri isn't null, return it as a string
        if (uri != null) {
            return uri.toString()
        }
        Timber.e("Clipboard contains an invalid data type")
        return null
    }

    /**
     * Order matters: attributes, including the format, are read first, then density scaling and
     * the text size that sets slot width, and only then are paints created. updateDisplayText is
     * called directly because onTextChanged has skipped every change while initialized was false.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        readAttributes(attrs, defStyle, defStyleRes)
        scaleByDensity(this@PlaceholderEditText.context.resources.displayMetrics.density)
        // adjust size of text to how large we want it
        textSize = getTextSize()
        // Each slot is half the text size wide, for example 20 px for 40 px text.
        charWidth = textSize / 2

        createPaints()
        allocateCharWidths()
        updateMaxLength()
        enforceSingleLine()
        cursorBlinkAnimator.start() // start cursor blink animation after paints are created
        updateDisplayText(text.toString())
        initialized = true
    }

    private fun allocateCharWidths() {
        charWidths = FloatArray(numberOfChars)
    }

    /**
     * Walks all numberOfChars slots from the left padding, stepping by charWidth plus charSpacing.
     * '#' draws an underline at bottomY, other characters are centered on textBottomY, and slots
     * past displayText stay blank. With paddingLeft 8, charWidth 20 and spacing 10, slot 2 starts
     * at 68. super.onDraw is not called, so the platform text drawing is skipped.
     */
    override fun onDraw(canvas: Canvas) {
        val currentDisplayChars = displayText.toString()
        var currentX = paddingLeft.toFloat()
        val numDigits = numberOfChars
        var numberOfPastePenalties = 0
        for (index in 0..<numDigits) {
            if (currentDisplayChars.isNotEmpty() && index < currentDisplayChars.length) {
                if (currentDisplayChars[index] == '#') {
                    canvas.drawLine(currentX, bottomY, currentX + charWidth, bottomY, placeholderPaint)
                } else {
                    // draw the typed or format character in its slot
                    drawCharCentered(canvas, currentDisplayChars, currentX, index, textBottomY)
                    // count displayed characters that are not part of the typed text
                    this.text?.let {
                        // index minus the count so far points at the typed character this slot
                        // would hold if no format characters came before it; a mismatch grows the
                        // count.
                        if (index - numberOfPastePenalties < it.length && currentDisplayChars[index] != it[index - numberOfPastePenalties]) {
                            numberOfPastePenalties++
                        }
                    }
                }
            }
            currentX += charWidth + charSpacing
        }
        drawCursor(canvas)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Losing focus closes the copy/paste toolbar.
        if (!focused) actionMode?.finish()
    }

    /**
     * Restarts the blink after a detach cancelled it; isStarted prevents a second start of the
     * animator begun in init.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!cursorBlinkAnimator.isStarted) {
            cursorBlinkAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        cursorBlinkAnimator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Caches the two baselines for onDraw; drawCursor recomputes bottomYProperty on every draw
     * instead.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        textBottomY = textBottomYProperty
        bottomY = bottomYProperty
    }

    /**
     * After init, every edit closes the toolbar, shows the cursor at once, rebuilds displayText
     * and remeasures it. Measuring comes last because it reads the new displayText.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (initialized) {
            // update the text display when the user input changes
            actionMode?.finish()
            isCursorVisible = true
            updateDisplayText(text)
            measureCharWidths(displayText.toString())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch goes only to the gesture detector, so the base EditText touch handling does
        // not run and the detector's result is returned.
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * With a format, typed characters are limited to its '#' count, otherwise to numberOfChars.
     * For example, "+1-(###)-###-####" has 17 slots but accepts 10 characters. Assigning filters
     * replaces any earlier ones.
     */
    fun updateMaxLength() {
        val maxLength = when (textFormat.isNotEmpty()) {
            true -> textFormat.count { it == '#' }
            false -> numberOfChars
        }

        // Set the character limit
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    private fun enforceSingleLine() {
        maxLines = 1
    }

    /**
     * The underline uses round caps. textPaint copies the view paint so size and typeface match,
     * taking the text colour current at creation time.
     */
    private fun createPaints() {
        // Paint for the placeholder
        placeholderPaint = Paint().apply {
            this.color = placeholderColor
            this.strokeWidth = this@PlaceholderEditText.strokeWidth
            this.strokeCap = Paint.Cap.ROUND
        }

        // Paint for the cursor
        cursorPaint = Paint().apply {
            this.strokeWidth = cursorWidth
            this.color = cursorColor
        }

        // Paint for the text
        textPaint = Paint(this.paint).apply {
            this.color = currentTextColor
        }
    }

    private fun isBracket(bracket: Char): Boolean {
        return bracket == '[' || bracket == ']' || bracket == '{' || bracket == '}' || bracket == '(' || bracket == ')'
    }

    private fun isClosingBracket(bracket: Char): Boolean {
        return bracket == '}' || bracket == ')' || bracket == ']'
    }

    /**
     * Update the text format for the current instance.
     * @param format The new format.
     */
    fun setTextFormat(format: String) {
        // Every format character gets a slot, so numberOfChars becomes the format length; an empty
        // format keeps the current count.
        this.textFormat = format
        numberOfChars = if (textFormat.isNotEmpty()) textFormat.length else numberOfChars
        allocateCharWidths()
        updateMaxLength()
        // Cuts the existing text to the new number of accepted characters and rebuilds the display
        // directly. This also runs from readAttributes while initialized is still false, when
        // onTextChanged does nothing.
        this.text?.let { currentText ->
            // Count the number of placeholders '#' in the new format
            val placeholderCount = if (textFormat.isNotEmpty()) textFormat.count { it == '#' } else numberOfChars
            // Truncate the text if it's longer than the number of placeholders
            val newText = currentText.take(placeholderCount)
            setText(newText as Editable)
            updateDisplayText(currentText)
            measureCharWidths(displayText.toString())
            // At last, set the selection to the last character
            try {
                setSelection(newText.length)
            } catch (_: Exception) {
                // Catch the occasional index out of bounds exception
            }
        }
    }

    /**
     * Nothing is read when attrs is null. A lookup result of -1 keeps the default. setTextFormat
     * runs after characterNumber, so a non-empty format overrides it, and it runs with an empty
     * string when no format is given.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        attrs?.let {
            val styledAttribute = context.obtainStyledAttributes(
                it,
                R.styleable.PlaceholderEditText,
                0,
                0
            )

            // characterNumber
            val charNum = styledAttribute.getInt(R.styleable.PlaceholderEditText_characterNumber, -1)
            if (charNum != -1) {
                numberOfChars = charNum
            }

            val cursorColorAttribute = styledAttribute.getColor(R.styleable.PlaceholderEditText_cursorColor, -1)
            if (cursorColorAttribute != -1) {
                cursorColor = cursorColorAttribute
            }

            val placeholderColorAttribute =
                styledAttribute.getColor(R.styleable.PlaceholderEditText_placeholderColor, -1)
            if (placeholderColorAttribute != -1) {
                placeholderColor = placeholderColorAttribute
            }

            val format = styledAttribute.getString(R.styleable.PlaceholderEditText_textFormat) ?: ""
            setTextFormat(format)

            styledAttribute.recycle()
        }
    }

    /**
     * @param text (String) typed input
     */
    private fun updateDisplayText(text: CharSequence) {
        // Rebuilds displayText slot by slot. With a format, '#' slots take the next typed
        // character or stay '#'. Other format characters appear only once the typed text reaches
        // them and show as a space until then. textFormat must be at least numberOfChars long,
        // which setTextFormat ensures. Without a format, slots hold the text and then '#'.
        displayText = StringBuilder()
        var numberOfSpecialCharactersAdded = 0
        var matchingBracketPairsEnclosed = 0
        val bracketStack = Stack<BracketWithPosition>()
        for (index in 0..<numberOfChars) {
            if (textFormat.isNotEmpty()) {
                if (textFormat[index] == '#') {
                    // The typed index subtracts the format slots and skipped brackets before this
                    // one; in "(###)", the '#' at slot 2 reads text[2 - 1 - 0] = text[1].
                    if (index - numberOfSpecialCharactersAdded - matchingBracketPairsEnclosed < text.length) {
                        displayText.append(
                            text[index - numberOfSpecialCharactersAdded - matchingBracketPairsEnclosed]
                        )
                    } else {
                        displayText.append('#')
                    }
                } else {
                    // An opening bracket first reserves a space and records its displayText
                    // position: the slot index minus skipped brackets, which add no character. It
                    // is written in only when its partner is reached by the typed text.
                    if (isBracket(textFormat[index])) {
                        if (!isClosingBracket(textFormat[index])) {
                            bracketStack.add(
                                BracketWithPosition(
                                    position = index - matchingBracketPairsEnclosed,
                                    bracket = textFormat[index]
                                )
                            )
                            displayText.append(' ')
                        } else {
                            // A closing bracket with no matching opener adds no character and is
                            // counted in matchingBracketPairsEnclosed, which shifts every later
                            // index.
                            if (bracketStack.isNotEmpty()) {
                                // A matching closing bracket pops its opener. If the typed text
                                // has not reached this slot, both stay spaces; otherwise the
                                // opener's slot gets its bracket and the closer is appended.
                                // Example: "(###)" with text "12" gives " 12# ", and with "123"
                                // gives "(123)".
                                if (isMatchingBracketPair(bracketStack.peek().bracket, textFormat[index])) {
                                    val bracketAndPosition = bracketStack.pop()
                                    if (text.length + numberOfSpecialCharactersAdded +
                                        matchingBracketPairsEnclosed < index
                                    ) {
                                        displayText.append(' ')
                                        continue
                                    } else {
                                        val position = bracketAndPosition.position
                                        displayText.replace(
                                            position,
                                            position + 1,
                                            bracketAndPosition.bracket.toString()
                                        )
                                        displayText.append(textFormat[index])
                                    }
                                } else {
                                    // Invalid closing bracket
                                    matchingBracketPairsEnclosed++
                                    continue
                                }
                            } else {
                                // Invalid closing bracket
                                matchingBracketPairsEnclosed++
                                continue
                            }
                        }
                    } else {
                        // check if at this point we have to type this special character
                        if (text.length + numberOfSpecialCharactersAdded + matchingBracketPairsEnclosed < index) {
                            // at this point we haven't typed this character yet
                            displayText.append(' ')
                        } else {
                            // Reached once the typed characters fill every '#' before this slot.
                            // For format "###-###", the '-' at slot 3 needs 3 + 0 + 0 >= 3, so
                            // text "123" shows it and "12" leaves a space.
                            displayText.append(textFormat[index])
                        }
                    }
                    // Counted so later '#' slots map back to the right typed index.
                    numberOfSpecialCharactersAdded++
                }
            } else if (text.isNotEmpty() && index < text.length) {
                displayText.append(text[index])
            } else {
                displayText.append('#')
            }
        }
        // remove the slots of unmatched opening brackets
        var processedDisplayText = displayText.toString()
        // Only unmatched opening brackets remain on the stack. Popping removes the highest
        // positions first, so the positions still stored point at the right characters.
        while (bracketStack.isNotEmpty()) {
            val bracketAndPosition = bracketStack.pop()
            processedDisplayText = processedDisplayText.removeRange(
                bracketAndPosition.position,
                bracketAndPosition.position + 1
            )
        }
        displayText = StringBuilder(processedDisplayText)
        invalidate()
    }

    /**
     * Replaces the whole text with the clipboard string. The length filter from updateMaxLength
     * applies to the replace, and onTextChanged then rebuilds the display.
     */
    private fun pasteFromClipboard() {
        val clipboard = this.lastClipboardString
        clipboard?.let {
            // update the text in the view
            this.text?.replace(0, this.length(), it)
        }
    }

    private fun copyToClipboard() {
        val clipboard = this@PlaceholderEditText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the typed text only, without format characters, under the label "Copied Text".
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", this.text))
    }

    private fun showKeyboard() {
        val imm = ContextCompat.getSystemService(this.context, InputMethodManager::class.java)
        // Show the soft keyboard for this editText.
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Converts the touch to content coordinates and clamps the index to the text length, so a tap
     * on an empty slot puts the cursor after the last typed character.
     */
    private fun moveCursorToTouch(event: MotionEvent) {
        val currentX = event.x - paddingLeft
        val textLength = text?.length ?: 0
        val cursorTextPosition = getTextIndexAt(currentX)
        if (cursorTextPosition < textLength) {
            setSelection(cursorTextPosition)
        } else {
            setSelection(textLength)
        }
    }

    /**
     * An opening bracket waiting for its partner, with the displayText index of its reserved
     * space.
     */
    private data class BracketWithPosition(val position: Int, val bracket: Char)
}
