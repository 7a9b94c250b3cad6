/*
 * Shows a read-only input field that opens a popup list of items over itself when tapped, then
 * shows the chosen item's label in the field. Selection state lives in a DropdownAdapter, which
 * holds the item list and the selected index. The view reads that index to fill the text and
 * scroll the list, and writes it back when an item is clicked or set from code. A
 * SelectionListener set on the view is passed on to the current adapter, so it hears user picks
 * and also selections dropped when the items are replaced.
 */
package com.rensarel.self_service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensarel.self_service.R;
import com.google.common.base.Objects;

import java.util.Collections;
import java.util.List;

public class DropdownView<T> extends LinearLayout {

  /**
   * Marks that nothing is selected; any negative index from a lookup is turned into this value.
   */
  private static final int NO_POSITION = -1;

  private DropdownAdapter<T>                adapter;
  private ListView                          listView;
  private android.widget.PopupWindow        popupWindow;
  private InputLayoutView                   inputLayout;
  private DropdownAdapter.SelectionListener<T> itemListener;

  public DropdownView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context, attrs);
  }

  /**
   * Fills the field with the selected item's label, or clears it when nothing is selected, and
   * scrolls the list to that position; needs a non-null adapter.
   */
  private void updateText() {
    final T item = adapter.getSelectedItem();
    inputLayout.getEditText().setText(item == null ? null : adapter.getLabel(item));
    listView.setSelection(adapter.getSelectedPosition());
  }

  private void dismissPopup() {
    popupWindow.dismiss();
  }

  private void initViews(Context context, AttributeSet attrs) {

    // In the returned array, index 0 holds the hint and index 1 the drawable, in the order of the
    // attribute array passed here.
    TypedArray attributes = context
            .obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.drawable});

    final String layoutHint = attributes.getString(0);
    // Falls back to a string resource when the layout gives no hint.
    final String hint = layoutHint != null
            ? layoutHint : context.getString(R.string.login_subscriptions_hint);

    final Drawable drawable = attributes.getDrawable(1);
    // Recycled only after both values are read, because the array must not be used after
    // recycling.
    attributes.recycle();
    setClickable(true);
    setOrientation(HORIZONTAL);
    inflate(context, R.layout.view_dropdown, this);

    inputLayout = (InputLayoutView) findViewById(R.id.dropdown_input_layout);
    inputLayout.setHint(hint);
    ((ImageView) findViewById(R.id.dropdown_drawable)).setImageDrawable(drawable);

    // The list lives in a popup window rather than in this layout, so it can draw over the views
    // around it.
    listView = new android.widget.ListView(context);
    listView.setDivider(null);
    listView.setOnItemClickListener((parent, view, position, id) ->
            onItemClicked(parent, view, position, id));

    popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setContentView(listView);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    // A focusable popup takes key events, so a back press closes it while it is open.
    popupWindow.setFocusable(true);

    // A 2dp elevation converted to pixels for the current screen density.
    popupWindow.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
            getResources().getDisplayMetrics()));
  }

  /**
   * Closes the popup, records the selection and updates the text before telling the listener, so
   * the listener sees the new state.
   */
  private void onItemClicked(AdapterView parent, View view, int position, long id) {
    T item = adapter.getItem(position);
    dismissPopup();
    setSelectedItem(item);
    final DropdownAdapter.SelectionListener<T> listener = itemListener;

    if (listener != null) {
      listener.onSelected(item, position);
    }
  }

  private void showPopup() {
    // Open the popup over this view rather than below it
    popupWindow.showAsDropDown(this, 0, -1 * getHeight());

    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
      popupWindow.update(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  // Child views never receive touches; this view handles them itself
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return true;
  }

  /**
   * The popup is as wide as the size this view is offered, taken from the width spec rather than
   * the measured width.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    popupWindow.setWidth(MeasureSpec.getSize(widthMeasureSpec));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Only the finger-up event toggles the popup, opening it when closed and closing it when open.
    // The event still goes to the superclass, so normal click handling runs.
    if (event.getAction() == MotionEvent.ACTION_UP) {

      if (!popupWindow.isShowing()) {
        showPopup();
      } else {
        dismissPopup();
      }
    }

    return super.onTouchEvent(event);
  }

  /**
   * Accepts null, which leaves the list empty. Otherwise the field is refreshed from the new
   * adapter's selection and the current listener is passed to it.
   */
  public void setAdapter(DropdownAdapter<T> adapter) {
    this.adapter = adapter;
    listView.setAdapter(adapter);

    if (this.adapter != null) {
      updateText();
      this.adapter.setListener(itemListener);
    }
  }

  public void setError(CharSequence error) {
    inputLayout.setError(error);
  }

  /**
   * Stored on the view as well, so an adapter set later also receives it.
   */
  public void setOnItemSelectedListener(DropdownAdapter.SelectionListener<T> listener){
    itemListener = listener;
    if (adapter != null){
      adapter.setListener(itemListener);
    }
  }

  /**
   * Does nothing without an adapter, or when the item already equals the selection (two nulls
   * count as equal). With items [a, b], passing b selects index 1, and an item not in the list
   * gives NO_POSITION and clears the field. No listener is called from here.
   */
  public void setSelectedItem(T item) {
    final DropdownAdapter<T> adapter = this.adapter;
    if (adapter != null && !Objects.equal(adapter.getSelectedItem(), item)) {
      final int position = (item == null) ? NO_POSITION : adapter.indexOfItem(item);
      adapter.setSelectedPosition(position >= 0 ? position : NO_POSITION);
      updateText();
    }
  }

  public abstract static class DropdownAdapter<T>
          extends BaseAdapter {


    /**
     * Starts as an empty list, so counts and lookups work before setItems is called.
     */
    private List<T>                   items = Collections.emptyList();
    private SelectionListener<T> listener;
    /**
     * Index into items, or NO_POSITION. It must stay inside the list, since getSelectedItem reads
     * it without a bounds check.
     */
    private int                       selectedPosition;

    public DropdownAdapter() {
      selectedPosition = NO_POSITION;
    }

    protected abstract String getLabel(T item);

    protected List<T> getItems() {
      return items;
    }

    public T getSelectedItem(){
      return selectedPosition >= 0 ? getItems().get(selectedPosition) : null;
    }

    protected int getSelectedPosition() {
      return selectedPosition;
    }

    protected int indexOfItem(T item) {
      return items.indexOf(item);
    }

    /**
     * Reads the selected item from the old list before replacing it, then looks it up by equality
     * in the new one. With old [a, b, c] and c selected, new [c, d] moves the selection to index
     * 0, while new [d] clears it and sends the listener (null, NO_POSITION).
     */
    public void setItems(List<T> items) {
      T previous = selectedPosition != NO_POSITION ? getItem(selectedPosition) : null;
      this.items = items;

      // Keep the previous selection if it is still in the new list
      if (selectedPosition != NO_POSITION) {
        final int position = indexOfItem(previous);
        if (position >= 0) {
          selectedPosition = position;
        } else {
          selectedPosition = NO_POSITION;
          if (listener != null) {
            listener.onSelected(null, NO_POSITION);
          }
        }
      }

      // Runs in every case, even when the selection is unchanged, so the list view redraws with
      // the new items.
      notifyDataSetChanged();
    }

    protected void setListener(SelectionListener<T> listener) {
      this.listener = listener;
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public boolean hasStableIds() {
      return true;
    }

    @Override
    public T getItem(int position) {
      return items.get(position);
    }

    protected void setSelectedPosition(int selectedPosition) {
      this.selectedPosition = selectedPosition;
    }

    public interface SelectionListener<T> {
       void onSelected(T item, int position);
    }
  }

  /**
   * A simple adapter that maps an object to a String label and binds an itemView to it.
   *
   * @param <T> The type of object in the Adapter
   */
  public abstract static class SimpleDropdownAdapter<T>
          extends DropdownAdapter<T> {
    public SimpleDropdownAdapter() {
      super();
    }

    /**
     * Reuses convertView when one is given and inflates the item layout otherwise; that layout's
     * root must be a TextView. The selected row is set activated so its style can mark it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      TextView view = (TextView) convertView;
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());

      if (view == null) {
        view = (TextView) inflater.inflate(R.layout.item_simple_dropdown, parent, false);
      }

      view.setActivated(position == getSelectedPosition());
      bindText(view, getItem(position));
      return view;
    }

    protected void bindText(View view, T object) {
      ((TextView) view).setText(getLabel(object));
    }
  }
}
