/*
 * Forwards log text by reflection to a static method named by class and method strings, and can
 * also write messages to a file. internalJumpModule resolves the class and method, caches both in
 * moduleContainer under a lock, and invokes the method outside that lock. log strips line breaks
 * and sends the text along that path. An IjkLogFile must be opened before its log writes anything,
 * and close turns writing off again.
 */
package tv.danmaku.ijk.media.player;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class A4xLog {

    private static final String TAG = "A4xLog";

    /**
     * Maps a class name to its Class and the methods already found on it. It is shared across
     * threads and guarded by synchronizing on the map itself.
     */
    private static HashMap<String, ClassInfo> moduleContainer = new HashMap<String, ClassInfo>();

    // Invokes a static method by reflection, caching the looked-up classes and methods.
    public static void internalJumpModule(String className, String methodName, Object[] params, Class... classTypes) {
        try {
            Class c;
            Method method = null;
            synchronized (moduleContainer) {
                if (moduleContainer.containsKey(className)) {
                    ClassInfo classInfo = moduleContainer.get(className);
                    c = classInfo.mClass;
                    // Methods are cached by name only, so a later call that uses the same name
                    // with other parameter types gets the first method stored.
                    if (classInfo.mMethods.containsKey(methodName)) {
                        method = classInfo.mMethods.get(methodName);
                    } else if (c != null) {
                        method = c.getDeclaredMethod(methodName, classTypes);
                    }
                } else {
                    // The entry is stored only after forName succeeds, so a missing class is
                    // looked up again on every call.
                    c = Class.forName(className);
                    moduleContainer.put(className, new ClassInfo(c));
                    method = c.getDeclaredMethod(methodName, classTypes);
                }
                if (method != null) {
                    ClassInfo classInfo = moduleContainer.get(className);
                    if (!classInfo.containerMethod(methodName)) {
                        classInfo.addMethod(methodName, method);
                    }
                }
            }
            // The null receiver means the target must be static.
            if (method != null) {
                method.setAccessible(true);
                method.invoke(null, params);
            } else {
                Log.d(TAG, "no has this method");
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips every line feed and carriage return, so "a\nb\r" becomes "ab". The tag and the text,
     * wrapped in an Object array, are then passed as (String, Object[]).
     */
    public static void log(String msg) {
        msg = msg.replaceAll("\n", "");
        msg = msg.replaceAll("\r", "");
        internalJumpModule("com.belvovia.common.utils.LogUtils", "d", new Object[]{"A4xLog",new Object[]{msg}},  String.class, Object[].class);
    }

    static class ClassInfo {
        Class mClass;
        HashMap<String, Method> mMethods;
        public ClassInfo(Class c) {
            mClass = c;
            mMethods = new HashMap<String, Method>();
        }
        public void addMethod(String methodName, Method method) {
            if (!mMethods.containsKey(methodName)) {
                mMethods.put(methodName, method);
            }
        }
        public boolean containerMethod(String methodName) {
            return mMethods.containsKey(methodName);
        }
    }

    public static class IjkLogFile{
        private static SimpleDateFormat mLogSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        public FileWriter mFileWriter;
        public File mLogFile;

        /**
         * Set by a successful open and cleared by close; log writes nothing while this is false.
         */
        private Boolean mIsOpen = false;

        public void close() {
            mIsOpen = false;
            try {
                if (mFileWriter != null) {
                    mFileWriter.flush();
                    mFileWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Only msg goes into the file, with no tag or newline added. The tagged form goes to
         * A4xLog.log instead.
         */
        public void log(String tag, String msg) {
            if (mLogFile == null || mFileWriter == null) return;
            if (!mIsOpen) return;
            try {
                synchronized (this) {
                    A4xLog.log("##### " + tag + ":" + msg);
                    mFileWriter.write(msg);
                    mFileWriter.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * FileWriter without append truncates the file, so each open starts an empty log. Any
         * earlier writer is closed first.
         */
        public void open(String filePath) {
            try {
                mLogFile = new File(filePath);
                if (!mLogFile.exists()) {
                    mLogFile.createNewFile();
                }
                if (mFileWriter != null) {
                    mFileWriter.close();
                }

                mFileWriter = new FileWriter(mLogFile);
                mFileWriter.write("");
                mFileWriter.flush();
                mIsOpen = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
