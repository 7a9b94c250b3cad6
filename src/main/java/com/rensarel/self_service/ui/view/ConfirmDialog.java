/*
 * Builds a modal dialog with a title, a message and up to two buttons. The Builder collects texts
 * and listeners and copies them into a new dialog through private setters. onCreate then inflates
 * the layout and wires the buttons from those fields, so every value must be set before the dialog
 * is first shown. A button appears only when its text is non-empty, and a negative listener also
 * runs when the dialog is cancelled.
 */
package com.rensarel.self_service.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.rensarel.self_service.binding.DialogLayoutBinding;
import com.google.common.base.Strings;

public class ConfirmDialog extends AppCompatDialog {

  private String         title;
  private String         message;
  private String         positiveText;
  private String         negativeText;
  private ActionListener positiveListener;
  private ActionListener negativeListener;

  /**
   * Attached only when positiveListener is non-null; the listener runs before the dialog is
   * dismissed.
   */
  private void onPositiveClicked(View view) {
    positiveListener.onAction();
    dismiss();
  }

  private void onNegativeClicked(View view) {
    negativeListener.onAction();
    dismiss();
  }

  /**
   * Used by a negative button that has text but no listener, so that button just closes the
   * dialog.
   */
  private void onDismissClicked(View view) {
    dismiss();
  }

  /**
   * Registered only when a negative listener exists, so cancelling, for example with a back press,
   * counts as the negative action; a plain dismiss() after a button click does not reach this
   * path.
   */
  private void onCancel(DialogInterface dialog) {
    negativeListener.onAction();
  }

  private void setNegativeText(String negativeText) {
    this.negativeText = negativeText;
  }

  private void setPositiveText(String positiveText) {
    this.positiveText = positiveText;
  }

  private void setMessage(String message) {
    this.message = message;
  }

  private void setNegativeListener(ActionListener listener) {
    this.negativeListener = listener;
  }

  private void setPositiveListener(ActionListener listener) {
    this.positiveListener = listener;
  }

  private void setDialogTitle(String title) {
    this.title = title;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Content is built here rather than in the constructor, so the values the Builder set before
    // show() are the ones displayed.
    DialogLayoutBinding binding = DialogLayoutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

    // Taps outside the dialog are ignored, but the dialog stays cancelable in other ways, such as
    // a back press.
    this.setCanceledOnTouchOutside(false);
    binding.titleText.setText(title);
    binding.messageText.setText(message);

    // Buttons without text are hidden
    if (!Strings.isNullOrEmpty(positiveText)) {
      binding.positiveButton.setText(positiveText);
      binding.positiveButton.setVisibility(View.VISIBLE);
      if (positiveListener != null) {
        binding.positiveButton.setOnClickListener((view) -> onPositiveClicked(view));
      }
    } else {
      binding.positiveButton.setVisibility(View.GONE);
    }

    if (!Strings.isNullOrEmpty(negativeText)) {
      binding.negativeButton.setText(negativeText);
      binding.negativeButton.setVisibility(View.VISIBLE);
      if (negativeListener != null) {
        binding.negativeButton.setOnClickListener((view) -> onNegativeClicked(view));
      } else {
        binding.negativeButton.setOnClickListener((view) -> onDismissClicked(view));
      }
    } else {
      binding.negativeButton.setVisibility(View.GONE);
    }

    if (negativeListener != null) {
      setOnCancelListener((dialog) -> onCancel(dialog));
    }
  }

  /**
   * Private so that instances are made only through Builder.create().
   */
  private ConfirmDialog(Context context) {
    super(context);
  }

  public interface ActionListener {

    void onAction();
  }

  public static class Builder {


    /**
     * Package-visible, unlike the other fields; passed to the dialog constructor in create().
     */
    final Context          context;
    private String         title;
    private String         message;
    private String         positiveText;
    private String         negativeText;
    private ActionListener positiveListener;
    private ActionListener negativeListener;

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * Each call makes a new dialog from the current values, so one builder can make several
     * dialogs. A null listener is skipped, which leaves the dialog's field null, and onCreate then
     * treats that button as having no listener.
     */
    public ConfirmDialog create() {
      ConfirmDialog dialog = new ConfirmDialog(context);
      dialog.setMessage(message);
      dialog.setDialogTitle(title);
      dialog.setPositiveText(positiveText);
      dialog.setNegativeText(negativeText);
      if (positiveListener != null) {
        dialog.setPositiveListener(positiveListener);
      }

      if (negativeListener != null) {
        dialog.setNegativeListener(negativeListener);
      }

      return dialog;
    }

    public Builder negativeText(String negativeText) {
      this.negativeText = negativeText;
      return this;
    }

    public Builder positiveText(String positiveText) {
      this.positiveText = positiveText;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder negativeListener(ActionListener listener) {
      this.negativeListener = listener;
      return this;
    }

    public Builder positiveListener(ActionListener listener) {
      this.positiveListener = listener;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }


  }
}
