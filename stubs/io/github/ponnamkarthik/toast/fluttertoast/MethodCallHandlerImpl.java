// Stand-in for the fluttertoast plugin (not served by any registry here): its method call handler; the step run for it on the main thread has nothing to do without Flutter.
package io.github.ponnamkarthik.toast.fluttertoast;

public class MethodCallHandlerImpl {

    public static void showToast(MethodCallHandlerImpl handler) {
    }
}
