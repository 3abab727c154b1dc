/*
 * Holds the app's language choice as static state: a fixed list of candidate locales keyed by
 * language code, the current locale, and two values kept in shared preferences. One preference is
 * a locale the user picked. The other is a recorded device locale, set when the app follows the
 * system. The static initializer builds the lists and picks currentLocale from these preferences.
 * saveSupportLocale rewrites the preferences and in-memory copies, and checkDefaultLocalLocale
 * compares the recorded device locale with the live one. On a change it pushes the language to
 * ApiClient, optionally reports it to the server and refreshes the UI or SDK. The remaining
 * helpers map between locales, language strings, resource contexts and list positions.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceConfigBean;
import com.ai.addx.model.request.LanguageEntry;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxnet.ApiClient;
import com.ai.addxnet.HttpSubscriber;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class LanguageUtils {

    /**
     * Receives the same entries as candidateLocales, in the same order, when the class loads.
     */
    public final static ArrayList<Locale> supportLocales = new ArrayList<>();
    public final static ArrayList<Locale> candidateLocales = new ArrayList<>();
    /**
     * Keyed by Locale.getLanguage(), so a later candidate with the same language would replace an
     * earlier one; isSupportLocale and getSupportLocalByLanguage both read it.
     */
    public final static HashMap<String, Locale> localesByLanguage = new HashMap<>();

    /**
     * Fallback for any language missing from localesByLanguage; its language code is "en".
     */
    public static Locale defaultLocale = Locale.US;

    /**
     * Locale the app treats as active; set by the static initializer and by saveSupportLocale, and
     * returned by getSupportLocalBySaveLocal.
     */
    public static Locale currentLocale = defaultLocale;
    /**
     * In-memory copy of the SP_LOCALE preference, loaded at class init and replaced when
     * saveSupportLocale is given a non-null locale.
     */
    public static Locale savedLocale = null;
    /**
     * In-memory copy of SP_SYSTEM_LOCALE; non-null means the app follows the device locale rather
     * than a user pick.
     */
    public static Locale preferencesSystemLocale = null;

    static {

        ArrayList<String> filterCountry = new ArrayList<>();
        filterCountry.add("UN");
        filterCountry.add("EZ");
        filterCountry.add("AQ");

        final ArrayList<Locale> selectLocales = new ArrayList<>();
        selectLocales.add(Locale.CHINA);
        selectLocales.add(new Locale("tw", "zh-TW"));
        selectLocales.add(defaultLocale);
        selectLocales.add(Locale.JAPAN);
        selectLocales.add(Locale.GERMANY);
        selectLocales.add(new Locale("ru", "RU"));
        selectLocales.add(Locale.FRANCE);
        selectLocales.add(new Locale("es", "ES"));
        selectLocales.add(Locale.ITALY);
        selectLocales.add(new Locale("fi", "FI"));
        selectLocales.add(new Locale("iw", "IW"));//hebrew
        selectLocales.add(new Locale("ar", "AR"));
        selectLocales.add(new Locale("vi", "VI"));
        selectLocales.add(new Locale("pt", "PT"));
        selectLocales.add(new Locale("pl", "PL"));
        selectLocales.add(new Locale("tr", "TR"));
        selectLocales.add(new Locale("cs", "CS"));

        String languageSet = "";
        if (!TextUtils.isEmpty(languageSet)) {
            ArrayList<Locale> sepLocalList = new ArrayList<>();
            // A colon-separated list of codes is matched case-insensitively and the result keeps
            // selectLocales order, not string order; for example "de:ja" yields JAPAN then
            // GERMANY, and the step below makes it [US, JAPAN, GERMANY].
            String[] sepLanguaes = languageSet.split(":");
            for (Locale locale : selectLocales) {
                for (String sepLan : sepLanguaes) {
                    if (locale.getLanguage().toLowerCase().equals(sepLan.toLowerCase())) {
                        sepLocalList.add(locale);
                    }
                }
            }
            //如果分割的字符串中 不包含默认的语言 就把默认的语言放在第一个
            if (!sepLocalList.contains(defaultLocale)) {
                sepLocalList.add(0, defaultLocale);
            }
            candidateLocales.addAll(sepLocalList);
        } else {
            candidateLocales.addAll(selectLocales);
        }

        // Every candidate ends up both in the lookup map and in supportLocales, so both reflect
        // any narrowing done above.
        for (Locale locale : candidateLocales) {
            localesByLanguage.put(locale.getLanguage(), locale);
            supportLocales.add(locale);
        }
        // Preferences are read while the class loads, so MyApp.getInstance() must already return a
        // usable context before any member of this class is first touched.
        savedLocale = getSavedLocale(MyApp.getInstance());
        preferencesSystemLocale = getPreferencesSystemLocale(MyApp.getInstance());
        if (preferencesSystemLocale == null) {//如果 mPreferenceSystemLocale为null 则需要使用用户上次锁设置的语言
            if (savedLocale != null) {
                currentLocale = savedLocale;
            } else {
                currentLocale = getAppSupportLocaleBySystem();
            }
        } else {
            // The recorded device locale is mapped, not the live one; for example a recorded zh_TW
            // gives "tw" and the traditional Chinese entry, while a recorded en_HK gives "en" and
            // US.
            currentLocale = getSupportLocalByLanguage(getAppSupportLanuageByLocale(preferencesSystemLocale));
        }
    }

    public static void initLanguage() {
        LogUtils.d("LanguageUtils", "initLanguage--sCurrentLocal:" + currentLocale.getLanguage());
        // Pushes currentLocale into the application context's resources.
        changeLocalLanguageConfiguration(MyApp.getInstance(), currentLocale);
    }

    public static void changeLocalLanguageConfiguration(Context context, Locale locale) {
        // Mutates the Configuration object held by the resources and then writes it back with
        // updateConfiguration.
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    //通过传入的 locale 是否在现有的语言集合里 如果在则使用locale 如果不在则设置为美国
    public static Locale getAppSupportLocaleByLocale(Locale newLocale) {
        // The argument comes back unchanged, country included, when it passes; e.g. de_AT stays
        // de_AT, while zh_HK, zh_MO or ko_KR all become US.
        LogUtils.d("LanguageUtils", "getAppSupportLocaleByLocale----lang:" + newLocale.getLanguage() + "--cout:" + newLocale.getCountry());
        if ("MO".equalsIgnoreCase(newLocale.getCountry()) ||
                "HK".equalsIgnoreCase(newLocale.getCountry()) ||
                !isSupportLocale(newLocale.getLanguage())) {
            return defaultLocale;
        }
        return newLocale;
    }

    //通过传入的 locale 是否在现有的语言集合里 如果在则使用locale 如果不在则设置为美国
    public static String getAppSupportLanuageByLocale(@NonNull Locale locale) {
        LogUtils.d("LanguageUtils", "systemLocale" + "---getAppSupportLanuageByLocale----lang:" + locale.getLanguage() + "--cout:" + locale.getCountry());

        // Checked before the Macau/Hong Kong rule, so any locale with country TW returns "tw",
        // which is the map key of the traditional Chinese entry; e.g. zh_TW gives "tw".
        if ("TW".equalsIgnoreCase(locale.getCountry())) {//如果是繁体中文 返回繁体
            return "tw";
        }
        // For example zh_HK gives "en", zh_CN gives "zh", and fr_CA gives "fr".
        if (("MO".equalsIgnoreCase(locale.getCountry()) ||
                "HK".equalsIgnoreCase(locale.getCountry()) ||
                !isSupportLocale(locale.getLanguage()))) {
            return defaultLocale.getLanguage();
        }
        return locale.getLanguage().toLowerCase();
    }

    public static String getSystemLanguage() {
        // Reads the process default LocaleList, unlike getSystemLocale, which reads
        // Resources.getSystem().
        return LocaleList.getDefault().get(0).getLanguage();
    }

    public static void checkDefaultLocalLocale(Context context, boolean isNeedSendServcie, boolean isUpdateUI) {
        LogUtils.d("LanguageUtils", "checkDefaultLocalLocale--mPreferenceSystemLocale is null:" + (preferencesSystemLocale == null) + "--mSaveLocale is null:" + (savedLocale == null));
        // With nothing recorded, the device locale is applied unconditionally.
        if (preferencesSystemLocale == null && savedLocale == null) {
            LogUtils.d("LanguageUtils", "checkDefaultLocalLocale--not any data");
            applyLocale(context, isUpdateUI, isNeedSendServcie, getSystemLocale());
            return;
        }
        //获取上次保存的系统Local 然后和当前的系统Local进行对比，做更新
        Locale systemLocale = getSystemLocale();
        // Only languages are compared here, unlike currentSystemAndSaveSystemIsNotSame. A recorded
        // en_US against a live en_GB changes nothing, while a live de_DE triggers applyLocale.
        // When only a user pick is saved, this stays false.
        boolean isNeedChange = preferencesSystemLocale != null && !systemLocale.getLanguage().equals(preferencesSystemLocale.getLanguage());
        if (preferencesSystemLocale != null) {
            LogUtils.d("LanguageUtils", "checkDefaultLocalLocale--mPreferenceSystemLocale lang:" + preferencesSystemLocale.getLanguage() + "--systemLocale language:" + systemLocale.getLanguage());
        }
        if (isNeedChange) {
            LogUtils.d("LanguageUtils", "checkDefaultLocalLocale--save system is not Same");
            // Neither applyLocale nor this method updates currentLocale or the stored preferences.
            applyLocale(context, isUpdateUI, isNeedSendServcie, systemLocale);
        } else {
            LogUtils.d("LanguageUtils", "checkDefaultLocalLocale--save system is Same");
        }
    }

    private static void applyLocale(Context context, boolean isUpdateUI, boolean isNeedSendService, Locale systemLocale) {
        // Maps the locale to a supported language string first, so an unsupported device language
        // is sent as "en".
        String language = getAppSupportLanuageByLocale(systemLocale);
        ApiClient.getInstance().setmLanguage(language);
        if (isNeedSendService) {
            LogUtils.d("LanguageUtils", "updateLanguageToService--lang:" + systemLocale.getLanguage() + "--cout:" + systemLocale.getCountry());
            // The callback is null, so the result is ignored and -100 is never delivered.
            LanguageUtils.updateLanguageToService(language.toLowerCase(), context, null, -100);
        }
        // With isUpdateUI, the registered callback refreshes the UI, and nothing happens if none
        // is registered; otherwise BaseSdk updates its language with null arguments.
        if (isUpdateUI) {
            AppInitCallback baseCoreCall = BaseCoreCallRegister.get().getBaseCoreCall();
            if (baseCoreCall != null) {
                baseCoreCall.onLanguageChangeUpdateUI();
            }
        } else {
            BaseSdk.getInstance().updateLanguage(null, null);
        }
    }

    /**
     * A non-null locale saves a user pick and clears the recorded device locale. Null means follow
     * the device: the mapped supported locale goes to SP_LOCALE and the raw device locale to
     * SP_SYSTEM_LOCALE.
     */
    public static void saveSupportLocale(Context context, Locale locale) {
        SharedPreferences sp = context.getSharedPreferences("NAME_SP_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editSP = sp.edit();
        Locale saveLocale = null;
        if (locale != null) {
            // Lookup uses only the language, so the stored entry comes from the candidate list:
            // fr_CA saves FRANCE, and zh_TW saves CHINA because its language is "zh".
            Locale supportLocale = getSupportLocalByLanguage(locale.getLanguage());
            saveLocale = supportLocale;
            String jsonLocal = new Gson().toJson(supportLocale);
            // Each putString is committed by its own apply call, so the two keys are written
            // asynchronously one after the other.
            editSP.putString("SP_LOCALE", jsonLocal).apply();
            savedLocale = supportLocale;
            editSP.putString("SP_SYSTEM_LOCALE", null).apply();
            preferencesSystemLocale = null;
            LogUtils.d("LanguageUtils", "saveSupportLocale save locale " + supportLocale);
        } else {
            Locale systemLocale = getSystemLocale();
            saveLocale = getAppSupportLocaleBySystem();
            String jsonLocal = new Gson().toJson(saveLocale);
            editSP.putString("SP_LOCALE", jsonLocal).apply();
            String jsonSystemLocal = new Gson().toJson(systemLocale);
            editSP.putString("SP_SYSTEM_LOCALE", jsonSystemLocal).apply();
            preferencesSystemLocale = systemLocale;
            LogUtils.d("LanguageUtils", "saveSupportLocale save system locale " + systemLocale);
        }
        // Only the field changes here; resources are reconfigured separately through initLanguage
        // or changeLocalLanguageConfiguration.
        currentLocale = saveLocale;
    }

    public static boolean currentSystemAndSaveSystemIsNotSame(Context context) {
        Locale systemLocale = getSystemLocale();
        Locale preferenceSystemLocale = getPreferencesSystemLocale(context);
        // Reads the preference afresh instead of the cached field and compares both country and
        // language, so en_US against en_GB counts as different.
        return preferenceSystemLocale != null && (!systemLocale.getCountry().equals(preferenceSystemLocale.getCountry()) || !systemLocale.getLanguage().equals(preferenceSystemLocale.getLanguage()));
    }

    public static Locale getSystemLocale() {
        // Resources.getSystem() reflects the device configuration, not changes applied to the
        // app's own resources.
        Resources resources = Resources.getSystem();
        Configuration config = resources.getConfiguration();
        LocaleList locales = config.getLocales();
        Locale locale = locales.get(0);
        LogUtils.d("LanguageUtils", "getSystemLocale--lang:" + locale.getLanguage() + "--cout:" + locale.getCountry());
        return locale;
    }

    /**
     * 将语言上报到服务器
     *
     * @param language
     * @param context
     * @param resultCallback
     * @param successValue
     */
    public static Subscription updateLanguageToService(String language, Context context,
                                                       final ResultCallback<Integer> resultCallback, final Integer successValue) {
        // Maps outcomes for the optional callback: a transport error gives fail(-101), a response
        // with a negative result gives fail(-100), anything else gives success(successValue).
        HttpSubscriber<BaseResponse> baseResponseHttpSubscriber = new HttpSubscriber<BaseResponse>() {

            @Override
            public void doOnError(Throwable e) {
                if (resultCallback != null) {
                    resultCallback.fail(-101, "");
                }
            }

            @Override
            public void doOnNext(BaseResponse baseResponse) {
                int result = baseResponse.getResult();
                if (result < 0) {
                    if (resultCallback != null) {
                        resultCallback.fail(-100, "");
                    }
                } else {
                    if (resultCallback != null) {
                        resultCallback.success(successValue);
                    }
                }
            }

        };
        // The language is converted by ApiClient.getProtolLanguage, the request runs on the io
        // scheduler and callbacks arrive on the main thread; the returned Subscription lets the
        // caller unsubscribe.
        return ApiClient.getInstance().updateLanguage(new LanguageEntry(ApiClient.getProtolLanguage(language))).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(baseResponseHttpSubscriber);
    }

    public static String getAppSupportLanuageBySystem() {
        // e.g. a device locale of zh_HK gives "en".
        return getAppSupportLanuageByLocale(getSystemLocale());
    }

    public static Locale getAppSupportLocaleBySystem() {
        // Chains the mapping above with the lookup, so zh_HK ends as US and zh_TW as the
        // traditional Chinese entry.
        return getSupportLocalByLanguage(getAppSupportLanuageBySystem());
    }

    @Nullable
    public static Locale getSavedLocale(Context context) {
        SharedPreferences sp = context.getSharedPreferences("NAME_SP_APP", Context.MODE_PRIVATE);
        String localeString = sp.getString("SP_LOCALE", null);
        Gson gson = new Gson();
        Locale loadLocale = null;
        try {
            // A missing key yields a null string, for which Gson returns null; malformed JSON
            // throws, is caught here and also gives null.
            loadLocale = gson.fromJson(localeString, Locale.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadLocale;
    }

    @Nullable
    public static Locale getPreferencesSystemLocale(Context context) {
        SharedPreferences sp = context.getSharedPreferences("NAME_SP_APP", Context.MODE_PRIVATE);
        String localeString = sp.getString("SP_SYSTEM_LOCALE", null);
        Gson gson = new Gson();
        Locale loadLocale = null;
        try {
            // Same null handling as getSavedLocale, for the recorded device locale key.
            loadLocale = gson.fromJson(localeString, Locale.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadLocale;
    }

    //如果在多语言支持里即返回支持的locale 如果不在则设置成英语
    public static Locale getSupportLocalByLanguage(String language) {
        // For example "tw" returns the traditional Chinese entry, while "ko" or null returns US.
        return localesByLanguage.containsKey(language) ? localesByLanguage.get(language) : defaultLocale;
    }

    @NonNull
    public static Locale getSupportLocalBySaveLocal() {
        // Returns the in-memory field without reading preferences.
        return currentLocale;
    }

    /**
     * Apply the language of the given locale on top of the given context
     *
     * @param context the base context
     * @param locale  the locale whose language is applied
     * @return the context with the locale set
     */
    public static Context getLocaleContext(Context context, Locale locale) {
        // Only the language survives, so zh_CN becomes a bare "zh" locale. The JVM default locale
        // is also changed as a side effect.
        String language = locale.getLanguage();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale mLocale = new Locale(language);
        Locale.setDefault(mLocale);
        // API level N itself takes the else branch. Both branches mutate the Configuration object
        // held by the resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(mLocale);
            configuration.setLocales(localeList);
            // Above N a new context carrying the configuration is returned; the else branch
            // updates the existing resources and returns the same context.
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(mLocale);
            configuration.locale = mLocale;
            DisplayMetrics dm = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, dm);
        }
        return context;
    }

    public static int getPosition(@NonNull DeviceConfigBean bean) {
        String language = bean.getDeviceLanguage();
        return getPosition(language);
    }

    public static int getPosition(@NonNull String language) {
        // Any unmatched language, including an empty one, gets 1, the same index as English.
        int position = 1;
        if ("cn".equalsIgnoreCase(language)) {
            position = 0;
        } else if (DeviceConfigBean.LANGUAGE_EN.equalsIgnoreCase(language)) {
            position = 1;
        } else if (DeviceConfigBean.LANGUAGE_JA.equalsIgnoreCase(language)) {
            position = 2;
        } else if (DeviceConfigBean.LANGUAGE_DE.equalsIgnoreCase(language)) {
            position = 3;
        } else if ("ru".equalsIgnoreCase(language)) {
            position = 4;
        } else if (DeviceConfigBean.LANGUAGE_FR.equalsIgnoreCase(language)) {
            position = 5;
        } else if ("es".equalsIgnoreCase(language)) {
            position = 6;
        } else if (DeviceConfigBean.LANGUAGE_IT.equalsIgnoreCase(language)) {
            position = 7;
        } else if ("pt".equalsIgnoreCase(language)) {
            position = 8;
        }
        return position;
    }

    public static boolean isCurrentIsSystemLocale(Context context) {
        Locale preferenceSystemLocale = getPreferencesSystemLocale(context);
        // True when a recorded device locale exists and parses, meaning the app follows the
        // system.
        return preferenceSystemLocale != null;
    }

    public static boolean isUSLanguage(Context context) {
        // Compares language only, so any "en" locale counts, whatever its country.
        return getSupportLocalBySaveLocal().getLanguage().equals(Locale.US.getLanguage());
    }

    public static boolean isZhCn(Context context) {
        // Compares country only, so any locale with country "CN" counts.
        return getSupportLocalBySaveLocal().getCountry().equals(Locale.CHINA.getCountry());
    }

    public static boolean isSupportLocale(String language) {
        return localesByLanguage.get(language) != null;
    }

    public static String getVicooSupportLanguage() {
        //如果在保存本地上的语言不为空  并且属于支持语言中的某一个 即返回本地保存的语言 如果不在 即判断当前系统语言是否存在属于支持语言列表中的某一个 不在即返回默认的语言
        Locale saveLocale = LanguageUtils.getSavedLocale(MyApp.getInstance());
        // A saved pick still goes through the TW/HK mapping, but the device branch below returns
        // the raw language; e.g. a device zh_TW with nothing saved returns "zh".
        if (saveLocale != null && LanguageUtils.isSupportLocale(saveLocale.getLanguage())) {
            return LanguageUtils.getAppSupportLanuageByLocale(saveLocale);
        } else {
            if (getSystemLanguage().isEmpty() || !LanguageUtils.isSupportLocale(getSystemLanguage())) {
                return LanguageUtils.defaultLocale.getLanguage().toLowerCase();
            } else {
                return getSystemLanguage();
            }
        }
    }

    public static String getSupportLocalBySaveLocalToFlutter() {
        String language = getSupportLocalBySaveLocal().getLanguage();
        // Built only for the log line; the result depends on the language alone.
        String localeString = language + "_" + getSupportLocalBySaveLocal().getCountry();
        LogUtils.d("LanguageUtils", "localeString is " + localeString);
        //flutter 要求 中文简体 zh-Hans  中文繁体 zh-Hant
        String flutterLanguage = language;
        // Codes not listed pass through unchanged, e.g. "ja" stays "ja".
        switch (language){
            case "zh":
                flutterLanguage = "zh-Hans";
                break;
            case "tw":
                flutterLanguage = "zh-Hant";
                break;
            case "fi":
                flutterLanguage = "fi-FI";
                break;
            case "iw":
                flutterLanguage = "he";
                break;
            case "pt":
                flutterLanguage = "pt-BR";
                break;
        }
        return flutterLanguage;
    }
}
