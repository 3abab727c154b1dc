/*
 * Shows download progress in a popup: a label with a download string and a "curr/total" counter,
 * plus a percentage text. Progress arrives through DownloadProgressCallback.updateProgress. It is
 * written only while showProgress is set and the weakly held context is still alive. finish() ends
 * the run by attaching a click listener, swapping the label and clearing the percentage. update()
 * replaces the context and rewrites the label's download string from the new one. show() and
 * hide() only change the content view's visibility and never dismiss the window.
 */
package com.a4x.a4xlibrary.weiget.window;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.a4x.a4xlibrary.R;
import com.ai.addxbase.view.BasePopupWindow;

import download.DownloadProgressCallback;

import java.lang.ref.WeakReference;

public class LibraryDownloadProgressPopupWindow extends BasePopupWindow implements DownloadProgressCallback {
    private TextView currentDownloadText;
    private TextView progressText;

    private boolean showProgress;
    /**
     * Held weakly so the popup does not keep the context alive; once it is cleared, updateProgress
     * and finish leave the label text unchanged.
     */
    private WeakReference<Context> contextRef;

    public LibraryDownloadProgressPopupWindow(Context context) {
        super(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // 初始化视图
        View contentView = View.inflate(context, R.layout.popup_window_download, null);
        currentDownloadText = contentView.findViewById(R.id.tv_curr_download);
        progressText = contentView.findViewById(R.id.tv_progress);

        setContentView(contentView);
        setBackgroundDrawable(null);

        currentDownloadText.setText(context.getString(R.string.download));
        progressText.setText("...");

        contextRef = new WeakReference<>(context);
    }

    /**
     * The listener is attached whether or not progress was shown, and the percentage text is
     * always cleared; the label changes to the album string only when showProgress is true and the
     * context is still alive.
     */
    public void finish(View.OnClickListener onClickListener) {
        currentDownloadText.setOnClickListener(onClickListener);
        Context context = contextRef.get();
        if (showProgress && context != null) {
            currentDownloadText.setText(context.getString(R.string.go_album_download));
        }
        progressText.setText("");
    }

    /**
     * Rewrites only the download-string part of the label, so the counter survives: with old
     * string X and new string Y, "X3/5 " becomes "Y3/5 ". If the old context is gone, the label is
     * left as is, but the new context is still stored.
     */
    public void update(Context context) {
        Context contextTempRef = contextRef.get();
        if (contextTempRef != null) {
            String currentDownloadTextString = currentDownloadText.getText().toString();
            currentDownloadTextString = currentDownloadTextString.replace(
                    contextTempRef.getString(R.string.download),
                    context.getString(R.string.download)
            );
            currentDownloadText.setText(currentDownloadTextString);
        }
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void updateProgress(int curr, int total, int progress) {
        Context context = contextRef.get();
        if (showProgress && context != null) {
            // For curr=3, total=5, progress=60 the label becomes the download string followed by
            // "3/5 " (with a trailing space), and the percentage text becomes "60%".
            currentDownloadText.setText(context.getString(R.string.download) + curr + "/" + total + " ");
            progressText.setText(progress + "%");
        }
    }

    /**
     * INVISIBLE keeps the view's layout space, and the popup itself stays showing; show() reverses
     * it.
     */
    public void hide() {
        if (getContentView() != null) {
            getContentView().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setShowProgress(Boolean showProgress) {
        // The parameter is a boxed Boolean, so passing null throws a NullPointerException when it
        // is unboxed into the primitive field.
        this.showProgress = showProgress;
    }

    public void show() {
        if (getContentView() != null) {
            getContentView().setVisibility(View.VISIBLE);
        }
    }
}
