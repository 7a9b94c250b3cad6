/*
 * Shows error messages in the hint position instead of below the field. setError puts the error in
 * as the hint with an error text style, and setHint restores the standard style.
 */
package com.rensarel.self_service.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.rensarel.self_service.R;
import com.google.android.material.textfield.TextInputLayout;

public class InputLayoutView extends TextInputLayout {


  public InputLayoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Errors are shown in place of the hint, in the error text style
  @Override
  public void setError(CharSequence error) {
    // A null error changes nothing, so an error stays shown until setHint is called again.
    if (error != null) {
      super.setHint(error);
      super.setHintTextAppearance(R.style.TextAppearance_Input_Error);
    }
  }

  @Override
  public void setHint(CharSequence hint) {
    super.setHint(hint);
    super.setHintTextAppearance(R.style.Widget_Design_TextInputLayout);
  }
}
