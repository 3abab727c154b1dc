/*
 * Singleton entry point that sets up the downloader, the API client and the live player, and
 * reports results to ResultListener callbacks. initSDK must run first: it stores the config and
 * context that most other methods read, picks the server node and build environment, and registers
 * this object for preference changes so a new base URL is pushed to ApiClient. login chains a node
 * lookup into an account-info request. Every outcome of login, deleteAccount and updateLanguage
 * goes through dispatchResult, which sends code 0 to onSuccess and any other code to onError.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.a4x.player.MediaPlayerController;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.TokenBean;
import com.ai.addx.model.UserBean;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.LanguageEntry;
import com.ai.addx.model.request.ServerNodeEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.NodeUrlResponse;
import com.ai.addx.model.response.UserInfoResponse;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbase.init.BuildEnv;
import com.ai.addxnet.AddxNetPrefs;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.ConnectionFactory;
import com.ai.addxnet.HttpSubscriber;
import com.liulishuo.filedownloader.download.CustomComponentHolder;

import app.config.SdkConfig;
import app.prefs.AppPrefs;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams.InitCustomMaker;
import subscriber.RxSubscribers;

import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The listener interface lets initSDK register this instance with AddxNetPrefs, so base-URL edits
 * reach onSharedPreferenceChanged.
 */
