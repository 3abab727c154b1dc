package com.ai.addxbind.devicebind.ui;

import static com.ai.addxsettings.ui.DeviceSettingActivityTest.nextScreen;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.open;
import static com.ai.addxsettings.ui.DeviceSettingActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ai.addx.model.SharedUserList;
import com.ai.addxbase.ResultListener;
import com.ai.addxsettings.ui.share.InviteActivity;
import com.ai.deviceshareui.ui.HandlerShareRequestDialog;
import com.ai.devicesharecore.DeviceShareCore;
import com.ai.guard.vicohome.R;
import com.ai.guard.vicohome.ShareResultActivity;
import com.ai.guard.vicohome.modules.HomeActivity;
import com.ai.guard.vicohome.modules.mine.account.MineFragment;
import com.ai.guard.vicohome.modules.mine.account.SignedInCloud;
import com.google.zxing.BinaryBitmap;
import com.payment.activity.ExchangeActivity;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.CloudServer;

/** Sharing a camera: the admin's invite QR code, the guest scanning it, the admin accepting the request. */
@RunWith(RobolectricTestRunner.class)
public class ScanQrCodeOtherActivityTest {
    private CloudServer server;

    @Before
    public void logIn() throws Exception {
        server = SignedInCloud.start();
    }

    @After
    public void stopCloud() {
        server.stop();
    }

    /** The guest's QR scan screen, opened from the Mine tab's scan-to-share item. */
    static ScanQrCodeOtherActivity scanScreen() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // The device gets a camera feature and the camera permission before the scan screen is
        // started.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ExchangeActivity host = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment at once, so requireView returns its view on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Calls the fragment's click handler with 1002; the activity this starts is taken from the
        // queue by nextScreen and opened.
        mine.onClickListener(mine.requireView(), 1002);
        return open(ScanQrCodeOtherActivity.class, nextScreen());
    }

    /** What a QR code on screen reads (the invite's, the bind screen's). */
    public static String qrText(ImageView view) throws Exception {
        // Needs a BitmapDrawable, otherwise the cast throws. The ARGB pixels feed ZXing's
        // luminance source and hybrid binarizer. PURE_BARCODE tells the reader the image holds
        // only the code. A bitmap with no readable code makes decode throw.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /**
     * loadShareUser answers asynchronously; the first success is kept, and waitFor holds until it
     * arrives. Returns the emails of the users the camera is shared with.
     */
    static List<String> sharedWith(String sn) throws InterruptedException {
        List<List<SharedUserList.SharedUser>> users = new ArrayList<>();
        DeviceShareCore.getInstance().loadShareUser(sn, new ResultListener<List<SharedUserList.SharedUser>>() {
            @Override public void onSuccess(int code, String msg, List<SharedUserList.SharedUser> data) { users.add(data); }
            @Override public void onError(int code, String msg) { }
        });
        waitFor(() -> !users.isEmpty());
        return users.get(0).stream().map(SharedUserList.SharedUser::getUserEmail).collect(Collectors.toList());
    }

    @Test
    public void inviteScannedByTheGuestIsAcceptedByTheAdmin() throws Exception {
        Intent inviteIntent = new Intent(ApplicationProvider.getApplicationContext(), InviteActivity.class);
        inviteIntent.putExtra("DEVICE_SERIAL_NO", "SN0000000002");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, inviteIntent).setup().get();
        ImageView qr = invite.findViewById(R.id.iv_qr_code);
        // The code is drawn once the share id comes back from the cloud, so the wait covers both
        // visibility and the bitmap.
        waitFor(() -> qr.getVisibility() == View.VISIBLE && qr.getDrawable() instanceof BitmapDrawable);
        String shareId = qrText(qr);

        // From here the app runs as the guest.
        SignedInCloud.signIn("guest@example.com", "Guest1234");
        ScanQrCodeOtherActivity scan = scanScreen();
        // Feeds the decoded share id as if the camera had read it; the scan screen then finishes
        // and starts the result screen.
        scan.onQRCodeRead(shareId, null, null);
        waitFor(scan::isFinishing);
        ShareResultActivity result = open(ShareResultActivity.class, nextScreen());
        result.findViewById(R.id.tv_next).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());

        // Back to the admin, whose home screen is expected to show the guest's pending request.
        SignedInCloud.signIn("demo@example.com", "Demo1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HandlerShareRequestDialog);
        HandlerShareRequestDialog request = (HandlerShareRequestDialog) ShadowDialog.getLatestDialog();
        assertEquals("guest@example.com", ((TextView) request.findViewById(R.id.tv_user_email)).getText().toString());
        assertEquals("Backyard", ((TextView) request.findViewById(R.id.tv_device_name)).getText().toString());
        request.findViewById(R.id.btn_accept).performClick();
        waitFor(() -> !request.isShowing());
        // After accepting, the guest is the only user the camera is shared with.
        assertEquals(List.of("guest@example.com"), sharedWith("SN0000000002"));
        home.finish();
    }

    @Test
    public void anUnknownShareCodeIsRefusedAndScanningGoesOn() throws Exception {
        SignedInCloud.signIn("guest@example.com", "Guest1234");
        ScanQrCodeOtherActivity scan = scanScreen();
        // A share id the cloud does not know.
        scan.onQRCodeRead("0123456789abcdef", null, null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(scan.getString(R.string.shared_invalid_qr_code), ShadowToast.getTextOfLatestToast());
        // The refusal only shows a toast; the scan screen stays open to scan again.
        assertFalse(scan.isFinishing());
    }
}
