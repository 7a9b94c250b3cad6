/*
 * Static helpers that set view state: visibility, hint style, images, end drawables, and HTML text
 * whose link taps go to a LinkClickMethod listener.
 */
package com.rensarel.self_service.util;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensarel.self_service.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;

/**
 * View 相关的工具方法集合
 */
public class ViewBindings {

	public static void setEndDrawable(TextView view, int drawable) {
		Drawable[] currentAttr = view.getCompoundDrawablesRelative();
		// Only the end slot changes: a resource id of 0 or less clears it, and the start, top and
		// bottom drawables are kept.
		Drawable drawableEnd = drawable > 0
				? view.getContext().getDrawable(drawable)
				: null;
		view.setCompoundDrawablesRelativeWithIntrinsicBounds(currentAttr[0], currentAttr[1], drawableEnd, currentAttr[3]);
	}

	public static void setVisibleOrGone(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static void setHintErrorStyle(TextInputLayout view, boolean hintStyle) {
		if (hintStyle) {
			view.setHintTextAppearance(R.style.TextAppearance_Input_Hint);
		} else {
			view.setHintTextAppearance(R.style.TextAppearance_Input_Error);
		}
	}

	public static void setImageOrClear(ImageView imageView, int logoRes) {
		// Only negative ids clear the image; 0 and positive ids are passed to setImageResource.
		if (logoRes < 0) {
			imageView.setImageDrawable(null);
		} else {
			imageView.setImageResource(logoRes);
		}
	}

	/** Make a TextView show HTML-formatted text and pass link taps to the listener. */
	public static void setLinkedHtml(TextView textView, String html, LinkClickMethod.LinkClickListener listener) {
		// Null or empty html clears the text and leaves the existing movement method in place.
		// Otherwise a new LinkClickMethod is installed, so link taps go to the listener.
		if (Strings.isNullOrEmpty(html)) {
			textView.setText(null);
		} else {
			textView.setText(Html.fromHtml(html));
			LinkClickMethod method = new LinkClickMethod();
			method.setListener(listener);
			textView.setMovementMethod(method);
		}
	}
}
