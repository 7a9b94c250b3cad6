package com.rensarel.self_service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;

import com.rensarel.self_service.R;

/**
 * An edit text that takes the onFocusedOffsetTop top margin while it is focused or holds text, and
 * no margin otherwise.
 */
public class InputEditText extends TextInputEditText {


  private int focusedTopMargin;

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
  }

  // Shift the text down while focused or filled
  private void updateTopMargin() {
    // Text can be set before the view has layout params, e.g. during inflation, so this returns
    // early.
    if (getLayoutParams() == null) return;
    // The cast requires a FrameLayout parent. Any other parent throws ClassCastException.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
    if (isFocused() || getText().length() > 0) {
      params.topMargin = focusedTopMargin;
    } else {
      params.topMargin = 0;
    }
    // Setting the params again requests a new layout, so the margin change takes effect.
    setLayoutParams(params);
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