public final class BaseSdk
  implements SharedPreferences.OnSharedPreferenceChangeListener
{
  /**
   * Result code meaning success; the checks in this class compare against the literal 0, which has
   * the same value.
   */
  public static final int SUCCESS_CODE = 0;
  /**
   * Created eagerly when the class loads, so getInstance hands out this one object and never
   * builds another.
   */
  private static BaseSdk instance = new BaseSdk();
  /**
   * Bound to the main looper, so work posted through getmApplicationHandler runs on the UI thread.
   */
  private Handler applicationHandler = new Handler(Looper.getMainLooper());
  /**
   * Holds only until initSDK replaces it, either from the debug flag or from BuildEnv.currentEnv.
   */
  private BuildEnv buildEnv = BuildEnv.STAGING;
  private SdkConfig config;
  Context context;
  private boolean enableSetActivityStyle;
  /**
   * Default node used by login if initSDK has not chosen one.
   */
  private NodeUrlType.Node node = NodeUrlType.Node.US;

  private BaseSdk() {}

  /**
   * Adds a success or failure prefix and forwards to dispatchResult; for example code -1 with
   * message "x" calls onError(-1, "sdk login failed ：x").
   */
  static void notifyLoginResult(int code, ResultListener<Object> listener, BaseSdk sdk, String message)
  {
    if (code == 0)
    {
      dispatchResult(code, "sdk login success ：" + message, listener);
      return;
    }
    dispatchResult(code, "sdk login failed ：" + message, listener);
  }

  /**
   * Any nonzero code, positive or negative, counts as an error; success passes null data, and a
   * null listener only gets the log line.
   */
  private static void dispatchResult(int code, String message, ResultListener<Object> listener)
  {
    if (code == 0)
    {
      LogUtils.d("BaseSDK", message);
      if (listener != null) {
        listener.onSuccess(code, message, null);
      }
      return;
    }
    LogUtils.d("BaseSDK", message);
    if (listener != null) {
      listener.onError(code, message);
    }
  }

  public static synchronized BaseSdk getInstance()
  {
    return instance;
  }

  public Subscription deleteAccount(final ResultListener<Object> listener)
  {
    // The request runs on the io scheduler and callbacks arrive on the main thread; transport
    // errors are reported with the generic code -10000000.
    return ApiClient.getInstance().deleteAccount(new BaseEntry()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new HttpSubscriber<BaseResponse>()
    {
      @Override
      public void doOnError(Throwable error)
      {
        String message = "deleteAccount failed:" + error.toString();
        BaseSdk.dispatchResult(-10000000, message, listener);
      }

      @Override
      public void doOnNext(BaseResponse response)
      {
        // A negative server result stops here, so the local cache and account info are kept.
        if (response.getResult() < 0)
        {
          BaseSdk.dispatchResult(response.getResult(), "deleteAccount failed:" + response.getMsg(), listener);
          return;
        }
        BaseSdk.dispatchResult(response.getResult(), "deleteAccount success", listener);
        // The listener is notified before cached pictures and stored account info are cleared.
        DirManager.getInstance().removeCachePics();
        AccountManager.getInstance().clearInfo();
      }
    });
  }

  public void initLivePlayer()
  {
    UserBean user = AccountManager.getInstance().getUser();
    // The player is started only when a user with a non-empty token is stored; otherwise a warning
    // is logged and nothing else happens.
    if ((user != null) && (user.getToken() != null) && (!TextUtils.isEmpty(user.getToken().getToken()))) {
      MediaPlayerController.instance().a4xSDKInit();
    } else {
      LogUtils.w("BaseSDK", "user is not login");
    }
  }

  public void initSDK(SdkConfig config, ResultListener<Object> listener)
  {
    LogUtils.d("BaseSDK", config.toString());
    // The downloader is configured before the main-process check, so every process gets
    // FileDownloader with the custom connection creator.
    InitCustomMaker configBuilder = new InitCustomMaker();
    CustomComponentHolder.getImpl().setInitCustomMaker(configBuilder);
    configBuilder.connectionCreator(new ConnectionFactory.ConnectionCreator());
    FileDownloader.init(config.getContext(), configBuilder);
    // In other processes the method returns before storing config, so the getters that read config
    // are usable only in the main process.
    if (!app.util.BeanMapUtils.isMainProcess(config.getContext())) {
      return;
    }
    if (config.getTenantId() == null)
    {
      // A null tenant id is rejected with -50001 before config or context are stored.
      dispatchResult(-50001, "SDK init:tenantId must not be null", listener);
      return;
    }
    this.config = config;
    this.context = config.getContext();
    // Registered before ApiClient is initialised, so a base URL saved later replaces the one
    // chosen below.
    AddxNetPrefs.getInstance(this.context).registerChangeListener(this);
    // In third-party mode the node comes from the config's country number and the debug flag picks
    // staging or production; otherwise node, environment and base URL are read from stored local
    // state.
    if (getmIsThrid())
    {
      this.node = NodeUrlType.getServiceNode(this.context, this.config.getCountryNo());
      if (this.config.getDebugMode()) {
        this.buildEnv = BuildEnv.STAGING;
      } else {
        this.buildEnv = BuildEnv.PROD;
      }
      ApiClient apiClient = ApiClient.getInstance();
      boolean debugMode = this.config.getDebugMode();
      NodeUrlType nodeUrl;
      // For example node EU with debugMode true selects STRAGE_NODE_EU; any node other than CHINA
      // or EU uses the US URL.
      switch (this.node)
      {
      case CHINA:
        nodeUrl = debugMode ? NodeUrlType.STRAGE_NODE_CN : NodeUrlType.PROD_NODE_CN;
        break;
      case EU:
        nodeUrl = debugMode ? NodeUrlType.STRAGE_NODE_EU : NodeUrlType.PROD_NODE_EU;
        break;
      default:
        nodeUrl = debugMode ? NodeUrlType.STRAGE_NODE_US : NodeUrlType.PROD_NODE_US;
        break;
      }
      apiClient.init(this.context, this.config.getLanguage(), this.config.getCountryNo(), nodeUrl.toString(), this.buildEnv.toString(), this.config.getTenantId(), "");
    }
    else
    {
      this.node = NodeUrlType.getServiceNode(this.context);
      this.buildEnv = BuildEnv.currentEnv(this.context);
      ApiClient.getInstance().init(this.context, this.config.getLanguage(), this.config.getCountryNo(), app.util.NodeUtils.getBaseUrl(this.context), this.buildEnv.toString(), this.config.getTenantId(), "");
    }
    // Success is reported before initLivePlayer, so the listener hears it even when no user is
    // logged in and the player stays idle.
    dispatchResult(0, "sdk init success", listener);
    initLivePlayer();
  }

  public boolean isShowImageMagicPix()
  {
    // True only for the exact strings "strong" or "weak"; any other stored level, including null,
    // gives false.
    return ("strong".equals(AppPrefs.getInstance(this.context).getMagicPixImageLevel())) || ("weak".equals(AppPrefs.getInstance(this.context).getMagicPixImageLevel()));
  }

  public boolean isShowVideoMagicPix()
  {
    return ("strong".equals(AppPrefs.getInstance(this.context).getMagicPixVideoLevel())) || ("weak".equals(AppPrefs.getInstance(this.context).getMagicPixVideoLevel()));
  }

  public void login(final String token, final ResultListener<Object> listener)
  {
    ServerNodeEntry serverNodeEntry = new ServerNodeEntry();
    // The node chosen in initSDK goes into the query, and the token is set on ApiClient first so
    // the lookup request can send it.
    serverNodeEntry.setServerNode(this.node.getNodeString());
    ApiClient.getInstance().setmToken(token);
    ApiClient.getInstance().thirdQueryAddxNode(serverNodeEntry, new HttpSubscriber<NodeUrlResponse>()
    {
      @Override
      public void doOnError(Throwable error)
      {
        String message = error.toString();
        BaseSdk.notifyLoginResult(-10000000, listener, BaseSdk.this, message);
      }

      @Override
      public void doOnNext(NodeUrlResponse nodeResponse)
      {
        // A negative node result ends the chain, and its server code and message reach onError.
        if (nodeResponse.getResult() < 0)
        {
          String message = nodeResponse.getMsg();
          BaseSdk.notifyLoginResult(nodeResponse.getResult(), listener, BaseSdk.this, message);
          return;
        }
        // When data is null, the login is reported as failed.
        if (nodeResponse.data != null)
        {
          // Node info is stored before the account request is issued.
          AccountManager.getInstance().updateNodeInfo(BaseSdk.this.context, nodeResponse);
          ApiClient.getInstance().getAccountInfo(new HttpSubscriber<UserInfoResponse>()
          {
            @Override
            public void doOnError(Throwable error)
            {
              LogUtils.d("BaseSDK", "getAccountInfo---doOnError---fail");
              String message = error.toString();
              BaseSdk.notifyLoginResult(-10000000, listener, BaseSdk.this, message);
            }

            @Override
            public void doOnNext(UserInfoResponse userResponse)
            {
              if (userResponse.getResult() < 0)
              {
                String message = userResponse.getMsg();
                BaseSdk.notifyLoginResult(userResponse.getResult(), listener, BaseSdk.this, message);
                return;
              }
              // Only the listed fields are copied into a new UserBean; the response data and its
              // token are dereferenced without null checks.
              UserBean user = new UserBean();
              user.setId(userResponse.getData().getId());
              user.setName(userResponse.getData().getName());
              user.setEmail(userResponse.getData().getEmail());
              user.setPhone(userResponse.getData().getPhone());
              user.setTrackerToken(userResponse.getData().getTrackerToken());
              TokenBean tokenBean = new TokenBean();
              tokenBean.setToken(userResponse.getData().getToken().getToken());
              tokenBean.setTokentype(userResponse.getData().getToken().getTokentype());
              user.setToken(tokenBean);
              // Login state is persisted before the listener is told of success.
              LoginStateUpdater.onLoginSuccessSetInfo(BaseSdk.this.context, userResponse.getData().getAccount(), user);
              BaseSdk.notifyLoginResult(0, listener, BaseSdk.this, "login success");
            }

            // Known session codes become a label used as the message; for example -2 gives
            // onError(-2, "sdk login failed ：STATE_LOGIN_OTHER_DEVICE"), and unlisted codes get
            // "unkown".
            @Override
            public void logoutWhenError(int code)
            {
              String state;
              switch (code)
              {
              case -1025:
                state = "TOKEN_MISSING";
                break;
              case -1022:
                state = "NOT_LOGGED_IN";
                break;
              case -2:
                state = "STATE_LOGIN_OTHER_DEVICE";
                break;
              case -1:
                state = "STATE_LOGIN_EXPIRE";
                break;
              default:
                state = "unkown";
                break;
              }
              BaseSdk.notifyLoginResult(code, listener, BaseSdk.this, state);
            }
          });
        }
        else
        {
          BaseSdk.notifyLoginResult(-10000000, listener, BaseSdk.this, "node data is empty");
        }
      }
    });
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
  {
    LogUtils.d("BaseSDK", "onSharedPreferenceChanged key : " + key);
    // The key is matched ignoring case; an empty or null stored URL is only logged and the current
    // API host stays.
    if ("key_local_base_url".equalsIgnoreCase(key))
    {
      String baseUrl = AddxNetPrefs.getInstance(this.context).getBaseUrl();
      if ((baseUrl != null) && (!baseUrl.isEmpty()))
      {
        LogUtils.d("BaseSDK", "onSharedPreferenceChanged baseUrl : " + baseUrl);
        ApiClient.getInstance().updateAPiHost(baseUrl);
        return;
      }
      LogUtils.w("BaseSDK", "base url is empty,clear cache?");
    }
  }

  public CancelableAction updateLanguage(String lang, final ResultListener<Object> listener)
  {
    LogUtils.d("BaseSDK", "setLanguage---lang == null:" + (lang == null) + "--mIsThrid:" + getmIsThrid());
    Locale locale;
    // A null language falls back to a locale chosen from the system and passes null to
    // saveSupportLocale; otherwise the locale matching lang is saved.
    if (lang == null)
    {
      locale = LanguageUtils.getAppSupportLocaleBySystem();
      LanguageUtils.saveSupportLocale(MyApp.getInstance(), null);
    }
    else
    {
      locale = LanguageUtils.getSupportLocalByLanguage(lang);
      LanguageUtils.saveSupportLocale(MyApp.getInstance(), locale);
    }
    // The local configuration and ApiClient language change in both modes, before and regardless
    // of any server call.
    LanguageUtils.changeLocalLanguageConfiguration(this.context, locale);
    String language = locale.getLanguage();
    ApiClient.getInstance().setmLanguage(language);
    if (getmIsThrid())
    {
      // Only third-party mode sends the language to the server; unlike deleteAccount, its
      // callbacks run on an io thread, not the main thread.
      Subscription subscription = ApiClient.getInstance().updateLanguage(new LanguageEntry(language)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new RxSubscribers.CallbackSubscriber<BaseResponse>()
      {
        @Override
        public void doOnError(Throwable error)
        {
          String message = "updateLanguage failed:" + error.toString();
          BaseSdk.dispatchResult(-10000000, message, listener);
        }

        @Override
        public void doOnNext(BaseResponse response)
        {
          if (response.getResult() == 0)
          {
            BaseSdk.dispatchResult(response.getResult(), "updateLanguage success", listener);
            return;
          }
          BaseSdk.dispatchResult(response.getResult(), "updateLanguage failed:" + response.getMsg(), listener);
        }
      });
      // Cancelling the returned action unsubscribes the pending request.
      return new CancelableAction(new UnsubscribeAction(subscription));
    }
    // Outside third-party mode nothing is pending, so the returned action wraps EmptyAction.
    return new CancelableAction(new EmptyAction());
  }

  public AccountStateListener getAccountChangeListener()
  {
    // Reads config, so this and the other config-backed getters need a successful initSDK first.
    return this.config.getAccountListener();
  }

  public String getBuildEnv()
  {
    return this.buildEnv.toString();
  }

  public String getCountryNo()
  {
    // Country and language are held by ApiClient, not by this class, so these accessors reflect
    // whatever ApiClient currently has.
    return ApiClient.getInstance().getmCountryNo();
  }

  public boolean getEnableSetActivitytyle()
  {
    return this.enableSetActivityStyle;
  }

  public String getLanguage()
  {
    return ApiClient.getInstance().language;
  }

  public Handler getmApplicationHandler()
  {
    return this.applicationHandler;
  }

  public Context getmContext()
  {
    return this.context;
  }

  public boolean getmIsThrid()
  {
    return this.config.getCurrentThirdSDK();
  }

  public NodeUrlType.Node getmNode()
  {
    return this.node;
  }

  public String getmTenantId()
  {
    return this.config.getTenantId();
  }

  public boolean isStrongSuportImageMagicPix()
  {
    return "strong".equals(AppPrefs.getInstance(this.context).getMagicPixImageLevel());
  }

  public boolean isWeakSuportImageMagicPix()
  {
    return "weak".equals(AppPrefs.getInstance(this.context).getMagicPixImageLevel());
  }

  public boolean isWeakSuportVideoMagicPix()
  {
    return "weak".equals(AppPrefs.getInstance(this.context).getMagicPixVideoLevel());
  }

  public void releaseA4xSdk()
  {
    // Only ApiClient is reset; node, build environment, config and the preference listener stay as
    // they were.
    ApiClient.getInstance().reset();
  }

  public void setCountryNo(String countryNo)
  {
    ApiClient.getInstance().setmCountryNo(countryNo);
  }

  public void setEnableSetActivitystyle(boolean enable)
  {
    this.enableSetActivityStyle = enable;
  }

  public void setmContext(Context context)
  {
    // Replaces the context used for preferences and login storage without registering the
    // preference listener again.
    this.context = context;
  }
}
