// Stand-in for the rating dialog library (lib.rating.dialog.builder), not served: a plain dialog with a rating bar and
// a feedback field, whose submit button hands the feedback text to the form-submit listener.
package lib.rating.dialog.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RatingDialogBuilder {

    public interface OnFormSubmitListener {
        void onFormSubmitted(String feedback);
    }

    private final Context context;
    private OnFormSubmitListener onFormSubmitListener;

    public RatingDialogBuilder(Context context) {
        this.context = context;
    }

    public RatingDialogBuilder setOnFormSubmitListener(OnFormSubmitListener onFormSubmitListener) {
        this.onFormSubmitListener = onFormSubmitListener;
        return this;
    }

    public AlertDialog build() {
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final EditText feedback = new EditText(context);
        layout.addView(feedback);

        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onFormSubmitListener != null) {
                        onFormSubmitListener.onFormSubmitted(feedback.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
