/*
 * Provides a pass-through base for wrapping a window's existing Window.Callback. Each override
 * hands its arguments straight to delegate and returns its result unchanged. A subclass that
 * replaces one method, such as touch dispatch, therefore leaves every other callback behaving as
 * it did before wrapping. Passing the boolean dispatch results back untouched matters because the
 * window reads them to decide whether an event was consumed.
 */
package com.amplitude.android.engagement.bridge.handlers

import android.annotation.SuppressLint
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * Window.Callback that forwards every call to [delegate]; subclasses override only what they need.
 */
internal open class WindowCallbackAdapter(val delegate: Window.Callback) : Window.Callback {
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean = delegate.dispatchGenericMotionEvent(event)
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean = delegate.dispatchKeyEvent(event)
    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean = delegate.dispatchKeyShortcutEvent(event)
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean = delegate.dispatchPopulateAccessibilityEvent(event)
    /**
     * A subclass overriding this sees each touch before the wrapped callback; returning true
     * without calling delegate keeps the event from the window's normal handling.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = delegate.dispatchTouchEvent(event)
    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean = delegate.dispatchTrackballEvent(event)
    override fun onActionModeFinished(mode: ActionMode?) = delegate.onActionModeFinished(mode)
    override fun onActionModeStarted(mode: ActionMode?) = delegate.onActionModeStarted(mode)
    override fun onAttachedToWindow() = delegate.onAttachedToWindow()
    override fun onContentChanged() = delegate.onContentChanged()
    /**
     * The delegate's boolean decides whether the panel menu is shown, so the menu methods must
     * pass its answer back as is.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean = delegate.onCreatePanelMenu(featureId, menu)
    override fun onCreatePanelView(featureId: Int): View? = delegate.onCreatePanelView(featureId)
    override fun onDetachedFromWindow() = delegate.onDetachedFromWindow()
    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean = delegate.onMenuItemSelected(featureId, item)
    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean = delegate.onMenuOpened(featureId, menu)
    override fun onPanelClosed(featureId: Int, menu: Menu) = delegate.onPanelClosed(featureId, menu)
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean = delegate.onPreparePanel(featureId, view, menu)
    override fun onSearchRequested(): Boolean = delegate.onSearchRequested()
    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) = delegate.onWindowAttributesChanged(attrs)
    override fun onWindowFocusChanged(hasFocus: Boolean) = delegate.onWindowFocusChanged(hasFocus)
    /**
     * Returns whatever ActionMode the delegate starts, or null when it starts none.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? = delegate.onWindowStartingActionMode(callback)
    
    /**
     * These two overloads exist only from a later platform level; the lint suppression silences
     * the API-level check, and the framework calls them only on devices that define them.
     */
    @SuppressLint("NewApi")
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean = delegate.onSearchRequested(searchEvent)

    @SuppressLint("NewApi")
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? = delegate.onWindowStartingActionMode(callback, type)
}
