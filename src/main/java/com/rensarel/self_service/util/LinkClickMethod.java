package com.rensarel.self_service.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 自定义的链接点击触发器
 */
public class LinkClickMethod extends LinkMovementMethod {
	/**
	 * When null, link taps are still consumed and nothing is opened.
	 */
	private LinkClickListener listener;

	/** Receives the URL of a tapped link. */
	public interface LinkClickListener {
		/**
		 * Called with the URL of the tapped link.
		 * The result is returned as the result of the touch event.
		 */
		boolean shouldOpenUrl(String url);
	}

	public void setListener(LinkClickListener listener) {
		this.listener = listener;
	}

	/** Detects taps on <a href> tags and hands them to the listener. */
	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		boolean superHandled;
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				// Convert the touch point into layout coordinates. For example, touch x 120 with
				// 16 px left padding and no scroll gives 104.
				int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
				int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
				Layout layout = widget.getLayout();
				int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
				// If spans overlap at the offset, only the first one is reported.
				URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
				// ACTION_UP never reaches super, so the default link opening never runs. The
				// result is true unless the listener returns false.
				return links.length == 0 || listener == null || listener.shouldOpenUrl(links[0].getURL());
			default:
				superHandled = super.onTouchEvent(widget, buffer, event);
		}
		return superHandled;
	}
}
