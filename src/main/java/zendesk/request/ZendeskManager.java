/*
 * Opens Zendesk help-center and chat messaging screens once FeedbackCore has fetched a feedback
 * token and initialized Zendesk. Both entry points do their work inside that asynchronous success
 * callback, so nothing opens when that step reports an error. The help-center path sets the
 * article locale override first, then starts a custom help-center activity limited to one
 * category. The chat path gives the Chat singleton visitor info, a department and tags through
 * initChatInfo, then shows the messaging activity with the chat engine. Apart from the lazily
 * created singleton, the manager keeps no state.
 */
package zendesk.request;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.UserBean;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.ResultListener;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.feedbackcore.FeedbackCore;
import com.ai.feedbackui.ui.CustomHelperCenterActivity;

import java.util.ArrayList;
import java.util.Locale;

import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.chat.ChatProvidersConfiguration;
import zendesk.chat.PreChatFormFieldStatus;
import zendesk.chat.ProfileProvider;
import zendesk.chat.Providers;
import zendesk.chat.VisitorInfo;
import zendesk.classic.messaging.MessagingActivity;
import zendesk.core.Zendesk;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;

public final class ZendeskManager {

    /**
     * The volatile write makes the lazily created instance visible to other threads in the
     * double-checked lookup below.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ZendeskManager instance;

    private ZendeskManager() {
    }

    public static ZendeskManager getInstance() {
        if (instance == null) {
            synchronized (ZendeskManager.class) {
                if (instance == null) {
                    MyApp.getInstance();
                    instance = new ZendeskManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示FaQ
     *
     * @param callback 回调
     */

    public void showHelpCenter(Activity activity, ResultListener<String> callback) {
        FeedbackCore.getInstance().getFeedbackTokenAndInitZendesk(new ResultListener<String>() {
            @Override
            public void onSuccess(int code, @NonNull String message, @Nullable String extra) {
                // The caller gets success with an empty message before the launch, so it is told
                // of success even if starting the activity throws.
                callback.onSuccess(code, "", extra);
                // Runs before the launch so the override is already set when the help center
                // opens.
                setArticleOverrideLanguage();
                try {
                    Intent intent = new Intent(activity, CustomHelperCenterActivity.class);
                    // The configuration limits articles to one category id and hides the
                    // conversations menu and the contact-us button.
                    intent.putExtra("ZENDESK_CONFIGURATION",
                            HelpCenterActivity.builder()
                                    .withArticlesForCategoryIds(4406034222489L)
                                    .withShowConversationsMenuButton(false)
                                    .withContactUsButtonVisible(false)
                                    .config());
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // A failed launch is only logged; the caller has already been told of success.
                    LogUtils.e("ZendeskManager", e.toString());
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    public void startChatPage(Context context, DeviceBean defaultDevice) {
        FeedbackCore.getInstance().getFeedbackTokenAndInitZendesk(new ResultListener<String>() {
            @Override
            public void onSuccess(int code, @NonNull String message, @Nullable String extra) {
                // Visitor details are pushed to the Chat singleton before the messaging screen is
                // shown.
                initChatInfo(defaultDevice);

                // Chat configuration
                ChatConfiguration chatConfiguration = ChatConfiguration.builder()
                        .withTranscriptEnabled(true)
                        .withEmailFieldStatus(PreChatFormFieldStatus.HIDDEN)
                        .withPhoneFieldStatus(PreChatFormFieldStatus.HIDDEN)
                        .build();

                ChatEngine launchable =
                        ChatEngine.engine();

                // Messaging configuration
                MessagingActivity.builder()
                        .withMultilineResponseOptionsEnabled(true)
                        .withEngines(launchable)
                        .withToolbarTitle("")
                        .show(context, chatConfiguration);
            }

            // Token or init failures are ignored here, so the chat page simply does not open.
            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {

            }
        });
    }

    public ChatProvidersConfiguration initChatInfo(DeviceBean defaultDevice) {
        UserBean currentUser = AccountManager.getInstance().getUser();
        // With no logged-in user, name, email and phone are set to "Unknown", so the visitor
        // builder and tag list get non-null strings.
        if (currentUser == null) {
            currentUser = new UserBean();
            currentUser.setName("Unknown");
            currentUser.setEmail("Unknown");
            currentUser.phone = "Unknown";
        }

        VisitorInfo visitorInfo = VisitorInfo.builder()
                .withName(currentUser.getName())
                .withEmail(currentUser.getEmail())
                .withPhoneNumber(currentUser.phone)
                .build();

        ChatProvidersConfiguration chatProvidersConfiguration = ChatProvidersConfiguration.builder()
                .withVisitorInfo(visitorInfo)
                .withDepartment("No Department Name")
                .build();
        Chat.INSTANCE.setChatProvidersConfiguration(chatProvidersConfiguration);
        Providers providers = Chat.INSTANCE.providers();
        // With no providers, only the configuration above is applied, and the note, tags and
        // visitor info are skipped.
        if (providers != null) {
            ProfileProvider profileProvider = providers.profileProvider();
            profileProvider.appendVisitorNote("this is my note");
            ArrayList<String> tags = new ArrayList<>();
            tags.add(currentUser.getName());
            tags.add(currentUser.getEmail());
            tags.add(currentUser.phone);
            // The device serial is tagged only when a default device with a non-empty serial is
            // passed.
            if (defaultDevice != null && !TextUtils.isEmpty(defaultDevice.userSn)) {
                tags.add(defaultDevice.userSn);
            }
            // Tags and visitor info are sent with null completion callbacks, so their results are
            // not observed.
            profileProvider.addVisitorTags(tags, null);
            profileProvider.setVisitorInfo(visitorInfo, null);
        }
        return chatProvidersConfiguration;
    }

    /**
     * Keeps the region only for Chinese and English, so a saved fr_FR becomes fr while zh_CN and
     * en_GB keep theirs. A language of "tw" is then mapped to zh with region tw.
     */
    public Locale setArticleOverrideLanguage() {
        Locale locale = LanguageUtils.getSupportLocalBySaveLocal();
        // 只有中文和英文保留地区代码
        if (!locale.getLanguage().equalsIgnoreCase(Locale.CHINA.getLanguage())
                && !locale.getLanguage().equalsIgnoreCase(Locale.US.getLanguage())) {
            locale = new Locale(locale.getLanguage(), "");
        }

        if ("tw".equalsIgnoreCase(locale.getLanguage())) {
            locale = new Locale("zh", "tw");
        }

        try {
            // The override is applied only when Zendesk is initialized, and any exception is
            // swallowed; the computed locale is returned in both cases.
            if (Zendesk.INSTANCE.isInitialized()) {
                Support.INSTANCE.setHelpCenterLocaleOverride(locale);
            }
        } catch (Exception e) {

        }
        return locale;
    }
}
