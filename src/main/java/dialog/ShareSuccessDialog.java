/*
 * Shows a full-screen dialog with a message in which the new device name is highlighted in the
 * theme color. A single dialog is kept in a static field. show posts its work to the main thread,
 * reuses that dialog or replaces it when it is showing for another activity, then binds the button
 * callback, fills the message and shows it. The dismiss listener set in initListener clears the
 * static field, so the next show builds a new dialog. bindClickListener and setMessage both use
 * the text views assigned in initView.
 */
package dialog;

import com.ai.deviceshareui.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvovia.common.ui.BaseDialog;
import com.belvovia.common.utils.ActivityUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import subscriber.RxSubscribers;
import unnamed.StringConcat;

public final class ShareSuccessDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    /**
     * Cleared by onDismiss and by show when the dialog belongs to another activity, so a later
     * getInstance creates a new dialog.
     */
    private static ShareSuccessDialog instance;
    private TextView tvButton;
    private TextView tvMessage;

    static void bindClickListener(ShareSuccessDialog dialog, ShareSuccessDialog.ClickCallback callback) {
        // Replaces any earlier listener on the button, so each show call binds its own callback.
        dialog.tvButton.setOnClickListener(new DialogClickListener(dialog, callback));
    }

    public static ShareSuccessDialog getInstance(Context context) {
        // The dialog is built from the first context passed; later contexts are ignored until the
        // field is cleared.
        if (instance == null) {
            synchronized (ShareSuccessDialog.class) {
                if (instance == null) {
                    instance = new ShareSuccessDialog(context);
                }
            }
        }
        return instance;
    }

    public static void show(final Activity activity, final String familyName, final String moduleType, final String newDeviceName, final ClickCallback callback) {
        // Emits one null item so that the work in doOnNext runs on the Android main thread.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                subscriber.onNext(null);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribers<Void>() {
            @Override
            public void doOnNext(Void aVoid) {
                ShareSuccessDialog dialog = getInstance(activity);

                // A dialog still showing for a different activity is dismissed and dropped, and a
                // new one is built for this activity; the dialog's context is unwrapped to its
                // activity before the comparison.
                if (dialog.isShowing() && ActivityUtils.scanForActivity(dialog.getContext()) != activity) {
                    dialog.dismiss();
                    instance = null;

                    dialog = getInstance(activity);
                }

                bindClickListener(dialog, callback);
                dialog.setMessage(familyName, moduleType, newDeviceName);
                dialog.show();
            }

            @Override
            public void doOnError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void initView() {
        this.tvButton = findViewById(R.id.btn_got_it);
        this.tvMessage = findViewById(R.id.tv_message);
    }

    @SuppressLint("StringFormatInvalid")
    public void setMessage(final String familyName, final String moduleType, final String newDeviceName) {
        // Example: a formatted message of length 20 followed by the padded name " Cam " of length
        // 5 gives a colored span from 20 to 25, and the check text after it keeps the default
        // color.
        String message = getContext().getString(R.string.bind_result_scuess, familyName, moduleType);
        String highlight = StringConcat.concat3(" ", newDeviceName, " ");
        String check = getContext().getString(R.string.bind_result_scuess_check);

        int color = getContext().getResources().getColor(R.color.theme_color);

        SpannableString spannableString = new SpannableString(StringConcat.concatThree(message, highlight, check));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        int start = message.length();
        int end = message.length() + highlight.length();
        // EXCLUSIVE_EXCLUSIVE keeps the color from extending to text inserted at either edge of
        // the name.
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.tvMessage.setText(spannableString);
    }

    private ShareSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_request_share_success;
    }

    @Override
    public void initListener() {
        setOnDismissListener(this);
    }

    @Override
    public boolean isFullDialog() {
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the dialog still being tracked clears the field, so dismissing a dialog that was
        // already replaced leaves the newer one in place.
        if (ShareSuccessDialog.instance == dialog) {
            ShareSuccessDialog.instance = null;
        }
    }

    public interface ClickCallback {
        void onClick(View v, Dialog dialog);
    }
}
