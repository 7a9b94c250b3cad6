package com.rensarel.self_service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import com.rensarel.self_service.R;

/**
 * An edit text that takes the onFocusedOffsetTop offset above its text while it is focused or holds
 * text, and no offset otherwise.
 */
public class InputEditText extends TextInputEditText {


  private int focusedTopMargin;
  private int plainTopPadding;

  public InputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray attributes = context
            .obtainStyledAttributes(attrs, new int[]{R.attr.onFocusedOffsetTop});

    // Defaults to 0px when the attribute is absent, so the text is not shifted.
    focusedTopMargin = attributes.getDimensionPixelOffset(0, 0);
    attributes.recycle();
    plainTopPadding = getPaddingTop();
  }

  // Shift the text down while focused or filled
  private void updateTopMargin() {
    // Text can be set before the view has layout params, e.g. during inflation, so this returns
    // early.
    if (getLayoutParams() == null) return;
    // Material's TextInputLayout sizes the edit text to the height of its frame, margin included,
    // on every measure pass, so a top margin would grow the field without end: the offset is
    // added to the top padding instead.
    int offset = isFocused() || getText().length() > 0 ? focusedTopMargin : 0;
    setPadding(getPaddingLeft(), plainTopPadding + offset, getPaddingRight(), getPaddingBottom());
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    updateTopMargin();
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                               int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    updateTopMargin();
  }
}
