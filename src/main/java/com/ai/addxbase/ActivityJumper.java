/*
 * Starts activities in other modules by setting a class name string on an Intent, usually with a
 * DeviceBean or other extras, and hands most of them to ActivityStartUtils.startActivity. Some
 * routes pick the screen by comparing the device's adminId with the current user id from
 * AccountManager. internalJumpModule calls methods of another module by reflection: it keeps
 * classes and methods in the static moduleContainers cache, looks methods up through
 * findDeclaredMethod and calls them through invokeMethod, and handles at most two parameters.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.a4x.tracker_core.Tracker;
import com.belvovia.common.utils.ActivityStartUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class ActivityJumper {
    /**
     * Shared by every internalJumpModule call and keyed by the full class name passed in. An entry
     * is added the first time Class.forName succeeds for that name.
     */
    private static HashMap<String, ModuleContainer> moduleContainers = new HashMap();

    // Caches a reflectively loaded module class and the methods looked up on it.
    static final class ModuleContainer {
        Class targetClass;
        HashMap<String, Method> methodCache = new HashMap();

        public ModuleContainer(Class targetClass) {
            this.targetClass = targetClass;
        }

        /**
         * Only the first method stored under a name is kept. Methods are keyed by name alone, so
         * once one is cached, later calls with that name reuse it whatever parameterTypes they
         * pass.
         */
        public void addMethod(String name, Method methodName) {
            if (!this.methodCache.containsKey(name)) {
                this.methodCache.put(name, methodName);
            }
        }

        public boolean containerMethod(String name) {
            return this.methodCache.containsKey(name);
        }
    }

    public static void jumpToChangeWifiGuide(Context context, String usersn) {
        Intent intent = new Intent();
        intent.putExtra("USERSN", usersn);
        intent.setClassName(context, "com.ai.addxbind.devicebind.ui.ToConnectDeviceApGuideActivity");
        ActivityStartUtils.startActivity(context, intent);
    }

    public static void toUpdate(Context context, DeviceBean deviceBean) {
        // If the device's adminId is 7 and the logged-in user id is 7, the admin path opens
        // DeviceBaseInfoActivity with need_ota set. Any other user id falls through to the guest
        // share page. adminId must be non-null because it is unboxed here.
        if (deviceBean.adminId.intValue() == AccountManager.getInstance().getUserId()) {
            JumpIntentBuilder jumpIntentBuilder = new JumpIntentBuilder();
            jumpIntentBuilder.setBean(deviceBean);
            jumpIntentBuilder.markNeedOta();
            jumpToActivityByClassName(context, "com.ai.addxsettings.ui.DeviceBaseInfoActivity", jumpIntentBuilder.build());
            LogUtils.d("AddxFunJump", "toUpdate ADMIN");
            return;
        }
        startActivityWithBean(context, deviceBean, "com.ai.addxsettings.ui.share.DeviceSharedGuestActivity");
        LogUtils.d("AddxFunJump", "toUpdate NOT ADMIN");
    }

    public static void jumpToPlayback(Context context, DeviceBean deviceBean) {
        Intent intent = new Intent();
        // A null bean is allowed; the intent then just has no DEVICE_BEAN extra.
        if (deviceBean != null) {
            intent.putExtra("DEVICE_BEAN", deviceBean);
        }
        intent.setClassName(context, "com.ai.addxsettings.ui.playback.PlaybackActivity");
        ActivityStartUtils.startActivity(context, intent);
    }

    public static void jumpToSharePage(Context context, DeviceBean deviceBean) {
        LogUtils.d("AddxFunJump", "jumpToSharePage----");
        // This uses the same admin test as toUpdate, choosing between the admin and guest share
        // screens.
        if (AccountManager.getInstance().getUserId() == deviceBean.adminId.intValue()) {
            startActivityWithBean(context, deviceBean, "com.ai.addxsettings.ui.share.DeviceSharedAdminActivity");
        } else {
            startActivityWithBean(context, deviceBean, "com.ai.addxsettings.ui.share.DeviceSharedGuestActivity");
        }
    }

    public static void jumpToAccountSetting(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.ai.guard.vicohome.modules.mine.account.AccountSettingActivity");
        ActivityStartUtils.startActivity(context, intent);
    }

    public static void jumpToMain(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.ai.guard.vicohome.modules.HomeActivity");
        ActivityStartUtils.startActivity(context, intent);
    }

    public static void jumpToApSetPasswordActivity(Context context, DeviceBean deviceBean) {
        Intent intent = new Intent();
        // deviceBean is dereferenced for each AP field, so it must be non-null.
        intent.putExtra("USERSN", deviceBean.userSn);
        intent.putExtra("DEVICE_SERIAL_NO", deviceBean.serialNumber);
        intent.putExtra("WIFI_SSID", deviceBean.apDeviceSSID);
        intent.putExtra("WIFI_PASSWORD", deviceBean.apDeviceSSIDPassword);
        intent.putExtra("WIFI_SAVE_PASSWORD", deviceBean.apDeviceSSIDSafePassword);
        jumpToActivityByClassName(context, "com.ai.addxbind.devicebind.ui.APSetPasswordActivity", intent);
    }

    public static void jumpToApDeviceList(Context context) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_APLIST", 1);
        intent.setClassName(context, "com.ai.guard.vicohome.modules.home.ApDeviceListActivity");
        ActivityStartUtils.startActivity(context, intent);
    }

    /**
     * This sets the component on the caller's intent, replacing any class that was already set,
     * and keeps its extras.
     */
    public static void jumpToActivityByClassName(Context context, String name, Intent intent) {
        intent.setClassName(context, name);
        ActivityStartUtils.startActivity(context, intent);
    }

    public static void deviceVoiceSettingActivity(Context context, DeviceBean deviceBean, Boolean data) {
        LogUtils.d("AddxFunJump", "deviceVoiceSettingActivity----");
        Intent intent = new Intent();
        if (deviceBean != null) {
            intent.putExtra("DEVICE_BEAN", deviceBean);
        }
        intent.putExtra("data", data);
        jumpToActivityByClassName(context, "com.ai.addxsettings.ui.DeviceVoiceSettingV1Activity", intent);
    }

    public static void sim4GPlanActivity(Context context, View view) {
        LogUtils.d("AddxFunJump", "sim4gPlanActivity----");
        Intent intent = new Intent();
        // This attaches referral tracking data taken from the view to the intent before launch.
        Tracker.putReferrerTrackNode(intent, view);
        jumpToActivityByClassName(context, "com.a4x.payment.activity.Sim4GPlanActivity", intent);
    }

    public static void deviceSettings(Context context, DeviceBean deviceBean) {
        LogUtils.d("AddxFunJump", "deviceSettings----");
        startActivityWithBean(context, deviceBean, "com.ai.addxsettings.ui.DeviceSettingActivity");
    }

    /**
     * This is the common path for routes that pass only a device. A null bean launches the
     * activity without the extra.
     */
    private static void startActivityWithBean(Context context, DeviceBean deviceBean, String activityClassName) {
        Intent intent = new Intent();
        if (deviceBean != null) {
            intent.putExtra("DEVICE_BEAN", deviceBean);
        }
        intent.setClassName(context, activityClassName);
        ActivityStartUtils.startActivity(context, intent);
    }

    public static void jumpToSplash(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.ai.guard.vicohome.SplashActivity");
        // When the intent can be started, Context.startActivity is called directly. Otherwise the
        // intent goes through ActivityStartUtils.
        if (ActivityStartUtils.canStartActivity(context, intent)) {
            context.startActivity(intent);
            return;
        }
        ActivityStartUtils.startActivity(context, intent);
    }

    /**
     * Builds the intent for toUpdate. Fields left unset add no extra, so the target sees need_ota
     * only after markNeedOta was called.
     */
    private static final class JumpIntentBuilder {
        private DeviceBean bean;
        private Boolean needOta;

        JumpIntentBuilder() {
        }

        final void setBean(DeviceBean bean) {
            this.bean = bean;
        }

        final void markNeedOta() {
            this.needOta = Boolean.TRUE;
        }

        final Intent build() {
            Intent intent = new Intent();
            if (this.bean != null) {
                intent.putExtra("DEVICE_BEAN", this.bean);
            }
            // needOta is a Boolean that is null until marked, so "not marked" and "false" are told
            // apart by whether the extra exists.
            if (this.needOta != null) {
                intent.putExtra("need_ota", this.needOta);
            }
            return intent;
        }
    }

    // Calls a method of another module by reflection; the class and found methods are cached per module name.
    public static void internalJumpModule(String moduleAllName, Boolean isStatic, String methodName, Object[] args, Class... parameterTypes) {
        Method m = null;
        try {
            // Both arrays may be null, which means a no-argument call. Otherwise both must be
            // present and the same length. For example, args of length 2 with two types passes,
            // while args of length 1 with null types is rejected.
            if ((args != null || parameterTypes != null) && (args == null || parameterTypes == null || args.length != parameterTypes.length)) {
                LogUtils.e("AddxFunJump", "internalJumpModule---args is error");
                return;
            }
            Class target = null;
            // On a cache hit the class comes from the container. The method comes from the cache,
            // or from a fresh lookup that is cached further down.
            if (moduleContainers.containsKey(moduleAllName)) {
                ModuleContainer container = moduleContainers.get(moduleAllName);
                target = container.targetClass;
                LogUtils.d("AddxFunJump", "container contain----moduleAllName:" + moduleAllName);
                if (container.methodCache.containsKey(methodName)) {
                    m = container.methodCache.get(methodName);
                    LogUtils.d("AddxFunJump", "container contain----methodName:" + methodName);
                } else if (target != null) {
                    m = findDeclaredMethod(target, methodName, parameterTypes);
                }
            } else {
                // The container is stored before the method lookup, so a failed lookup still
                // leaves the class cached for later calls.
                target = Class.forName(moduleAllName);
                moduleContainers.put(moduleAllName, new ModuleContainer(target));
                LogUtils.d("AddxFunJump", "Class.forName----" + moduleAllName);
                m = findDeclaredMethod(target, methodName, parameterTypes);
            }
            // A found method is cached and made accessible, so private methods can be called too.
            if (m != null) {
                ModuleContainer container = moduleContainers.get(moduleAllName);
                if (!container.containerMethod(methodName)) {
                    container.addMethod(methodName, m);
                }
                m.setAccessible(true);
                // A static call passes a null receiver. Otherwise the class is passed on, and
                // invokeMethod builds a new instance for each call.
                if (isStatic.booleanValue()) {
                    invokeMethod(null, m, args);
                } else {
                    invokeMethod(target, m, args);
                }
                LogUtils.d("AddxFunJump", "invoke----" + methodName);
                return;
            }
            LogUtils.d("AddxFunJump", "no has this method");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    // Invokes with up to two arguments, on a new instance of clz or statically when clz is null.
    private static void invokeMethod(Class clz, Method method, Object[] methodParams) {
        try {
            // A null or empty argument array means a zero-argument call. A non-static call needs a
            // no-arg constructor that newInstance can use.
            if (methodParams == null || methodParams.length == 0) {
                if (clz == null) {
                    method.invoke(null, new Object[0]);
                } else {
                    method.invoke(clz.newInstance(), new Object[0]);
                }
            } else if (methodParams != null && methodParams.length > 0) {
                switch (methodParams.length) {
                    case 1:
                        if (clz == null) {
                            method.invoke(null, new Object[]{methodParams[0]});
                            return;
                        } else {
                            method.invoke(clz.newInstance(), new Object[]{methodParams[0]});
                            return;
                        }
                    case 2:
                        if (clz == null) {
                            method.invoke(null, new Object[]{methodParams[0], methodParams[1]});
                            return;
                        } else {
                            method.invoke(clz.newInstance(), new Object[]{methodParams[0], methodParams[1]});
                            return;
                        }
                    // With three or more arguments this returns without invoking anything.
                    default:
                        return;
                }
            }
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * getDeclaredMethod only sees methods declared on targetClass itself, not inherited ones.
     */
    private static Method findDeclaredMethod(Class targetClass, String methodName, Class... parameterTypes) throws NoSuchMethodException {
        if (parameterTypes != null && parameterTypes.length > 0) {
            switch (parameterTypes.length) {
                case 1:
                    return targetClass.getDeclaredMethod(methodName, new Class[]{parameterTypes[0]});
                case 2:
                    return targetClass.getDeclaredMethod(methodName, new Class[]{parameterTypes[0], parameterTypes[1]});
                // Three or more parameter types give null, which internalJumpModule logs as a
                // missing method.
                default:
                    return null;
            }
        }
        // A null or empty type list looks up the no-argument overload.
        return targetClass.getDeclaredMethod(methodName, new Class[0]);
    }
}
