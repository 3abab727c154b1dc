/*
 * Binds one request and its comments to a list row: the subject, or the description when the
 * subject is null, a label with the request ID, an open or closed status with its color, and a
 * preview of the first comment. The preview shows up to four attachment images through Fresco and
 * the comment author's avatar through Glide. Rows are recycled, so both the comment section and
 * the attachment strip have their visibility set on every bind.
 */
package com.ai.feedbackui.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.feedbackui.R;
import com.base.resmodule.view.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;

import zendesk.model.RequestDetails;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import zendesk.support.Attachment;
import zendesk.support.CommentResponse;
import zendesk.support.Request;
import zendesk.support.RequestStatus;
import zendesk.support.User;

public class FeedbackHistoryAdapter extends BaseQuickAdapter<RequestDetails, BaseViewHolder> {

    /**
     * Formats dates as year-month-day in the device's default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public FeedbackHistoryAdapter(int layoutResId, @Nullable List<RequestDetails> data) {
        super(layoutResId, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, RequestDetails requestDetails) {
        ShapeableImageView serviceInfoLogo = helper.getView(R.id.iv_author_photo);
        ViewGroup lastCommentLayout = helper.getView(R.id.ll_last_comment);
        ViewGroup lastCommentLayoutAttachments = helper.getView(R.id.ll_attachments);
        Request request = requestDetails.getRequest();
        String title = request.getSubject() != null ? request.getSubject() : request.getDescription();
        helper.setText(R.id.tv_subject, title);
        helper.setText(R.id.tv_order, mContext.getResources().getString(R.string.feedback_number) + request.getId());
        TextView updateStatus = helper.getView(R.id.tv_status);
        // Only Closed shows the off label in grey; every other status, including null, shows the
        // on label in the theme color.
        if (request.getStatus() == RequestStatus.Closed) {
            updateStatus.setText(mContext.getResources().getString(R.string.auto_ota_status_off));
            updateStatus.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_999999));
        } else {
            updateStatus.setText(mContext.getResources().getString(R.string.auto_ota_status_on));
            updateStatus.setTextColor(MyApp.getInstance().getResources().getColor(R.color.theme_color));
        }
        // Expects the comments response to be set; CommentsCallback adds an entry only after a
        // successful fetch, where it sets one.
        List<CommentResponse> comments = requestDetails.getCommentsResponse().getComments();
        if (comments.isEmpty()) {
            lastCommentLayout.setVisibility(View.GONE);
        } else {
            // The time shown is the request's creation time, not the comment's.
            helper.setText(R.id.tv_last_comment_time, dateFormat.format(request.getCreatedAt()));
            lastCommentLayout.setVisibility(View.VISIBLE);
            // Index 0 is the previewed comment, in the order the comments response gives.
            CommentResponse commentResponse = comments.get(0);
            helper.setText(R.id.tv_last_comment_body, commentResponse.getBody());
            List<Attachment> attachments = commentResponse.getAttachments();
            if (attachments.isEmpty()) {
                lastCommentLayoutAttachments.setVisibility(View.GONE);
            } else {
                lastCommentLayoutAttachments.setVisibility(View.VISIBLE);
            }
            // Capped at four, and getChildAt must return an image view for every index used, so
            // the attachments layout needs at least four such children; with six attachments only
            // the first four are bound.
            int maxThumbnails = attachments.size();
            if (maxThumbnails > 4) {
                maxThumbnails = 4;
            }
            for (int index = 0; index < maxThumbnails; ++index) {
                Attachment attachment = attachments.get(index);
                DraweeView image = (SimpleDraweeView) lastCommentLayoutAttachments.getChildAt(index);
                List<Attachment> thumbnails = attachment.getThumbnails();
                // 有缩略图时优先显示缩略图
                String url = thumbnails.size() > 0 ? thumbnails.get(0).getContentUrl() : attachment.getContentUrl();
                // setOldController lets Fresco reuse the controller already on a recycled view,
                // and tap-to-retry reloads a failed image when tapped.
                image.setController(Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(url))
                        .setTapToRetryEnabled(true)
                        .setOldController(image.getController())
                        .build());
            }

            // Finds the author among the response's users by ID, with Objects.equals tolerating a
            // null author ID. A user photo comes first, then an agent gets the launcher icon
            // cropped to a circle, and anyone else gets the default user image.
            List<User> users = requestDetails.getCommentsResponse().getUsers();
            Long userId = commentResponse.getAuthorId();
            for (User value : users) {
                if (Objects.equals(userId, value.getId())) {
                    if (value.getPhoto() != null) {
                        Glide.with(serviceInfoLogo.getContext())
                                .load(value.getPhoto().getContentUrl())
                                .into(serviceInfoLogo);
                    } else if (value.isAgent()) {
                        Glide.with(serviceInfoLogo.getContext())
                                .load(R.mipmap.ic_launcher)
                                .transform(new GlideCircleTransform(serviceInfoLogo.getContext()))
                                .into(serviceInfoLogo);
                    } else {
                        serviceInfoLogo.setImageResource(R.mipmap.feedback_default_user);
                    }
                }
            }
        }
    }
}
