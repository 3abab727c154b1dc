/*
 * Runs the feedback form screen. initData binds the views, fills the contact field with the
 * logged-in user's email, and reads the user serial number and the selected Question from the
 * intent. A text watcher strips leading blank characters and enables submit only once some text
 * remains. The add button opens a picker under request code 1000. onActivityResult turns each
 * returned Uri into a rounded thumbnail with a remove button, inserts it in front of the layout's
 * other children, records the Uri in attachmentList and recomputes the margins for a four-per-row
 * spacing. Submit checks the network, disables itself with a 10-second re-enable timer, shows the
 * loading dialog and sends a FeedbackModel through FeedbackCore.
 */
package com.ai.feedbackui.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.FileUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtils;
import com.ai.addx.model.UserBean;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.DeviceCacheManager;
import com.ai.addxbase.LocalDevice;
import com.ai.addxbase.R;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.feedbackcore.FeedbackCore;
import com.ai.feedbackcore.FeedbackHelper;
import com.ai.feedbackcore.FeedbackModel;
import com.ai.feedbackcore.Question;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import textwatcher.BindDiscoverListenerAdapter;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class FeedbackActivity extends BaseToolBarActivity {

    private EditText feedbackEditText;
    private ImageView addImageView;
    TextView submitView;
    private EditText contactEditText;
    private LinearLayout screenShotLayout;
    private TextView textCountView;
    private TextView imageCountView;
    /**
     * Falls back to Question.OTHERS when the intent carries no Question, so it is never null after
     * initData.
     */
    private Question selectedQuestion;
    /**
     * Raw list that holds only Uri values. Its order matches the order of the thumbnails at the
     * front of screenShotLayout, and the same list object is handed to the FeedbackModel.
     */
    private ArrayList attachmentList;

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_feedback;
    }
    private String userSn;
    @Override
    protected final void initData() {
        // This USERSN value may be null; submit checks the extra again and then falls back to
        // getSN.
        userSn=getIntent().getStringExtra("USERSN");
        LogUtils.d(logTag,"mUserSnList---------:"+userSn);
        attachmentList = new ArrayList<Uri>();
        feedbackEditText = findViewById(R.id.et_feedback);
        textCountView = findViewById(R.id.tv_text_count);
        addImageView = findViewById(R.id.iv_add_image);
        submitView = findViewById(R.id.tv_submit);
        screenShotLayout = findViewById(R.id.ll_screen_shot);
        imageCountView = findViewById(R.id.tv_img_count);
        contactEditText = findViewById(R.id.et_contact);
        // The email is prefilled only for a logged-in user with a non-null UserBean; otherwise the
        // contact field keeps its layout default.
        if (AccountManager.getInstance().isLogin()) {
            UserBean userBean = AccountManager.getInstance().getUser();
            if (userBean != null) {
                contactEditText.setText(userBean.getEmail());
            }
        }
        Serializable serializable = getIntent().getSerializableExtra("SELECTTION_QUESTION");
        if (serializable instanceof Question) {
            selectedQuestion = (Question) serializable;
        } else {
            selectedQuestion = Question.OTHERS;
        }
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.feedback);
    }

    @Override
    protected final void initListener() {
        /** 反馈输入内容监听 */
        feedbackEditText.addTextChangedListener(new BindDiscoverListenerAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String content = s.toString();
                // Skips every leading char with a code at or below the space character, which
                // covers spaces, tabs, newlines and other control characters. For example, "  \nhi
                // " becomes "hi ", because trailing blanks are left in place.
                int start = 0;
                for (; start < content.length(); start++) {
                    if (content.charAt(start) > ' ') {
                        break;
                    }
                }
                content = content.substring(start);
                // clear and append fire this watcher again, but on that second pass nothing is
                // left to strip, so the equality check ends the recursion.
                if (!s.toString().equals(content)) {
                    s.clear();
                    s.append(content);
                }
                int selectedLength = content.length();
                // Submit is enabled only when at least one non-blank leading character exists; the
                // counter shows the trimmed length over 500.
                submitView.setEnabled(selectedLength >= 1);
                textCountView.setText(String.format(Locale.getDefault(), "%d/%d", selectedLength, 500));
            }
        });

        /** 添加截图按钮点击事件 */
        addImageView.setOnClickListener(this);

        /** 提交按钮点击事件 */
        submitView.setOnClickListener(this);
    }

    @Override
    protected final boolean canCancelLoading() {
        return false;
    }

    /**
     * Looks up the Uri from the view's tag, so removing the entry from the list and removing the
     * view stay in step. margin is the spacing computed when this thumbnail was added, and it is
     * reused to re-lay out the children that remain.
     */
    public static void removeImage(FeedbackActivity base, RelativeLayout relativeLayout, int margin) {
        Uri imgUri = (Uri) relativeLayout.getTag();
        base.attachmentList.remove(imgUri);
        base.screenShotLayout.removeView(relativeLayout);
        base.updateItemMargins(margin);
        base.imageCountView.setText(String.format(Locale.getDefault(), "%d/%d", base.attachmentList.size(), 4));
    }

    /**
     * Re-enables submit and hides the loading dialog. It is static and takes the activity
     * explicitly, so the delayed runnable in onClick can call it with only an activity reference.
     */
    public static void resetSubmitState(FeedbackActivity base) {
        base.submitView.setEnabled(true);
        base.dismissLoadingDialog();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // 主动关闭弹窗
        dismissLoadingDialog();
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here, so nothing is added.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        //视频返回后处理
        if (requestCode == 1000) {
            Uri uri;
            if (data == null) {
                LogUtils.e(logTag, "onActivityResult,data=null");
                return;
            }
            uri = data.getData();
            if (uri == null) {
                LogUtils.e(logTag, "onActivityResult,uri=null");
                return;
            }
            File file = FileUtils.uri2File(uri);
            if (file == null) {
                LogUtils.e(logTag, "onActivityResult,uri to file=null");
                return;
            }
            String mineType = FeedbackHelper.getMimeType(file.getName());
            // The size limit applies only to video MIME types: 20 * 1024 * 1024 = 20,971,520
            // bytes. Images of any size pass this check.
            if (mineType.startsWith("video") && file.length() > 20 * 1024 * 1024L) {
                ToastUtils.showShort(R.string.video_max_below_20m);
                return;
            }
            // Requires at least one existing child, because the new thumbnail copies its width and
            // height from the last child of the layout.
            int childCount = screenShotLayout.getChildCount();
            if (childCount < 1) {
                LogUtils.e(logTag, "childCount =0");
                return;
            }
            View targetView = screenShotLayout.getChildAt(childCount - 1);
            int itemWidth = targetView.getWidth();
            int itemHeight = targetView.getHeight();
            // Splits the free width into six equal parts, because updateItemMargins gives each of
            // the three gaps in a row of four a margin on both sides (3 gaps × 2 = 6). For
            // example, a width of 1080 with 40 padding on each side and 200-wide items gives (1080
            // - 80 - 800) / 6 = 33, using integer division.
            int padding = (screenShotLayout.getWidth() - screenShotLayout.getPaddingStart() - screenShotLayout.getPaddingEnd() - itemWidth * 4) / 6;
            RelativeLayout relativeLayout = new RelativeLayout(getContext());
            LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            relativeLayout.setLayoutParams(linearLayoutParam);
            // The Uri is stored as the tag so that removeImage can find the matching list entry
            // from the view alone.
            relativeLayout.setTag(uri);
            SimpleDraweeView img = new SimpleDraweeView(getContext());
            RoundingParams roundingParams = new RoundingParams();
            GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(getResources());
            GenericDraweeHierarchy hierarchy = builder.setRoundingParams(roundingParams).build();
            roundingParams.setCornersRadius(DensityUtils.dp2px(8));
            img.setHierarchy(hierarchy);
            img.setImageURI(uri);
            relativeLayout.addView(img);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
            layoutParams.height = itemHeight;
            layoutParams.width = itemWidth;
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //删除按钮
            ImageView removeView = new ImageView(getContext());
            removeView.setImageResource(R.mipmap.feedback_remove_pic);
            relativeLayout.addView(removeView);
            RelativeLayout.LayoutParams removeViewLayoutParams = (RelativeLayout.LayoutParams) removeView.getLayoutParams();
            removeViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            removeViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            removeViewLayoutParams.width = DensityUtils.dp2px(12);
            removeViewLayoutParams.height = DensityUtils.dp2px(12);
            removeViewLayoutParams.setMarginEnd(DensityUtils.dp2px(4));
            removeViewLayoutParams.topMargin = DensityUtils.dp2px(4);
            // 获取最后一个删除按钮的位置
            int deleteIndex = attachmentList.size();
            removeView.setOnClickListener(v -> removeImage(this, relativeLayout, padding));
            // Inserting at the current attachment count keeps the thumbnails in pick order and
            // ahead of the views the layout started with. The Uri is added to the list only after
            // the view is in place.
            screenShotLayout.addView(relativeLayout, deleteIndex);
            updateItemMargins(padding);
            attachmentList.add(uri);
            imageCountView.setText(String.format(Locale.getDefault(), "%d/%d", attachmentList.size(), 4));
        }
    }

    /**
     * Child 0 gets no start margin and child 3 gets no end margin, so a row of four fills the
     * width exactly. Every other child, including any child past index 3, gets the padding on both
     * sides.
     */
    private void updateItemMargins(int padding) {
        for (int i = 0; i < screenShotLayout.getChildCount(); i++) {
            View targetView = screenShotLayout.getChildAt(i);
            ViewGroup.MarginLayoutParams linearLayoutParams = (LinearLayout.LayoutParams) targetView.getLayoutParams();
            if (i == 0) {
                linearLayoutParams.setMarginStart(0);
                linearLayoutParams.setMarginEnd(padding);
            } else if (i == 3) {
                linearLayoutParams.setMarginStart(padding);
                linearLayoutParams.setMarginEnd(0);
            } else {
                linearLayoutParams.setMarginStart(padding);
                linearLayoutParams.setMarginEnd(padding);
            }
            targetView.setLayoutParams(linearLayoutParams);
            targetView.invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add_image) {
            Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
            // The type string and EXTRA_MIME_TYPES together ask the picker for videos or images.
            // The request code 1000 must match the check in onActivityResult.
            pickIntent.setType("video/* image/*");
            String[] mimeTypes = {"video/*", "image/*"};
            pickIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            startActivityForResult(pickIntent, 1000);
        } else if (v.getId() == R.id.tv_submit) {
            // The network is checked before the button is disabled, so an offline tap leaves the
            // form usable.
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.showShort(R.string.no_network);
                return;
            }
            submitView.setEnabled(false);
            // This runnable is not cancelled when the commit finishes, so ten seconds after every
            // submit the button is re-enabled and the dialog is dismissed regardless of the
            // result.
            baseMainHandler.postDelayed(() -> resetSubmitState(this), 10000);
            showLoadingDialog();
            // The extras are re-read at submit time. An empty contact field is sent as the literal
            // text "null", since String.format("%s", x) returns x unchanged. The serial number
            // comes from the USERSN extra, then from the userSn field, then from getSN. A missing
            // FROM extra becomes "other".
            FeedbackModel model = new FeedbackModel.FeedbackModelBuilder()
                    .setAttachment(attachmentList)
                    .setTextContent(feedbackEditText.getText().toString())
                    .setEmailAddress(String.format("%s", TextUtils.isEmpty(contactEditText.getText().toString()) ? "null" : contactEditText.getText().toString()))
                    .setUserSN(!TextUtils.isEmpty(getIntent().getStringExtra("USERSN"))?getIntent().getStringExtra("USERSN"):(userSn!=null && !userSn.isEmpty())?userSn:getSN())
                    .setFrom(TextUtils.isEmpty(getIntent().getStringExtra("FROM")) ? "other" : getIntent().getStringExtra("FROM"))
                    .setQuestion(selectedQuestion)
                    .build();
            FeedbackCore.getInstance().commitFeedback(model, new FeedbackSubmitCallback(this));
        }
    }

    /**
     * Returns the serial number of the first cached device, or the text "null" when the cache is
     * null or empty.
     */
    private String getSN(){
        StringBuilder builder = new StringBuilder();
        ArrayList<LocalDevice> devices = DeviceCacheManager.getInstance().getAll();
        if (devices != null && devices.size() > 0) {
            // StringBuilder.append writes a null value as the text "null", so a device without a
            // serial number produces "null" here as well.
            builder.append("").append(devices.get(0).serialNumber);
        }else{
            builder.append("null");
        }
        return builder.toString();
    }
}
