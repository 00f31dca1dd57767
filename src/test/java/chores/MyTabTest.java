package chores;

import static chores.Harness.started;
import static chores.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.njwangshibang.szjw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.AppConfig;
import app.task.ui.MyFragment;
import backend.Backend;
import backend.Store;
import cn.torretia.newmymvpkotlin.activity.AboutActivity;
import cn.torretia.newmymvpkotlin.activity.AgreementActivity;
import cn.torretia.newmymvpkotlin.activity.ChooseHeadActivity;
import cn.torretia.newmymvpkotlin.activity.LoginActivity;
import cn.torretia.newmymvpkotlin.activity.MainActivity;
import cn.torretia.newmymvpkotlin.activity.OpinionActivity;
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity;
import cn.torretia.newmymvpkotlin.activity.SystemSetActivity;
import cn.torretia.newmymvpkotlin.activity.WebViewActivity;
import cn.torretia.newmymvpkotlin.databinding.ActivityAboutBinding;
import cn.torretia.newmymvpkotlin.databinding.ActivityAgreementBinding;
import cn.torretia.newmymvpkotlin.databinding.ActivityChooseHeadBinding;
import cn.torretia.newmymvpkotlin.databinding.ActivityOpinionBinding;
import cn.torretia.newmymvpkotlin.databinding.ActivityServiceQqBinding;
import cn.torretia.newmymvpkotlin.databinding.ActivitySystemSetBinding;
import cn.torretia.newmymvpkotlin.databinding.ActivityWebviewBinding;
import cn.torretia.newmymvpkotlin.databinding.FragmentMyBinding;
import cn.torretia.newmymvpkotlin.dialog.AddRoleDialog;
import cn.torretia.newmymvpkotlin.dialog.CancelExitDialog;
import cn.torretia.newmymvpkotlin.dialog.RoleSwitchDialog;
import cn.torretia.newmymvpkotlin.dialog.ShareDialog;
import cn.torretia.newmymvpkotlin.dialog.UpdateDialog;
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog;
import cn.torretia.permissions.ui.PermissionsActivity;
import common.util.BundleUtils;
import qqdialog.ShareDownloadDialog;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Set by open; after a click has shown one of its dialogs, tests read that dialog from this
     * fragment.
     */
    private MyFragment tab;

    private FragmentMyBinding open() {
        Harness.signIn("扫地");
        // Index 3 of MainActivity's fragment list is the tab under test. setup() runs the activity
        // to resumed, so the fragment's binding exists when it is read.
        tab = (MyFragment) Robolectric.buildActivity(MainActivity.class).setup().get().fragments.get(3);
        return (FragmentMyBinding) tab.getBinding();
    }

    @Test
    public void switchingTheActingMemberShowsItInTheHeader() {
        FragmentMyBinding b = open();
        // The header starts on the signed-in user, with the nickname Harness gave it, and on the
        // number of the family Harness made.
        assertEquals("妈妈", b.tvUserName.getText().toString());
        assertEquals("家庭ID:" + Harness.family.familyNo, b.tvFlaId.getText().toString());
        b.userHend.performClick();
        RoleSwitchDialog dialog = tab.roleSwitchDialog;
        waitFor(() -> dialog.getBinding().rvUserRoleList.getChildCount() == 2);
        dialog.getBinding().rvUserRoleList.getChildAt(1).findViewById(R.id.ivItemHead).performClick();
        dialog.getBinding().tvSwitchOk.performClick();
        waitFor(() -> b.tvUserName.getText().toString().equals(Harness.other.nickname));
        assertEquals(String.valueOf(Harness.other.familyMemberId), BundleUtils.familyMemberId);
    }

    @Test
    public void aMemberPickedAndClosedWithoutConfirmingIsNotSwitchedToLater() {
        FragmentMyBinding b = open();
        b.userHend.performClick();
        RoleSwitchDialog dialog = tab.roleSwitchDialog;
        waitFor(() -> dialog.getBinding().rvUserRoleList.getChildCount() == 2);
        dialog.getBinding().rvUserRoleList.getChildAt(1).findViewById(R.id.ivItemHead).performClick();
        // ivBreak closes the dialog after row 1 was picked; reopening and confirming straight away
        // must not apply that earlier pick.
        dialog.getBinding().ivBreak.performClick();
        b.userHend.performClick();
        waitFor(() -> dialog.isShowing());
        dialog.getBinding().tvSwitchOk.performClick();
        // A condition that is already true only idles the looper once, letting any request the
        // confirm posted finish before the checks.
        waitFor(() -> true);
        assertEquals("妈妈", b.tvUserName.getText().toString());
        assertFalse(String.valueOf(Harness.other.familyMemberId).equals(BundleUtils.familyMemberId));
    }

    @Test
    public void addingAMemberRoleShowsTheNewMembersId() {
        open().ivAddMember.performClick();
        ActivityChooseHeadBinding heads = (ActivityChooseHeadBinding) started(ChooseHeadActivity.class).getBinding();
        // The avatar list is filled asynchronously, so row 0 may not exist until this wait passes.
        waitFor(() -> heads.rvHeadList.getChildCount() > 0);
        heads.rvHeadList.getChildAt(0).findViewById(R.id.ivItemHead).performClick();
        heads.tvAddFamily.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AddRoleDialog && BundleUtils.familyData.getMemberList().size() == 3);
        Store.Member added = Harness.family.memberList.get(2);
        assertEquals("成员ID:" + added.familyMemberNo, ((AddRoleDialog) ShadowDialog.getLatestDialog()).getBinding().tvId.getText().toString());
    }

    @Test
    public void shareDialogShowsTheShareUrlAsQrAndSendsItToWeChat() throws Exception {
        open().ivShare.performClick();
        ShareDialog dialog = tab.shareDialog;
        // The QR image is read back from the ImageView's bitmap and decoded with ZXing, so the
        // test checks what is drawn rather than the string the dialog was given.
        Bitmap qr = ((BitmapDrawable) dialog.getBinding().ivShareUrl.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The dialog draws the code with no quiet zone, so it is read as a pure barcode.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                java.util.Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        assertEquals(ShareDialog.shareUrl, text);
        assertTrue(text.startsWith(Backend.url()));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package under this name makes it count as installed in Robolectric's
        // package manager. The share button must then start an activity in that package, and the
        // intent's extras must carry the decoded URL.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        dialog.getBinding().tvWxShare.performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertTrue(sent.getExtras().toString().contains(text));

        // tvQQSahre is pressed with external storage reported as mounted, and it must show
        // ShareDownloadDialog.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dialog.getBinding().tvQQSahre.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDownloadDialog);
    }

    @Test
    public void feedbackNeedsBothFieldsAndReachesTheServer() {
        // Row 1 of the tab's menu list opens the feedback screen.
        open().rvUserList.getChildAt(1).performClick();
        OpinionActivity activity = started(OpinionActivity.class);
        ActivityOpinionBinding b = (ActivityOpinionBinding) activity.getBinding();
        // Submitting with both fields empty must show the incomplete-input toast; only after both
        // are filled does the second submit go through.
        b.tvPostOk.performClick();
        assertEquals("请输入完整信息！", ShadowToast.getTextOfLatestToast());
        b.tvOpinionContent.setText("希望能设置提醒");
        b.tvOpinionPhone.setText("13800000000");
        b.tvPostOk.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals(activity.getString(R.string.opinionPostSu),
                ((UpdateDialog) ShadowDialog.getLatestDialog()).getBinding().tvContent.getText().toString());
        assertEquals("希望能设置提醒", Backend.store().opinions.get(0).message);
    }

    @Test
    public void cancellingTheAccountRemovesItAndReturnsToLogin() {
        // Row 0 opens the cancel-account dialog held by the fragment.
        open().rvUserList.getChildAt(0).performClick();
        CancelExitDialog dialog = tab.cancelExitDialog;
        dialog.getBinding().tvCEOk.performClick();
        waitFor(() -> !Backend.store().users.contains(Harness.user));
        waitFor(() -> !dialog.isShowing());
        started(LoginActivity.class);
    }

    @Test
    public void withdrawingConsentClearsTheDataAfterTheCountdown() throws Exception {
        // Row 4 opens the withdraw dialog.
        open().rvUserList.getChildAt(4).performClick();
        WithdrawDialog dialog = tab.withdrawDialog;
        dialog.getBinding().tvOk.performClick();
        // The first confirm keeps the dialog open and starts a countdown whose label contains a
        // bracket. The button shows the plain ok text again only once the countdown ends.
        assertTrue(dialog.isShowing());
        waitFor(() -> dialog.getBinding().tvOk.getText().toString().contains("("));
        waitFor(() -> dialog.getBinding().tvOk.getText().toString().equals(RuntimeEnvironment.getApplication().getString(R.string.ok)));
        dialog.getBinding().tvOk.performClick();
        // The second confirm turns the dialog into its last warning. The third confirm, after a
        // one-second pause, must end with the app's user data cleared, which Robolectric's
        // ActivityManager shadow records.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.WithdrawAllOverAgain), dialog.getBinding().tvContent.getText().toString());
        Thread.sleep(1000);
        dialog.getBinding().tvOk.performClick();
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        waitFor(() -> shadowOf(am).isApplicationUserDataCleared());
    }

    /** The page asks for a file; the gallery is chosen and the permissions screen answers. */
    private static PermissionsActivity chooseFromGallery(WebView web, ValueCallback<Uri[]> callback) {
        // Calls the file chooser directly on the page's chrome client with null parameters. The
        // app answers with a list dialog whose position 1 is the gallery, and choosing it leads to
        // the permissions screen.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        PermissionsActivity screen = started(PermissionsActivity.class);
        waitFor(() -> true);
        return screen;
    }

    @Test
    public void customerServiceUploadGoesThroughThePermissionsScreen() {
        ShadowEnvironment.addExternalDir("sdcard");
        open().rvUserList.getChildAt(3).performClick();
        ServiceH5Activity page = started(ServiceH5Activity.class);
        WebView web = ((ActivityServiceQqBinding) page.getBinding()).wvAgreement;
        // The page URL carries the signed-in user's id as the user_id query parameter, followed by
        // a further parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("user_id=" + Harness.user.id + "&"));
        Object[] answer = new Object[1];
        // Records what the page is given: the first Uri, or "none" when the app answers null.
        ValueCallback<Uri[]> callback = uris -> answer[0] = uris == null ? "none" : uris[0];

        PermissionsActivity screen = chooseFromGallery(web, callback);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Permissions are granted app-wide, then a result of all zeros is delivered; zero is
        // PackageManager.PERMISSION_GRANTED, so the request counts as accepted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // After the grant the page launches a chooser for a result. Feeding back a content Uri
        // must reach the page's callback unchanged.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, answer[0]);

        // The refusal path: permissions are denied app-wide and every entry of the result is -1,
        // which is PackageManager.PERMISSION_DENIED.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked.requestedPermissions);
        screen = chooseFromGallery(web, callback);
        asked = shadowOf(screen).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, -1);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Closing the refusal dialog with tvBreak must answer the page with null, so the callback
        // records "none", and must show the no-permission toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBreak).performClick();
        assertEquals("none", answer[0]);
        assertEquals("没有获取到权限，我们无法为您服务哦", ShadowToast.getTextOfLatestToast());
    }

    /** The page that a web screen loaded answers from the stand-in. */
    private static void assertPageAnswers(WebView web) throws Exception {
        // Opens a real HTTP connection to the last URL the web view loaded, so that URL must point
        // at a running server; any code but 200 fails.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
    }

    @Test
    public void aboutAndSettingsOpenTheirPages() throws Exception {
        // Row 2 opens the about screen. Its user-manifest link opens a WebViewActivity with
        // AppConfig.userManifestUrl under the extra key "0".
        open().rvUserList.getChildAt(2).performClick();
        ActivityAboutBinding about = (ActivityAboutBinding) started(AboutActivity.class).getBinding();
        about.tvUserManifestUrl.performClick();
        WebViewActivity manifest = started(WebViewActivity.class);
        assertEquals(AppConfig.userManifestUrl, manifest.getIntent().getStringExtra("0"));
        assertPageAnswers(((ActivityWebviewBinding) manifest.getBinding()).wvAgreement);

        // The settings screen is built directly rather than reached through the tab.
        ActivitySystemSetBinding set = (ActivitySystemSetBinding) Robolectric.buildActivity(SystemSetActivity.class).setup().get().getBinding();
        set.rvSetList.getChildAt(0).performClick();
        AgreementActivity user = started(AgreementActivity.class);
        // Each default is the opposite of the expected value, so a missing extra fails: the first
        // settings row must pass true under "0" and the second false.
        assertTrue(user.getIntent().getBooleanExtra("0", false));
        assertPageAnswers(((ActivityAgreementBinding) user.getBinding()).wvAgreement);
        set.rvSetList.getChildAt(1).performClick();
        AgreementActivity privacy = started(AgreementActivity.class);
        assertFalse(privacy.getIntent().getBooleanExtra("0", true));
        assertPageAnswers(((ActivityAgreementBinding) privacy.getBinding()).wvAgreement);
        set.tvLogOut.performClick();
        // Log-out from settings only shows the feature-in-development toast.
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
    }
}
