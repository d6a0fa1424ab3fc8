/*
 * Calls its own stored touch listener on every event that reaches dispatchTouchEvent, ahead of the
 * normal dispatch.
 */
package com.jason.spread.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose OnTouchListener sees every touch of the gesture, also those over children
 * that handle them (e.g. the press-and-drag share menu over a scrolling page); the children still
 * get their touches.
 */
public class MyFrameLayout extends FrameLayout {
    private OnTouchListener onTouchListener;

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // The listener is not passed to super, so View's own listener slot stays empty and the
        // listener is never called twice.
        onTouchListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean listened = onTouchListener != null && onTouchListener.onTouch(this, ev);
        // super runs even if the listener returned true; the event counts as handled if either of
        // them took it.
        return super.dispatchTouchEvent(ev) || listened;
    }
}
